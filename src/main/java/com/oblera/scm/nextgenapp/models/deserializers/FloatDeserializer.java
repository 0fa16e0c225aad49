/*
 * Parses a JSON token's text as a Float and accepts a comma as the decimal separator.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class FloatDeserializer extends JsonDeserializer<Float> {
    @Override
    public Float deserialize(JsonParser p, DeserializationContext deserializationContext) throws IOException {
        String text = p.getText();
        // Commas are swapped for dots, so "2,5" parses as 2.5f, while text with more than one
        // separator throws NumberFormatException.
        text = text.replace(",", ".");
        return Float.parseFloat(text);
    }
}
