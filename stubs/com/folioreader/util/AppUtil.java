// Stand-in for FolioReader's AppUtil: no reader settings are ever saved here.
package com.folioreader.util;

import android.content.Context;

import com.folioreader.Config;

public class AppUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Config getSavedConfig(Context context) {
            return null;
        }
    }
}
