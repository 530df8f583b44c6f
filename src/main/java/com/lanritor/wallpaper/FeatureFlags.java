package com.lanritor.wallpaper;

/**
 * The app's switches.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    // Off: the context menu offers "set as wallpaper".
    public static boolean isWallpaperDisabled() {
        return false;
    }
}
