/*
 * Returns the entry set of a HashMap as a java9 Function; it is a view backed by that map, not a
 * copy.
 */
package app.ui;

import java.util.HashMap;

import java9.util.function.Function;


public final class EntrySetExtractor implements Function {
    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object adsMap) {
        return ((HashMap) adsMap).entrySet();
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
