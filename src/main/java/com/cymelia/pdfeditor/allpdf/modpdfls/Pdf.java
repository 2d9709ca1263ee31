package com.cymelia.pdfeditor.allpdf.modpdfls;

import android.net.Uri;

/**
 * One file in the PDF lists (device, recent, starred, folders). Two entries are the same file when
 * their absolute paths are equal.
 */
public class Pdf {
    public String name;
    public String path;
    public Uri pdfUri;
    public Long size = 0L;
    public long lastModified;
    private Uri thumbUri;
    private boolean starred;
    private boolean bundledIntroGuide;
    public boolean isDirectory;
    /** MediaStore's date_added and the data path as a Uri, as the old folder scan (All_Pdf_Fpdfrs) reads them. */
    public long dateAdded;
    public Uri pathUri;
    private int numItems;
    private boolean encypted;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAbsolutePath() { return path; }
    public void setAbsolutePath(String absolutePath) { this.path = absolutePath; }
    public Uri getPdfUri() { return pdfUri; }
    public void setPdfUri(Uri pdfUri) { this.pdfUri = pdfUri; }
    public Long getLength() { return size; }
    public void setLength(Long length) { this.size = length; }
    public long getLastModified() { return lastModified; }
    public void setLastModified(long lastModified) { this.lastModified = lastModified; }
    public Uri getThumbUri() { return thumbUri; }
    public void setThumbUri(Uri thumbUri) { this.thumbUri = thumbUri; }
    public boolean isStarred() { return starred; }
    public void setStarred(boolean starred) { this.starred = starred; }
    public boolean isBundledIntroGuide() { return bundledIntroGuide; }
    public void setBundledIntroGuide(boolean bundledIntroGuide) { this.bundledIntroGuide = bundledIntroGuide; }
    /** A folder row of the file browser; getNumItems is then the number of entries in it. */
    public boolean isDirectory() { return isDirectory; }
    public void setDirectory(boolean directory) { this.isDirectory = directory; }
    public int getNumItems() { return numItems; }
    public void setNumItems(int numItems) { this.numItems = numItems; }
    public boolean getencypted() { return encypted; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Pdf)) return false;
        String other = ((Pdf) obj).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
