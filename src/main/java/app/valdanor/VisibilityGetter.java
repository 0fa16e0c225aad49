package app.valdanor;

import android.widget.LinearLayout;

import java9.util.function.Function;

import functional.FunctionDefaults;

/**
 * Reads a LinearLayout's visibility; the int result is autoboxed to Integer for the Object return.
 */
public final class VisibilityGetter implements Function {
    public VisibilityGetter() {
    }

    @Override
    public final Object apply(Object layout) {
        return ((LinearLayout) layout).getVisibility();
    }

    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }
}
