/*
 * Function bound to a long fixed at construction. Each apply casts the incoming object to
 * JSONObject and returns AppPreferences.parseLongKey for that long and the object.
 */
package app.bridge;

import java9.util.function.Function;

import org.json.JSONObject;


public final class LongJsonFunction implements Function {
    public final long value;

    public LongJsonFunction(long j) {
        this.value = j;
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object json) {
        // A non-JSONObject element throws ClassCastException before parseLongKey runs.
        return AppPreferences.parseLongKey(this.value, (JSONObject) json);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
