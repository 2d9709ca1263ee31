// Stand-in for CleverAdsSolutions' AdError.
package com.cleversolutions.ads;

public final class AdError {
    public static final int NO_FILL = 3;

    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return code == NO_FILL ? "No Fill" : "Error " + code;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
