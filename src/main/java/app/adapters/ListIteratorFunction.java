/*
 * Function that maps a List to a new ListIterator at its start; a non-List argument throws
 * ClassCastException.
 */
package app.adapters;

import java.util.List;

import java9.util.function.Function;

public final class ListIteratorFunction implements Function {

    public ListIteratorFunction() {
    }

    @Override
    public final Object apply(Object list) {
        return ((List) list).listIterator();
    }

}
