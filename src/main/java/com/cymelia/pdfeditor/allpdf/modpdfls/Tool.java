package com.cymelia.pdfeditor.allpdf.modpdfls;

/**
 * One tile of the PDF tools grid: tool id, title, tint colour ("#RRGGBB"), background and logo.
 */
public class Tool {
    public int id;
    public String title;
    public String bgColor;
    public int bgRes;
    public int drawable_logo;

    public Tool(int id, String title, String bgColor, int bgRes, int drawable_logo) {
        this.id = id;
        this.title = title;
        this.bgColor = bgColor;
        this.bgRes = bgRes;
        this.drawable_logo = drawable_logo;
    }
}
