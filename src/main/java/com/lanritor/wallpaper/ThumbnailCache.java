/*
 * Decodes asset images into drawables on one background thread and keeps up to 64 of them in
 * memory. A caller asks getDrawable, gets a cached drawable at once or null. On null, it waits for
 * its ThumbnailTarget, which is called on the main thread after the cache is filled.
 */
package com.lanritor.wallpaper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnails of assets, kept in memory. A cached one is returned at once; otherwise it is decoded
 * off the main thread and handed to the target on the main thread.
 */
public final class ThumbnailCache {
    /**
     * Held as a static; it is replaced whenever a different application context asks, so a cache
     * never outlives its context.
     */
    private static ThumbnailCache instance;

    private final Context context;
    /**
     * With no sizeOf override the limit counts entries, not bytes.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<>(64);
    /**
     * One thread, so decodes run one at a time in request order.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThumbnailCache(Context context) {
        this.context = context;
    }

    public static synchronized ThumbnailCache getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ThumbnailCache(application);
        }
        return instance;
    }

    public BitmapDrawable getDrawable(final String assetName, final ThumbnailTarget target) {
        BitmapDrawable cached = cache.get(assetName);
        if (cached != null) {
            return cached;
        }
        // Nothing records pending loads, so two misses for the same asset decode it twice.
        loader.execute(() -> {
            try (InputStream input = context.getAssets().open(assetName)) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(input));
                // Both the cache write and the callback happen on the main thread, so the target
                // may touch views.
                mainHandler.post(() -> {
                    cache.put(assetName, drawable);
                    target.onLoaded(drawable);
                });
            } catch (IOException e) {
                // On failure the target is never called.
                e.printStackTrace();
            }
        });
        return null;
    }
}
