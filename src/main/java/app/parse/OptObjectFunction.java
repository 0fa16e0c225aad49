/*
 * Returns the stored array's element at the given index as a JSONObject, or null when that element
 * is not an object.
 */
package app.parse;

import java9.util.function.Function;

import org.json.JSONArray;

public final class OptObjectFunction implements Function {
    public final JSONArray array;

    public OptObjectFunction(JSONArray array) {
        this.array = array;
    }

    @Override
    public final Object apply(Object object) {
        return array.optJSONObject((Integer)object);
    }
}
