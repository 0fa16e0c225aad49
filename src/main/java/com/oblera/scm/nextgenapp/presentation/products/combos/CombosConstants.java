/*
 * Product type codes that CombosPresenter compares with ProductModel.getType() to choose which
 * combo tracking event to post.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

public class CombosConstants {

    public static final String PRODUCT_TYPE_COMBO_STANDARD = "at_combo1";
    public static final String PRODUCT_TYPE_COMBO_ADVANCE = "at_combo2";
    public static final String PRODUCT_TYPE_COMBO_PREMIUM = "at_combo3";
}
