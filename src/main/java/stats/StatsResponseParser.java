/*
 * Builds a StatsResult from a JSON reply. Each of trenddata and addata becomes a map when it is
 * present as an object, and an empty HashMap otherwise. The conversion streams an object's keys
 * through JsonKeyMapper to make entries, then collects them with EntryKeyFunction and
 * EntryValueMapper.
 */
package stats;

import java.util.HashMap;
import java.util.Map;

import java9.util.Maps;
import java9.util.Optional;
import java9.util.Spliterator;
import java9.util.Spliterators;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.EntryKeyFunction;

import api.ResponseCache;

/**
 * Parses the "trenddata" and "addata" objects of a json response into maps of key to int value.
 */
public class StatsResponseParser extends ResponseCache {

    @Override
    public StatsResult load(String raw_data) {
        StatsResult r = new StatsResult();
        try {
            // create json object from response body
            JSONObject json = new JSONObject(raw_data);
            // A missing key or a non-object value gives an empty map rather than null, so callers
            // can iterate both maps without checks.
            r.setTrendData((Map) Optional.ofNullable(json.optJSONObject("trenddata"))
                                         .map(new StatsMapper(this))
                                         .orElse(new HashMap<>()));
            r.setAdData((Map) Optional.ofNullable(json.optJSONObject("addata"))
                                      .map(new StatsMapper(this))
                                      .orElse(new HashMap<>()));
            r.setOk(true);
        } catch (JSONException jex) {
            jex.printStackTrace();
            r.setOk(false);
        }
        return r;
    }

    private Map collectMap(JSONObject json) {
        Stream<String> stream = StreamSupport
                .stream(Spliterators.spliteratorUnknownSize(json.keys(),
                                                            Spliterator.ORDERED),
                        false);
        // JSONObject keys are unique, so toMap never meets a duplicate key.
        return (Map) stream
                .map(new JsonKeyMapper(json))
                .collect(Collectors.toMap(new EntryKeyFunction(),
                                          new EntryValueMapper()));
    }

    public static Map buildMap(StatsResponseParser parser,
                               JSONObject jobj) {
        return parser.collectMap(jobj);
    }

    public static Map.Entry entryFor(JSONObject json, String key) {
        return StatsResponseParser.createEntry(json, key);
    }

    private static Map.Entry createEntry(JSONObject json,
                                         String key) {
        // optInt yields 0 for values that are not numbers; for example, {views:12,label:x} becomes
        // views=12 and label=0.
        return Maps.entry(key, json.optInt(key));
    }
}
