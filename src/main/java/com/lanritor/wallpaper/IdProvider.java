package com.lanritor.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * A stable id for this install: made once, then kept in the app's preferences.
 */
public final class IdProvider {
    private IdProvider() {
    }

    public static int getId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("install", Context.MODE_PRIVATE);
        int id = preferences.getInt("id", -1);
        if (id == -1) {
            id = new Random().nextInt(Integer.MAX_VALUE);
            preferences.edit().putInt("id", id).apply();
        }
        return id;
    }
}
