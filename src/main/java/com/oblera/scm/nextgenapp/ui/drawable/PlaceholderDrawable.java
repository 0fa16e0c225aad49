package com.oblera.scm.nextgenapp.ui.drawable;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Placeholder images of list rows, kept while the list's views live.
 */
public class PlaceholderDrawable {

    private static final LruCache<String, Bitmap> IMAGE_CACHE = new LruCache<>(32);

    private PlaceholderDrawable() {
    }

    /** Drops the cached images once the list's views are destroyed. */
    public static void clearImageCache() {
        IMAGE_CACHE.evictAll();
    }
}
