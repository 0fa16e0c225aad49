/*
 * Turns a JSON object into a stream of key and text-value entries through AdInfo.
 */
package app.parse;

import java9.util.function.Function;

import org.json.JSONObject;

public final class KeyStreamFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return AdInfo.streamKeys((JSONObject)object);
    }
}
