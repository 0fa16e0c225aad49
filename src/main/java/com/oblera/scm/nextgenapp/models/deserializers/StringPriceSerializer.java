/*
 * Writes a price string as a JSON number by trying an integer first and then a decimal. When
 * neither parses, it logs the text and writes null.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

import java.io.IOException;

public class StringPriceSerializer extends JsonSerializer<String> {

    @Override
    public void serialize(String price, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
        try {
            // "150" is written as the integer 150, while "12.5" fails Long parsing and is written
            // as the double 12.5.
            jgen.writeNumber(Long.valueOf(price));
        } catch (NumberFormatException e) {
            try {
                jgen.writeNumber(Double.valueOf(price));
            } catch (NumberFormatException pe) {
                // Text such as "abc" is logged and serialized as null rather than failing the
                // whole write.
                CrashlyticsReportTool.log("Price string does not represent a number " + price);
                jgen.writeNull();
            }
        }
    }
}
