/*
 * Keys for the values and keys lists of a filter value.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class FilterValueFields {
    public static final String FIELD_VALUES = "values";
    public static final String FIELD_KEYS = "keys";
}
