/*
 * Empty abstract class that declares no fields or methods.
 */
package com.cymelia.pdfeditor;

public abstract class BaseComponent {
}
