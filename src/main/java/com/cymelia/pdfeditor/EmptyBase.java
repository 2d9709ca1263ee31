/*
 * Abstract class with no members, usable only as a supertype because it cannot be instantiated
 * directly.
 */
package com.cymelia.pdfeditor;

public abstract class EmptyBase {
}
