/*
 * Returns an Ad's VR images list for java9 Function chains; the argument must be an Ad, and
 * andThen and compose use the interface defaults.
 */
package app.addetail;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


public final class VrImagesFunction implements Function {
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object ad) {
        return ((Ad) ad).getVrImages();
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
