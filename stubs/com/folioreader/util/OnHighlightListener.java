// Stand-in for FolioReader's OnHighlightListener (the stand-in reader never calls back).
package com.folioreader.util;

public interface OnHighlightListener {
}
