/*
 * Stateless function that returns the key of a Map.Entry cast to String. A non-String key throws
 * ClassCastException, a null key comes back as null, and a non-entry argument fails at the first
 * cast.
 */
package app.bridge;

import java.util.Map;

import java9.util.function.Function;


public final class EntryKeyFunction implements Function {
    public EntryKeyFunction() {
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object entry) {
        return (String) ((Map.Entry) entry).getKey();
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
