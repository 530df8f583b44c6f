/*
 * Stand-in for the ad service, which is not part of this project: it loads no ad and leaves the
 * slot empty.
 */
package com.lanritor.wallpaper;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdHelper {
    private AdHelper() {
    }

    public static void loadContentAd(Activity activity, LinearLayout adLayout) {
    }
}
