package com.cymelia.pdfeditor.allpdf;

/**
 * Abstract and empty, so it cannot be instantiated directly. It has no fields.
 */
public abstract class DataUpdatedEpdfvent$SortListEvent {
}
