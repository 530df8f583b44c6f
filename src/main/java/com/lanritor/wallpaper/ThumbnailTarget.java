package com.lanritor.wallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Receives a thumbnail that ThumbnailCache loaded later. The view may have been recycled for
 * another asset meanwhile, so the drawable is set only while the view's tag still names this one.
 */
public class ThumbnailTarget {
    private final ImageView view;
    private final String assetName;

    public ThumbnailTarget(ImageView view, String assetName) {
        this.view = view;
        this.assetName = assetName;
    }

    void onLoaded(BitmapDrawable drawable) {
        if (assetName.equals(view.getTag())) {
            view.setImageDrawable(drawable);
            view.setTag(null);
        }
    }
}
