package com.cymelia.pdfeditor.allpdf;

/**
 * Empty event type. It carries no data and only its class identifies the event.
 */
public class DataUpdatedEpdfvent$RecentPdfDeleteEvent {
}
