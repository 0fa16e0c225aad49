package com.oblera.scm.nextgenapp.database.parsers;

import com.fasterxml.jackson.core.JsonParser;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.utils.JsonMapper;

import java.io.IOException;

/**
 * Base of the parsers that store a metadata response in the database. The request makes each
 * one through its no-argument constructor.
 */
public abstract class AbstractApiResponseParser implements NetworkResponseParser {

    /**
     * Reads the "filter_value" object the parser stands on ({"keys": [...], "values": [...]}) and
     * gives it as the identifier string by which the node is stored and searched for.
     */
    protected String parseIdentifier(JsonParser parser) throws IOException {
        return JsonMapper.getInstance().readValue(parser, Identifier.class).toString();
    }
}
