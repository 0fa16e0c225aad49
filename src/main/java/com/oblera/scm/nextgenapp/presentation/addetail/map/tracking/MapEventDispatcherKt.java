/*
 * Two map-screen event names; their values match the same-named AdDetailEventConstantsKt constants
 * but are separate fields.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map.tracking;

public final class MapEventDispatcherKt {
    public static final String AD_VIEW_SHOW_NUMBER = "ad_view_show_number";
    public static final String AD_VIEW_SEND_EMAIL = "ad_view_send_email";
}
