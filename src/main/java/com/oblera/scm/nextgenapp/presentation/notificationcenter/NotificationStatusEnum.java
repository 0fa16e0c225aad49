/*
 * Maps notification status names to integer codes; UNREAD is the only constant and carries 0.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter;

public enum NotificationStatusEnum {
    UNREAD(0);

    private final int state;

    NotificationStatusEnum(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }
}
