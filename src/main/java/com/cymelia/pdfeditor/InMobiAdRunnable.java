/*
 * Defers one of two static ji calls to whatever thread runs it, passing the four objects captured
 * at construction; kind 0 selects ji.a and any other kind selects ji.b.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Di;
import com.inmobi.media.ci;
import com.inmobi.media.ji;
import com.inmobi.media.ki;
import com.inmobi.media.ko;

public final class InMobiAdRunnable implements Runnable {

    public final ci callback;

    public final ki listener;

    public final Di adRequest;

    public final ko adConfig;
    public final int kind;

    /**
     * The ko argument is stored in adConfig and the Di argument in adRequest, and run passes them
     * on in that same ko, Di, ki, ci order.
     */
    public InMobiAdRunnable(ko request, Di adConfig, ki listener, ci callback, int kind) {
        this.kind = kind;
        this.adConfig = request;
        this.adRequest = adConfig;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ji.a(adConfig, adRequest, listener, callback);
                break;
            default:
                ji.b(adConfig, adRequest, listener, callback);
                break;
        }
    }
}
