/*
 * A Java 9-style Function that casts its argument to Ad and returns its main video. The andThen
 * and compose overrides only delegate to the interface defaults.
 */
package app.listing;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


public final class MainVideoFunction implements Function {
    @Override
    public final Object apply(Object ad) {
        return ((Ad) ad).getMainVideo();
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
