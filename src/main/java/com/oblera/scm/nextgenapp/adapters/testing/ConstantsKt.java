/*
 * Integer codes for two layout modes and three ad view types, each group numbered from zero.
 */
package com.oblera.scm.nextgenapp.adapters.testing;

public final class ConstantsKt {
    public final static int LAYOUT_MODE_LIST = 0;
    public final static int LAYOUT_MODE_GRID = 1;

    public final static int VIEW_TYPE_AD_ITEM = 0;
    public final static int VIEW_TYPE_AD_GALLERY = 1;
    public final static int VIEW_TYPE_AD_BANNER = 2;
}
