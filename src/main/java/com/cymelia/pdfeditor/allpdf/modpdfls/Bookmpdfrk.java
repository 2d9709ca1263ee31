package com.cymelia.pdfeditor.allpdf.modpdfls;

/**
 * A named page of one PDF (a row of the bookmarks table).
 */
public class Bookmpdfrk {
    public String title;
    public int pageNumber;
    public String path;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getPageNumber() { return pageNumber; }
    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
