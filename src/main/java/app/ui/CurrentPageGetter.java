/*
 * Reads the selected page index from a ViewPager as a java9 Function; the int result is boxed to
 * Integer on return.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import java9.util.function.Function;


public final class CurrentPageGetter implements Function {
    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object pager) {
        return ((ViewPager) pager).getCurrentItem();
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
