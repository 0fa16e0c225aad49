/*
 * Declares one navigation callback, backToListing, for implementers to provide.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter;

public interface NotificationCenterNavigation {
    void backToListing();
}
