/*
 * Holds string constants naming the analytics events for ad insertion: start, confirmation and
 * car-appraisal-click names for Firebase, and start, submit and success names for Braze.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.tracking;

public final class AdInsertEventDispatcherKt {
    public static final String FIREBASE_AD_START = "Ad_insertion_form";
    public static final String FIREBASE_AD_SUCCESS = "Ad_insertion_confirmed";
    public static final String FIREBASE_CAR_APPRAISAL_CLICK = "ad_view_car_appraisal_click";
    private static final int DEFAULT_VALUE = 0;
    public static final String BRAZE_AD_START = "Ad Insert Start";
    public static final String BRAZE_AD_SUBMIT = "Ad Insert Submit";
    public static final String BRAZE_AD_SUCCESS = "Ad Insert Success";
}
