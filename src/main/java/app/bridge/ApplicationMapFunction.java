/*
 * Function bound to one key. apply casts its argument to a Map and returns the application class's
 * static translate result for that key and map. One instance can then look the same key up in each
 * map of a stream.
 */
package app.bridge;

import com.renvarix.encuentra24.Encuentra24Application;

import java.util.Map;

import java9.util.function.Function;


public final class ApplicationMapFunction implements Function {
    public final String key;

    public ApplicationMapFunction(String key) {
        this.key = key;
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object translations) {
        return Encuentra24Application.translate(this.key, (Map) translations);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
