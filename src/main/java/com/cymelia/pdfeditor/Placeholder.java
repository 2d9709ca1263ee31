/*
 * Abstract holder of a static method that takes nothing and does nothing.
 */
package com.cymelia.pdfeditor;

public abstract class Placeholder {
    public static void noop() {
    }
}
