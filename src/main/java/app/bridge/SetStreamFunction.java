/*
 * Stateless function that turns a Set into a sequential java9 stream with StreamSupport.stream. It
 * suits flatMap over a stream of sets; a non-Set argument throws ClassCastException.
 */
package app.bridge;

import java.util.Set;

import java9.util.function.Function;
import java9.util.stream.StreamSupport;


public final class SetStreamFunction implements Function {
    public SetStreamFunction() {
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object set) {
        return StreamSupport.stream((Set) set);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
