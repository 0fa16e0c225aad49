/*
 * Keys of a product: name, id, efficiency, label and type, a description stored under
 * long_description, its prices and a label list.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class ProductFields {
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ID = "id";
    public static final String FIELD_EFFICIENCY = "efficiency";
    public static final String FIELD_DESCRIPTION = "long_description";
    public static final String FIELD_LABEL = "label";
    public static final String FIELD_PRICES = "prices";
    public static final String FIELD_LABEL_LIST = "label_list";
    public static final String FIELD_TYPE = "type";
}
