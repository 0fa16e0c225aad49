/*
 * Holds the product type codes as shared string constants; each value is the exact code text, so
 * callers compare against or send these rather than repeating literals.
 */
package com.oblera.scm.nextgenapp.data.repository.products;

public class ProductsConstants {

    // Product Constants
    public static final String PRODUCT_COMBO_UP_SELLING = "COMBO_UPSELLING";
    public static final String PRODUCT_COMBO_DASHBOARD = "COMBO_DASHBOARD";
    public static final String PRODUC_BUMP = "BUMP";
    public static final String PRODUCT_INSERTING_FEE = "INSERTING_FEE";
    public static final String PRODUCT_AUTOFACT = "AUTOFACT";
}
