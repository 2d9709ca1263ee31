/*
 * Google API client connection-failure listener that hands each ConnectionResult, unchanged, to
 * the static method mb.a.
 */
package com.cymelia.pdfeditor;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        com.inmobi.media.mb.a(connectionResult);
    }
}
