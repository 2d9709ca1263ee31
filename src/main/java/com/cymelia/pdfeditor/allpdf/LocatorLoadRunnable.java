/*
 * Hides the given layout and opens the document from the launching intent in the reader. It
 * prefers a file path looked up through the content resolver, falls back to the uri path, and
 * restores the last read position and the saved reader settings.
 */
package com.cymelia.pdfeditor.allpdf;

import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;

import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.AppUtil;

class LocatorLoadRunnable implements Runnable {
    private final MainAct act;
    private final LinearLayout layout;
    LocatorLoadRunnable(MainAct act, LinearLayout layout) { this.act = act; this.layout = layout; }

    @Override public void run() {
        layout.setVisibility(View.GONE);

        // The uri path is the fallback location when the resolver gives no "_data" value.
        String pdfPath = act.getIntent().getData().getPath();
        String epubPath = null;
        Cursor cursor = null;
        try {
            // The "_data" column holds a file path for media-store uris. Any failure here, such as
            // a rejected query or no cursor at all, leaves epubPath null.
            cursor = act.getContentResolver().query(act.getIntent().getData(), new String[]{"_data"}, null, null, null);
            cursor.moveToFirst();
            // A cursor without columns also yields null, which selects the uri path below.
            String columnValue = cursor.getColumnCount() > 0 ? cursor.getString(0) : null;
            cursor.close();
            epubPath = columnValue;
        } catch (Exception e) {
            // no file path from the resolver: fall back to the uri path
            try {
                if (cursor != null) cursor.close();
            } catch (Exception ignored) {
            }
        }

        ReadLocator readLocator = act.readLastReadLocator();

        Config config = AppUtil.Companion.getSavedConfig(act.getApplicationContext());
        // A missing saved config is replaced by defaults, and scrolling in both directions is
        // allowed either way.
        if (config == null) config = new Config();
        config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL);

        // The locator is set before opening, so the book resumes at the last read place.
        act.folioReader.setReadLocator(readLocator);
        if (epubPath == null) {
            act.folioReader.setConfig(config, true);
            act.folioReader.openBook(pdfPath);
        } else {
            act.folioReader.setConfig(config, true);
            act.folioReader.openBook(epubPath);
        }
    }
}
