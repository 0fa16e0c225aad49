/*
 * Stream function that returns a Map.Entry's value as an Integer. A value that is not an Integer
 * throws ClassCastException.
 */
package stats;

import java.util.Map;

import java9.util.function.Function;

public final class EntryValueMapper implements Function {
    public EntryValueMapper() {
    }

    @Override
    public final Object apply(Object entry) {
        Integer value = ((Integer) ((Map.Entry) entry).getValue());
        return value;
    }
}
