package app.addetail;

import java9.util.function.Function;

import xr.a0_2;

/**
 * Wraps an image URL string in an ImageItem page for the media pager.
 */
public final class StringToSourceFunction implements Function {
    @Override
    public Function andThen(Function function) {
        return a0_2.a(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return new AdMediaPager.PageItem.ImageItem((String) obj);
    }

    @Override
    public Function compose(Function function) {
        return a0_2.b(this, function);
    }
}
