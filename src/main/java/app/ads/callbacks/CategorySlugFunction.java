/*
 * Maps an Ad to the value of its getCategorySlug, as a stateless java9 Function for map steps.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


public final class CategorySlugFunction implements Function {
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        // Any input that is not an Ad throws ClassCastException; a null input throws
        // NullPointerException at the getter call.
        return ((Ad)o).getCategorySlug();
    }

    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
