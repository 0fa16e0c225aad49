/*
 * Stateless function that turns an ArrayList into a sequential java9 stream with
 * StreamSupport.stream. It suits flatMap over a stream of lists, and a non-ArrayList argument
 * throws ClassCastException.
 */
package app.bridge;

import java.util.ArrayList;

import java9.util.function.Function;
import java9.util.stream.StreamSupport;


public final class ListStreamFunction implements Function {
    public ListStreamFunction() {
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object list) {
        return StreamSupport.stream((ArrayList) list);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
