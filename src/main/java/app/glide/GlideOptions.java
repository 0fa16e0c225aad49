/*
 * Request options whose every chained setter returns GlideOptions rather than the base type, so
 * option chains keep this class's type. Each override delegates to the RequestOptions
 * implementation and only narrows the return type. The casts hold because the superclass returns
 * either this object or a clone of it.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideOptions extends RequestOptions implements Cloneable
{
    /**
     * Object.clone keeps the runtime class, so the copy is a GlideOptions and the cast cannot
     * fail.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Merges the options set in o into this object and keeps the GlideOptions type. GlideRequests
     * relies on this to wrap plain RequestOptions.
     */
    @Override
    public GlideOptions apply(BaseRequestOptions o) {
        return (GlideOptions) super.apply(o);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy transformation) {
        return (GlideOptions) super.downsample(transformation);
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions transform(Transformation strategy) {
        return (GlideOptions) super.transform(strategy);
    }

    @Override
    public GlideOptions error(Drawable errorDrawable) {
        return (GlideOptions) super.error(errorDrawable);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * When true, a load that finds nothing in the memory or disk caches fails instead of fetching
     * from the source.
     */
    @Override
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public GlideOptions format(DecodeFormat option) {
        return (GlideOptions) super.format(option);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Fixes the target size in pixels in place of the view's measured size. For example,
     * override(200, 100) decodes for a 200 by 100 target.
     */
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    /**
     * Stores a typed option for the decoders. The value must match the type the Option is declared
     * with.
     */
    @Override
    public GlideOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    /**
     * Scales the target size by a factor that Glide requires to be between 0 and 1. For example,
     * 0.5 on a 400-pixel-wide view loads for about 200 pixels.
     */
    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    /**
     * Once this is enabled, later setter calls work on a fresh copy instead of mutating this
     * shared instance.
     */
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public GlideOptions decode(Class decodeClass) {
        return (GlideOptions) super.decode(decodeClass);
    }

    @Override
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }
}
