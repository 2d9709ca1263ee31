/*
 * Each nested class is an empty marker with no fields, so an event tells a subscriber only which
 * kind of list change happened and carries no file, position or sort order.
 */
package com.cymelia.pdfeditor.allpdf;

/**
 * The EventBus events of the PDF lists, one nested class each.
 */
public class DataUpdatedEpdfvent {

    public static class DevicePDFStaredEvent {
    }

    public static class PdfRenameEvent {
    }

    public static class PermanetlyDeleteEvent {
    }

    public static class RecentPDFStaredEvent {
    }

    public static abstract class RecentPdfClearEvent {
    }

    public static class RecentPdfDeleteEvent {
    }

    public static abstract class RecentPdfInsert {
    }

    public static abstract class SortListEvent {
    }

    public static abstract class ToggleGridViewEvent {
    }
}
