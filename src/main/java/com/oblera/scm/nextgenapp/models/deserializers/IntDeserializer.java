/*
 * Parses a JSON token's text as an Integer and rejects missing or empty text.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class IntDeserializer extends JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonParser p, DeserializationContext deserializationContext) throws IOException {
        String text = p.getText();
        // Empty text becomes an IOException rather than a parse error, but non-integer text such
        // as "1.5" still throws NumberFormatException from parseInt.
        if (text == null || "".equals(text)) {
            throw new IOException("Expected value");
        }
        return Integer.parseInt(text);
    }
}
