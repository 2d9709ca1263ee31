/*
 * Supplies the two pages of a fragment pager: position 0 is a TableContentFpdfent and position 1 a
 * BookmarksFrpdft. Each fragment is created with the current pdfPath stored in its arguments under
 * the key pdf_path.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cymelia.pdfeditor.allpdf.fragmetspdf.BookmarksFrpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.TableContentFpdfent;

public class ContentsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must be set before the pager first asks for items, since each fragment copies the value into
     * its arguments when it is created.
     */
    public String pdfPath;

    public ContentsPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                TableContentFpdfent toc = new TableContentFpdfent();
                Bundle args1 = new Bundle();
                args1.putString("pdf_path", pdfPath);
                toc.setArguments(args1);
                return toc;
            case 1:
                BookmarksFrpdft bookmarksFragment = new BookmarksFrpdft();
                Bundle args2 = new Bundle();
                args2.putString("pdf_path", pdfPath);
                bookmarksFragment.setArguments(args2);
                return bookmarksFragment;
            default:
                return null;
        }
    }

    @Override
    public final int getCount() {
        // A fixed count of two, so the pager requests only positions 0 and 1.
        return 2;
    }
}
