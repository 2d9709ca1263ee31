// Stand-in for FolioReader (EPUB reader): it keeps what it is given, the opened book's path too; openBook shows nothing.
package com.folioreader;

import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;

public class FolioReader {
    private static FolioReader singleton;

    private Config config;
    private boolean overrideConfig;
    private ReadLocator readLocator;
    private OnHighlightListener onHighlightListener;
    private ReadLocatorListener readLocatorListener;
    private OnClosedListener onClosedListener;
    private String bookPath;

    public static synchronized FolioReader get() {
        if (singleton == null) {
            singleton = new FolioReader();
        }
        return singleton;
    }

    public FolioReader openBook(String assetOrSdcardPath) {
        bookPath = assetOrSdcardPath;
        return singleton;
    }

    public FolioReader setConfig(Config config, boolean overrideConfig) {
        this.config = config;
        this.overrideConfig = overrideConfig;
        return singleton;
    }

    public FolioReader setReadLocator(ReadLocator readLocator) {
        this.readLocator = readLocator;
        return singleton;
    }

    public FolioReader setOnHighlightListener(OnHighlightListener listener) {
        onHighlightListener = listener;
        return singleton;
    }

    public FolioReader setReadLocatorListener(ReadLocatorListener listener) {
        readLocatorListener = listener;
        return singleton;
    }

    public FolioReader setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
        return singleton;
    }

    /** The stand-in reader never calls back. */
    public interface OnClosedListener {
        default void onFolioReaderClosed() {
        }
    }
}
