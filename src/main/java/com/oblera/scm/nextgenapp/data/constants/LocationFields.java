/*
 * Keys of a location entry: its code, key and label.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class LocationFields {
    public static final String FIELD_CODE = "code";
    public static final String FIELD_KEY = "key";
    public static final String FIELD_LABEL = "label";
}
