// Stand-in for Microsoft Clarity: initialization records nothing.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    public static Boolean initialize(Context context, ClarityConfig config) {
        return false;
    }
}
