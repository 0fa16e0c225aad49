/*
 * Function that extracts the key from a PossibleValues object; andThen and compose are the
 * interface defaults.
 */
package app.filters;

import com.renvarix.encuentra24.model.PossibleValues;

import java9.util.function.Function;


public final class PossibleValueKeyFunction implements Function {

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object value) {
        // Input must be a non-null PossibleValues; other types throw ClassCastException.
        return ((PossibleValues) value).getKey();
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }

}
