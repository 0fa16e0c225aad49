/*
 * Builds an AdInfo from a parsed JSON object, as the last step of AdParser.load.
 */
package app.parse;

import java9.util.function.Function;

import org.json.JSONObject;

public final class ToAdFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return new AdInfo((JSONObject)object);
    }
}
