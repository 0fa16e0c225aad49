/*
 * Parses a string with the given AdParser; the result is null when the text is not a valid JSON
 * object.
 */
package app.parse;

import java9.util.function.Function;

public final class JsonParseFunction implements Function {
    public final AdParser parser;

    public JsonParseFunction(AdParser parser) {
        this.parser = parser;
    }

    @Override
    public final Object apply(Object object) {
        return AdParser.parseWith(parser, (String)object);
    }
}
