/*
 * Extracts the Drawable from each NativeAd.Image via getDrawable, letting a pipeline of native ad
 * images feed image-binding consumers.
 */
package app.functions;

import com.google.android.gms.ads.formats.NativeAd;

import java9.util.function.Function;


public final class DrawableGetter implements Function {
    public DrawableGetter() {
    }

    @Override
    public final Object apply(Object image) {
        // A non-Image argument throws ClassCastException; a null image throws
        // NullPointerException.
        return ((NativeAd.Image) image).getDrawable();
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
