/*
 * Loads response text into an AdInfo by parsing it as a JSON object; null text, or text that fails
 * to parse, gives the default AdInfo, whose ok flag is false.
 */
package app.parse;

import java9.util.Optional;

import org.json.JSONObject;

import api.ResponseCache;

public class AdParser extends ResponseCache {
    public static JSONObject parseWith(AdParser parser, String json) {
        return parser.parseJson(json);
    }

    private JSONObject parseJson(String json) {
        try {
            return new JSONObject(json);
        }
        catch (Exception e) {
            return null;
        }
    }

    @Override
    public AdInfo load(String content) {
        return (AdInfo) Optional.ofNullable(content).map(new JsonParseFunction(this)).map(new ToAdFunction()).orElse(new AdInfo());
    }
}
