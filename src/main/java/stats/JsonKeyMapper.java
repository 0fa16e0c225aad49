/*
 * Stream function that turns each key into a key-to-int entry read from the held JSONObject
 * through StatsResponseParser.entryFor.
 */
package stats;

import java9.util.function.Function;

import org.json.JSONObject;

public final class JsonKeyMapper implements Function {
    public final JSONObject json;

    public JsonKeyMapper(JSONObject json) {
        this.json = json;
    }

    @Override
    public final Object apply(Object key) {
        return StatsResponseParser.entryFor(this.json, (String) key);
    }
}
