package com.oblera.scm.nextgenapp.models.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import java.io.IOException;

/**
 * Reads a boolean the API may send as true/false or as 1/0, in a string or not.
 */
public class BooleanDeserializer extends JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonParser p, DeserializationContext deserializationContext) throws IOException {
        String text = p.getText();
        if (text == null || "".equals(text)) {
            throw new IOException("Expected value");
        }
        return "1".equals(text) || Boolean.parseBoolean(text);
    }
}
