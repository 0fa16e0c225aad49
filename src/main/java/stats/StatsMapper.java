/*
 * Optional mapper that converts a JSONObject into a key-to-int map, using the owning
 * StatsResponseParser's collectMap through buildMap.
 */
package stats;

import java9.util.function.Function;

import org.json.JSONObject;

public final class StatsMapper implements Function {
    public final StatsResponseParser owner;

    public StatsMapper(StatsResponseParser owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object json) {
        return StatsResponseParser.buildMap(this.owner, (JSONObject) json);
    }
}
