/*
 * Turns on TLS session-ticket reuse for a platform-provided SSLSocket.
 */
package com.cymelia.pdfeditor;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketHelpers {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
