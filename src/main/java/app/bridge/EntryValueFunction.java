/*
 * Stateless function that returns the value of a Map.Entry cast to String. A non-String value
 * throws ClassCastException, a null value comes back as null, and a non-entry argument fails at
 * the first cast.
 */
package app.bridge;

import java.util.Map;

import java9.util.function.Function;


public final class EntryValueFunction implements Function {
    public EntryValueFunction() {
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object entry) {
        return (String) ((Map.Entry) entry).getValue();
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
