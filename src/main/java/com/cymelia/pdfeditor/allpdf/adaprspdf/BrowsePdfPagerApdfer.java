/*
 * Supplies the three pages of the pager, building a new fragment each time the pager asks for one;
 * FragmentStatePagerAdapter keeps only nearby pages alive and rebuilds the others through getItem.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;

/**
 * The three pages of Document_frpdft: 0 device PDFs, 1 recent, 2 starred.
 */
public class BrowsePdfPagerApdfer extends FragmentStatePagerAdapter {

    public BrowsePdfPagerApdfer(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 or 2, including 0, yields the device list.
        if (position == 1) return new RecentPdfFragment();
        if (position == 2) return new StarredPDF();
        return new DevicePdfFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
