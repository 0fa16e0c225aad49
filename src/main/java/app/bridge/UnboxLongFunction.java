/*
 * Stateless function that casts each element to Long and returns the result of
 * AppPreferences.isWithinFiveMinutes for it, boxed as an Object. A non-Long element throws
 * ClassCastException.
 */
package app.bridge;

import java9.util.function.Function;


public final class UnboxLongFunction implements Function {
    public UnboxLongFunction() {
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object timestamp) {
        return AppPreferences.isWithinFiveMinutes((Long) timestamp);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
