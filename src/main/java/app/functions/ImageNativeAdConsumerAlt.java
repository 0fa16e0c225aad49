/*
 * Binds a Drawable through AdDetailFragment.bindNativeImageAlt with an ImageView and
 * UnifiedNativeAdView fixed at construction; it differs from ImageNativeAdConsumer only in which
 * static helper receives the arguments.
 */
package app.functions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

import java9.util.function.Consumer;


public final class ImageNativeAdConsumerAlt implements Consumer {
    public final ImageView imageView;
    public final UnifiedNativeAdView nativeAdView;

    /**
     * Both views stay the same for every drawable this consumer receives.
     */
    public ImageNativeAdConsumerAlt(ImageView imageView, UnifiedNativeAdView nativeAdView) {
        this.imageView = imageView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void accept(Object drawable) {
        // The arguments go in the order image view, ad view, drawable; a non-Drawable throws
        // ClassCastException first.
        AdDetailFragment.bindNativeImageAlt(imageView, nativeAdView, (Drawable) drawable);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
