/*
 * Function that returns a new ArrayList holding the elements of the given List, so callers can
 * change the result without touching the input.
 */
package app.filters;

import java.util.ArrayList;
import java.util.List;

import java9.util.function.Function;


public final class ListCopyFunction implements Function {

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object input) {
        // A null input makes the ArrayList constructor throw NullPointerException.
        return new ArrayList<Object>((List<Object>) input);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }

}
