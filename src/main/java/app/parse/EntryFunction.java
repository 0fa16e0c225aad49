/*
 * Turns a key of the stored JSON object into a map entry that pairs the key with the object's
 * optString value.
 */
package app.parse;

import java9.util.function.Function;

import org.json.JSONObject;

public final class EntryFunction implements Function {
    public final JSONObject object;

    public EntryFunction(JSONObject object) {
        this.object = object;
    }

    @Override
    public final Object apply(Object object) {
        return AdInfo.entryOf(this.object, (String)object);
    }
}
