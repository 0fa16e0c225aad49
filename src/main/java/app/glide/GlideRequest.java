/*
 * Request builder whose chained setters return GlideRequest, so a load chain started from
 * GlideRequests keeps this type through to into(). Each override calls the RequestBuilder
 * implementation and casts the result. The cast holds because that builder returns this instance
 * or a clone of it. Options and the model can be set in any order before the request is started.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequest extends RequestBuilder implements Cloneable {
    /**
     * Package-private, so instances are created by classes in app.glide, such as GlideRequests.as.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest dontTransform() {
        return (GlideRequest) super.dontTransform();
    }

    /**
     * Delegates to dontAnimate, so the loaded resource appears without a transition animation.
     */
    public GlideRequest dontTransition() {
        return (GlideRequest) super.dontAnimate();
    }

    /**
     * Merges externally built options into this request's options. Values set in o take precedence
     * over those already present.
     */
    @Override
    public GlideRequest apply(BaseRequestOptions o) {
        return (GlideRequest) super.apply(o);
    }

    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    /**
     * Replaces any listeners already set. addListener below appends instead.
     */
    @Override
    public GlideRequest listener(RequestListener requestListener) {
        return (GlideRequest) super.listener(requestListener);
    }

    @Override
    public GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest load(Integer integer) {
        return (GlideRequest) super.load(integer);
    }

    /**
     * Accepts any model type that Glide has a loader registered for. The typed overloads exist for
     * the common cases of Uri, resource id and string.
     */
    @Override
    public GlideRequest load(Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public GlideRequest optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public GlideRequest override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    /**
     * Unlike optionalCenterCrop, this throws when the resource class has no known crop
     * transformation. The optional variants skip such resources silently.
     */
    @Override
    public GlideRequest centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public GlideRequest placeholder(int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest error(Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    @Override
    public GlideRequest priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public GlideRequest set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public GlideRequest signature(Key key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public GlideRequest sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest skipMemoryCache(boolean skip) {
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequest transform(Transformation strategy) {
        return (GlideRequest) super.transform(strategy);
    }

    /**
     * Sets the animation played when the resource arrives. dontTransition turns this off.
     */
    @Override
    public GlideRequest transition(TransitionOptions transitionOptions) {
        return (GlideRequest) super.transition(transitionOptions);
    }

    @Override
    public GlideRequest onlyRetrieveFromCache(boolean b) {
        return (GlideRequest) super.onlyRetrieveFromCache(b);
    }

    /**
     * Adds to the listeners already set, so earlier ones still receive callbacks.
     */
    @Override
    public GlideRequest addListener(RequestListener requestListener) {
        return (GlideRequest) super.addListener(requestListener);
    }

    @Override
    public GlideRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest decode(Class decodeClass) {
        return (GlideRequest) super.decode(decodeClass);
    }

    @Override
    public GlideRequest format(DecodeFormat option) {
        return (GlideRequest) super.format(option);
    }

    @Override
    public GlideRequest downsample(DownsampleStrategy transformation) {
        return (GlideRequest) super.downsample(transformation);
    }

    /**
     * Shows the drawable resource id on failure. The Drawable overload above takes an already
     * loaded drawable.
     */
    @Override
    public GlideRequest error(int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }
}
