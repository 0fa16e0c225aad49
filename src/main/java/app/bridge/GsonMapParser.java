/*
 * BiFunction that parses its first argument, a JSON string, with the bound Gson into the reflect
 * Type given as the second argument. The result is cast to Map, so a Type that does not yield a
 * Map fails.
 */
package app.bridge;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class GsonMapParser implements BiFunction {
    public final Gson gson;

    public GsonMapParser(Gson gson) {
        this.gson = gson;
    }

    @Override // java9.util.function.BiFunction
    public BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override // java9.util.function.BiFunction
    public final Object apply(Object json, Object type) {
        // Malformed JSON makes Gson throw JsonSyntaxException.
        return (Map) this.gson.fromJson((String) json, (Type) type);
    }
}
