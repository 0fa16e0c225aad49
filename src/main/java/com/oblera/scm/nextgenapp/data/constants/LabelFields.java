/*
 * Keys of a label entry: its label text and its code.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class LabelFields {
    public static final String FIELD_LABEL = "label";
    public static final String FIELD_CODE = "code";
}
