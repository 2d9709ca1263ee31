// Stand-in for FolioReader's ReadLocatorListener (the stand-in reader never calls back).
package com.folioreader.util;

import com.folioreader.model.locators.ReadLocator;

public interface ReadLocatorListener {
    default void saveReadLocator(ReadLocator readLocator) {
    }
}
