/*
 * Adapts a JSONArray into a stream of its elements as JSON objects, through AdInfo.
 */
package app.parse;

import java9.util.function.Function;

import org.json.JSONArray;

public final class ArrayStreamFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return AdInfo.streamArray((JSONArray)object);
    }
}
