/*
 * Top-level key under which a product response lists its premium products.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class ProductResponseFields {
    public static final String FIELD_PREMIUM_PRODUCTS = "premium_products";
}
