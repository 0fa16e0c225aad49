/*
 * Returns the JSON object's boolean under the key, or false when the value cannot be read as a
 * boolean.
 */
package app.parse;

import java9.util.function.BiFunction;

import org.json.JSONObject;

public final class OptBooleanFunction implements BiFunction {
    @Override
    public final Object apply(Object object, Object object2) {
        return ((JSONObject)object).optBoolean((String)object2);
    }
}
