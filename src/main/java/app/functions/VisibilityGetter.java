/*
 * Reads the visibility of each LinearLayout, so a pipeline of layouts can be mapped to their
 * visibility values.
 */
package app.functions;

import android.widget.LinearLayout;

import java9.util.function.Function;


public final class VisibilityGetter implements Function {
    public VisibilityGetter() {
    }

    @Override
    public final Object apply(Object layout) {
        // The int from getVisibility is autoboxed to Integer because apply returns Object; a null
        // layout throws NullPointerException.
        return ((LinearLayout) layout).getVisibility();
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
