/*
 * Function that holds a BiFunction and a fixed argument. Each apply passes the function, the fixed
 * argument and the incoming value to AppPreferences.applySwapped and returns its result.
 */
package app.bridge;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class BiFunctionApplier implements Function {
    public final BiFunction function;
    public final Object argument;

    public BiFunctionApplier(BiFunction function, Object argument) {
        this.function = function;
        this.argument = argument;
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object value) {
        // The order in which the two values reach the BiFunction is decided inside applySwapped.
        return AppPreferences.applySwapped(this.function, this.argument, value);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
