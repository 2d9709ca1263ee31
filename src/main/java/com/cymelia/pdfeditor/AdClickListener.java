/*
 * Forwards each view click, with the stored ae instance, to one of two static ae methods chosen by
 * the kind fixed at construction.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.inmobi.media.ae;

public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final ae target;

    public AdClickListener(ae aeVar, int i) {
        this.kind = i;
        this.target = aeVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ae.a(this.target, view);
                return;
            // Any kind other than 0 lands here.
            default:
                ae.b(this.target, view);
                return;
        }
    }
}
