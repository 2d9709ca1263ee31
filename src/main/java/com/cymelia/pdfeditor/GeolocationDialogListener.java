/*
 * Click handler for a WebView geolocation prompt. It keeps the permission callback and the
 * requesting origin, and on each click forwards them with the dialog and the pressed button to one
 * of two Kh handlers chosen by mode.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Kh;

public final class GeolocationDialogListener implements DialogInterface.OnClickListener {


    private final GeolocationPermissions.Callback callback;


    private final String origin;


    /**
     * Fixed at construction; 0 routes clicks to Kh.a, and any other value, negative included,
     * routes them to Kh.b.
     */
    public final int mode;


    public GeolocationDialogListener(GeolocationPermissions.Callback callback, String origin, int mode) {

        this.mode = mode;

        this.callback = callback;

        this.origin = origin;

    }

    @Override

    public void onClick(DialogInterface dialogInterface, int i) {

        switch (mode) {

            case 0:

                Kh.a(callback, origin, dialogInterface, i);

                return;

            default:

                Kh.b(callback, origin, dialogInterface, i);

        }

    }
}
