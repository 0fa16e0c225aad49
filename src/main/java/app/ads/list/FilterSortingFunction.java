/*
 * Reads the sorting value of a Filter through the java9 Function interface; any argument that is
 * not a Filter fails the cast with ClassCastException.
 */
package app.ads.list;

import com.renvarix.encuentra24.model.Filter;

import java9.util.function.Function;


public final class FilterSortingFunction implements Function {
    @Override
    public final Object apply(Object filter) {
        return ((Filter) filter).getSorting();
    }

    @Override
    public Function andThen(Function other) {
        return Function.super.andThen(other);
    }

    @Override
    public Function compose(Function other) {
        return Function.super.compose(other);
    }
}
