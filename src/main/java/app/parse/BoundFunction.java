/*
 * Fixes the second argument of a BiFunction: applying it to a value calls the BiFunction with that
 * value first and the stored argument second.
 */
package app.parse;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class BoundFunction implements Function {
    public final BiFunction function;
    public final Object argument;

    public BoundFunction(BiFunction function, Object argument) {
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object object) {
        return AdInfo.applyReversed(function, argument, object);
    }
}
