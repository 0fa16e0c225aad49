/*
 * Keys of a price: the price itself, its label, its currency and its value, stored under
 * price_value.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class PriceFields {
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_LABEL = "label";
    public static final String FIELD_CURRENCY = "currency";
    public static final String FIELD_VALUE = "price_value";
}
