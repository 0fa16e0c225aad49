/*
 * Parses a JSON token's text as a Double and accepts a comma as the decimal separator.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class DoubleDeserializer extends JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonParser p, DeserializationContext deserializationContext) throws IOException {
        String text = p.getText();
        // Every comma becomes a dot, so "3,14" gives 3.14, while "1,234.5" becomes "1.234.5" and
        // parseDouble throws NumberFormatException.
        text = text.replace(",", ".");
        return Double.parseDouble(text);
    }
}
