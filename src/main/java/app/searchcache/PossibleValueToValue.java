/*
 * A raw Function that maps a PossibleValues object to its value, for use wherever the backport's
 * Function type is expected.
 */
package app.searchcache;

import com.renvarix.encuentra24.model.PossibleValues;

import java9.util.function.Function;


public final class PossibleValueToValue implements Function {
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object possibleValues) {
        // Any argument that isn't a PossibleValues throws ClassCastException; andThen and compose
        // keep the interface's default chaining.
        return ((PossibleValues) possibleValues).getValue();
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
