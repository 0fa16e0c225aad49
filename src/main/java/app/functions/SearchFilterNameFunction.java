/*
 * Extracts the name of each SearchFilter, so a pipeline of filters can be mapped to their names.
 */
package app.functions;

import com.renvarix.encuentra24.model.SearchFilter;

import java9.util.function.Function;


public final class SearchFilterNameFunction implements Function {
    public SearchFilterNameFunction() {
    }

    @Override
    public final Object apply(Object searchFilter) {
        // A non-SearchFilter argument throws ClassCastException, and null throws
        // NullPointerException on the getName call.
        return ((SearchFilter) searchFilter).getName();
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
