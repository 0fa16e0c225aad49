/*
 * Writes an AdDetailParameter as a JSON object that holds either a "multiple" array or a "single"
 * object, where each entry carries only the parameter's code.
 */
package com.oblera.scm.nextgenapp.models.deserializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;

import java.io.IOException;

public class AdDetailParameterSerializer extends JsonSerializer<AdDetailParameter> {

    @Override
    public void serialize(AdDetailParameter adDetailParameter, JsonGenerator jgen, SerializerProvider serializerProvider)
            throws IOException {
        jgen.writeStartObject();
        // The multi branch needs both the flag and a non-null list, so a multi parameter with a
        // null list falls through to the single check. For example, codes a and b give
        // {"multiple":[{"code":"a"},{"code":"b"}]}.
        if (adDetailParameter.isMultiParameter() && adDetailParameter.getMultiple() != null) {
            jgen.writeFieldName("multiple");
            jgen.writeStartArray();
            for (AdParameter multi : adDetailParameter.getMultiple()) {
                jgen.writeStartObject();
                jgen.writeFieldName("code");
                jgen.writeString(multi.parameterCode);
                jgen.writeEndObject();
            }
            jgen.writeEndArray();
        } else if (adDetailParameter.getSingle() != null) {
            jgen.writeFieldName("single");
            jgen.writeStartObject();
            jgen.writeFieldName("code");
            jgen.writeString(adDetailParameter.getSingle().parameterCode);
            jgen.writeEndObject();
        }
        // When neither branch applies, the output is an empty object {}.
        jgen.writeEndObject();
    }
}
