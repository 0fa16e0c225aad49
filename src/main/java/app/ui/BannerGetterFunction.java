package app.ui;

import com.renvarix.encuentra24.model.User;

import java9.util.function.Function;


/**
 * Function that returns a User's banner. andThen and compose are the interface's default methods.
 */
public final class BannerGetterFunction implements Function {
    public BannerGetterFunction() {
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object source) {
        // Input that is not a User throws ClassCastException, and null input throws
        // NullPointerException.
        return ((User)source).getBanner();
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
