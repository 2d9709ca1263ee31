package com.cymelia.pdfeditor.allpdf.folderpierpdf;

/**
 * A file found by the picker's loader. Two entries are the same file when their paths are equal.
 */
public class NormalFile {
    public String name;
    public String path;
    public long size;
    public long date;
    private boolean selected;

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NormalFile)) return false;
        String other = ((NormalFile) obj).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
