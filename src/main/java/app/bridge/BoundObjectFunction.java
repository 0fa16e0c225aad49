/*
 * Function bound to a key fixed at construction. Each apply passes that key and the incoming value
 * to AppPreferences.entry and returns the result, so every value in a stream is joined with the
 * same key.
 */
package app.bridge;

import java9.util.function.Function;


public final class BoundObjectFunction implements Function {
    public final Object key;

    public BoundObjectFunction(Object key) {
        this.key = key;
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object value) {
        return AppPreferences.entry(this.key, value);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
