/*
 * Shows one full photo below a toolbar whose up button returns to the grid. The AndromoActivity
 * base's onCreate sets the layout through setContentView() and the toolbar first, and this class
 * then fills the photo view.
 */
package com.lanritor.wallpaper;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Detail screen: the photo at the index_position extra, from the same asset folder as the grid.
 */
public class Gallery127093_Content extends AndromoActivity {
    /**
     * Shared by every instance; the resolver keeps no state.
     */
    private static AndromoActivity.ParentResolver parentHelper = new AndromoActivity.ParentResolver();

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery127093_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    protected boolean isParentReachable() {
        // The result depends only on whether findParent finds a class; the style argument plays no
        // part in it.
        return parentHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This must come first: it sets the layout and toolbar that setToolbarTitle and
        // findViewById below rely on.
        super.onCreate(bundle);
        setToolbarTitle(R.string.Gallery127093_activity_title);
        // A missing extra means position 0; a position past the array's end throws
        // ArrayIndexOutOfBoundsException.
        int position = getIntent().getIntExtra("index_position", 0);
        String filename = getResources().getStringArray(R.array.Gallery127093_photo_files)[position];
        try (InputStream input = getAssets().open("Gallery127093/gallery_740583_578290_127093/" + filename)) {
            ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeStream(input));
        } catch (IOException e) {
            // On a failed open the photo view is left empty and the activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_content_main);
    }
}
