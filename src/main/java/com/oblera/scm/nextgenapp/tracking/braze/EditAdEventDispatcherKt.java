/*
 * Holds the event name used when an ad is edited.
 */
package com.oblera.scm.nextgenapp.tracking.braze;

public final class EditAdEventDispatcherKt {
    public static final String BRAZE_AD_EDITED = "Ad Edited";
}
