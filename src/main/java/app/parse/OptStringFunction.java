/*
 * Returns the JSON object's value under the key as text, or empty text when the key is absent.
 */
package app.parse;

import java9.util.function.BiFunction;

import org.json.JSONObject;

public final class OptStringFunction implements BiFunction {
    @Override
    public final Object apply(Object object, Object object2) {
        return ((JSONObject)object).optString((String)object2);
    }
}
