/*
 * Turns a List into a java9 Stream with StreamSupport.stream, so nested lists can be expanded
 * inside a stream pipeline, for example through flatMap.
 */
package app.functions;

import java.util.List;

import java9.util.function.Function;
import java9.util.stream.StreamSupport;


public final class ListStreamFunction implements Function {
    public ListStreamFunction() {
    }

    @Override
    public final Object apply(Object list) {
        // A non-List argument throws ClassCastException; the new stream reads the given list
        // rather than a copy.
        return StreamSupport.stream((List) list);
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
