/*
 * Maps an ArrayList to its size as a boxed Integer for java9 Function chains; any other argument
 * type fails with ClassCastException.
 */
package app.addetail;

import java.util.ArrayList;

import java9.util.function.Function;


public final class ListSizeFunction implements Function {
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object list) {
        return Integer.valueOf(((ArrayList) list).size());
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
