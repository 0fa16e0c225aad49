package app.filters;

import java.util.ArrayList;
import java.util.List;

import java9.util.function.Function;

import functional.FunctionDefaults;

public final class ListCopyFunction implements Function {

    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    /**
     * Returns a new ArrayList with the input's elements. Input must be a List, or a
     * ClassCastException is thrown.
     */
    @Override
    public final Object apply(Object input) {
        return new ArrayList<Object>((List<Object>) input);
    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }

}
