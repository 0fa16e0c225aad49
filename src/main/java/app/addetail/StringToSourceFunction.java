/*
 * Wraps a path string in an ImageAdPagerAdapter.PageItem.ImageItem; andThen and compose only
 * delegate to the interface defaults.
 */
package app.addetail;

import java9.util.function.Function;


public final class StringToSourceFunction implements Function {
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object path) {
        return new ImageAdPagerAdapter.PageItem.ImageItem((String) path);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
