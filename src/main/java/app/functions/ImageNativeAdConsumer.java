/*
 * Binds a Drawable into an ImageView inside a UnifiedNativeAdView by calling
 * AdDetailFragment.bindNativeImage with both views fixed at construction; its input type matches
 * what DrawableGetter produces, so the two can be chained.
 */
package app.functions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

import java9.util.function.Consumer;


public final class ImageNativeAdConsumer implements Consumer {
    public final ImageView imageView;
    public final UnifiedNativeAdView nativeAdView;

    /**
     * Both views are captured together so that each accepted drawable goes to the same pair.
     */
    public ImageNativeAdConsumer(ImageView imageView, UnifiedNativeAdView nativeAdView) {
        this.imageView = imageView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void accept(Object drawable) {
        // A non-Drawable argument throws ClassCastException before binding.
        AdDetailFragment.bindNativeImage(imageView, nativeAdView, (Drawable) drawable);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
