/*
 * Writes a string Pair as an object with "first" and "second" fields, the shape PairDeserializer
 * reads back.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import android.util.Pair;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PairSerializer extends JsonSerializer<Pair<String, String>> {

    @Override
    public void serialize(Pair<String, String> p, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        jgen.writeStartObject();
        jgen.writeFieldName("first");
        // Both fields are always written, and Jackson's writeString emits JSON null for a null
        // string, so Pair(null, "x") gives {"first":null,"second":"x"}.
        jgen.writeString(p.first);
        jgen.writeFieldName("second");
        jgen.writeString(p.second);
        jgen.writeEndObject();
    }
}
