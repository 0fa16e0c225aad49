package app.ui;

import java.util.Map;

import java9.util.function.Function;


/**
 * Looks up a String key. A missing key yields null, and a non-String value throws
 * ClassCastException.
 */
public final class MapLookup implements Function {
    public final Map map;

    public MapLookup(Map map) {
        this.map = map;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object id) {
        return (String) map.get((String) id);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
