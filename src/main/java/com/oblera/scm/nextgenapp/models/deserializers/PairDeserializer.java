/*
 * Builds a string Pair from a JSON object with optional "first" and "second" fields, which is the
 * shape PairSerializer writes.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import android.util.Pair;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.oblera.scm.nextgenapp.utils.JsonMapper;

import java.io.IOException;

public class PairDeserializer extends JsonDeserializer<Pair<String, String>> {

    @Override
    public Pair<String, String> deserialize(JsonParser parser, DeserializationContext deserializationContext) throws IOException {
        // The whole object is read as a tree through the shared JsonMapper, so fields are looked
        // up by name in any order.
        JsonNode node = JsonMapper.getInstance().readValue(parser, JsonNode.class);
        String first = null;
        String second = null;
        if (node.has("first")) {
            // textValue returns null for a non-text node, so a numeric "first" leaves first null,
            // just as an absent key does.
            first = node.get("first").textValue();
        }

        if (node.has("second")) {
            second = node.get("second").textValue();
        }

        return new Pair<>(first, second);
    }
}
