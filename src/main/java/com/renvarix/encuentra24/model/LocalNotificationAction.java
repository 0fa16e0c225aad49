/*
 * Wraps a notification title and body with a StaticResources.LocalNotificationAction click target,
 * leaving the parent's string click action null so NotificationAction.equals matches such
 * instances by title.
 */
package com.renvarix.encuentra24.model;

import com.renvarix.encuentra24.utils.StaticResources;

public class LocalNotificationAction extends NotificationAction {

    private final StaticResources.LocalNotificationAction mLocalClickAction;

    public LocalNotificationAction(String title, String body, StaticResources.LocalNotificationAction clickAction) {
        // null as value for remote click action
        super(title, body, null);
        this.mLocalClickAction = clickAction;
    }

    public StaticResources.LocalNotificationAction getLocalClickAction() {
        return mLocalClickAction;
    }
}
