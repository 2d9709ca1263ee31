// Stand-in for FolioReader's Config.
package com.folioreader;

public class Config {
    public enum AllowedDirection {
        ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL
    }

    private AllowedDirection allowedDirection = AllowedDirection.ONLY_VERTICAL;

    public Config setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
        return this;
    }
}
