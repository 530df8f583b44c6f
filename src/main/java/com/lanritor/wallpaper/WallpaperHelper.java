package com.lanritor.wallpaper;

import android.app.Activity;
import android.content.Intent;

/**
 * Switches of the wallpaper path, both off so that Gallery127093 offers the ATTACH_DATA chooser
 * and, with no app for it, sets the wallpaper from the asset itself.
 */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static boolean forceChooser() {
        return false;
    }

    public static boolean hasFallbackHandler() {
        return false;
    }

    // Opens the system's wallpaper picker.
    public static void handleMissingChooser(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
