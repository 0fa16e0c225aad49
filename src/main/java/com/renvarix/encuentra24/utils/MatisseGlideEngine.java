/*
 * Connects Glide to Matisse's ImageEngine so the media picker can load its images. Full-size loads
 * are scaled to the requested width and height at high priority. Thumbnail loads are decoded as
 * bitmaps into a square of the given size, with the supplied placeholder shown until the image
 * arrives. Every request calls dontAnimate.
 */
package com.renvarix.encuentra24.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.GlideApp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

class MatisseGlideEngine implements ImageEngine {

    /**
     * Uses asDrawable and leaves the decoded type to Glide. It is sized to resizeX by resizeY.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * asBitmap decodes a static bitmap, so thumbnails do not animate; override(resize, resize)
     * gives a square box.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .dontAnimate()
                        .placeholder(placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * Same request as loadGifThumbnail, but built through GlideApp instead of Glide.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .dontAnimate()
                        .placeholder(placeholder))
                .into(imageView);
    }

    public boolean supportAnimatedGif() {
        return true;
    }
}
