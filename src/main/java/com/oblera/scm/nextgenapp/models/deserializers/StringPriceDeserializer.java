/*
 * Reads a price token as a number and returns it as a string cut to at most two decimals, with a
 * dot separator and no grouping.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class StringPriceDeserializer extends JsonDeserializer<String> {
    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        double price;
        try {
            price = Double.parseDouble(p.getValueAsString());
        } catch (NumberFormatException e) {
            // Text that is not a number is rethrown as an IOException wrapping the
            // NumberFormatException.
            throw new IOException(e);
        }
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        DecimalFormat priceFormat = new DecimalFormat("#.##", decimalFormatSymbols);
        // DOWN truncates toward zero: 12.349 gives "12.34" and -1.239 gives "-1.23". The value 5.0
        // gives "5" because "#.##" drops trailing zeros.
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.setGroupingUsed(false);
        return priceFormat.format(price);
    }
}
