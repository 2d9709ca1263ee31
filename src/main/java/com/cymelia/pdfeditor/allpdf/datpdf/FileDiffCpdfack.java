/*
 * Supplies RecyclerView's DiffUtil with two snapshots of Pdf lists so it can compute the changes
 * between them. Items match through Pdf.equals, and matched items count as unchanged when their
 * absolute paths are equal.
 */
package com.cymelia.pdfeditor.allpdf.datpdf;

import androidx.recyclerview.widget.DiffUtil;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.List;

public class FileDiffCpdfack extends DiffUtil.Callback  {
    public final List<Pdf> newItem;
    public final List<Pdf> oldItem;

    /**
     * The first argument is the old snapshot and the second the new one, so passing them the other
     * way round reverses every reported change.
     */
    public FileDiffCpdfack(List<Pdf> list, List<Pdf> list2) {
        this.oldItem = list;
        this.newItem = list2;
    }

    public int getOldListSize() {
        return this.oldItem.size();
    }

    public int getNewListSize() {
        return this.newItem.size();
    }

    /**
     * Identity rests entirely on how Pdf implements equals.
     */
    public final boolean areItemsTheSame(int i, int i2) {
        return ((Pdf) this.oldItem.get(i)).equals(this.newItem.get(i2));
    }

    /**
     * Only the absolute path is compared, so other Pdf data never marks a row as changed.
     */
    public final boolean areContentsTheSame(int i, int i2) {
        return ((Pdf) this.oldItem.get(i)).getAbsolutePath().equals(((Pdf) this.newItem.get(i2)).getAbsolutePath());
    }
}
