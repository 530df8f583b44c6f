/*
 * Starts an activity from another, forwarding the intent unchanged to startActivity.
 */
package com.lanritor.wallpaper;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
