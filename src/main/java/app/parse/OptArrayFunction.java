/*
 * Returns the JSON object's array under the key, or null when the key is absent or its value is
 * not an array.
 */
package app.parse;

import java9.util.function.BiFunction;

import org.json.JSONObject;

public final class OptArrayFunction implements BiFunction {
    @Override
    public final Object apply(Object object, Object object2) {
        return ((JSONObject)object).optJSONArray((String)object2);
    }
}
