/*
 * Holds the event name used when an ad is removed.
 */
package com.oblera.scm.nextgenapp.tracking.braze;

public final class RemoveAdEventDispatcherKt {
    public static final String BRAZE_AD_REMOVED = "Ad Removed";
}
