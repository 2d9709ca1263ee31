package com.cymelia.pdfeditor;

/**
 * Holds three values for the code that reads them back; kind 6 carries the image picker's
 * activity, folder text view and folder dialog.
 */
public final class RemoteConfigTaskHandler {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Arguments must match the types the chosen callback casts to. A mismatch surfaces only as a
     * ClassCastException when the callback runs.
     */
    public RemoteConfigTaskHandler(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }
}
