/*
 * Parsers take raw response bytes with their ETag and name their ETag.
 */
package com.oblera.scm.nextgenapp.database.parsers;

public interface NetworkResponseParser {
    public void parseData(byte[] data, String eTag);
    public String getETagName();
}
