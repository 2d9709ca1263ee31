/*
 * Defers a call that carries an owner, a boolean and a message string. run() reads the fields
 * captured at construction and hands all three to one of two static methods on the owner's class,
 * chosen by mode.
 */
package com.cymelia.pdfeditor;

public final class AdStateRunnable implements Runnable {
    public final int mode;
    public final boolean flag;
    public final String message;
    public final com.inmobi.media.va owner;

    public AdStateRunnable(com.inmobi.media.va owner, boolean flag, String message, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
        this.message = message;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String message = this.message;
        boolean flag = this.flag;
        com.inmobi.media.va owner = this.owner;
        // Only 0 picks the first method; any other mode, including negatives, uses the second.
        switch (mode) {
            case 0:
                com.inmobi.media.va.b(owner, flag, message);
                return;
            default:
                com.inmobi.media.va.a(owner, flag, message);
                return;
        }
    }
}
