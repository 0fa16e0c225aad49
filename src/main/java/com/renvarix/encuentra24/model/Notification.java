/*
 * One subscription type read from JSON. Only the active flag can change after construction, so a
 * user's toggle is recorded with setActive.
 */
package com.renvarix.encuentra24.model;

import org.json.JSONObject;

/**
 * One push-notification subscription type the user can switch on or off.
 */
public class Notification {

    private final String id;
    private final String title;
    private boolean active;
    private final boolean canUserDisable;
    private final boolean onlyLoggedIn;

    public Notification(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        // A missing "active" key reads as false.
        active = json.optBoolean("active");
        // Unlike the other flags, this one defaults to true, so a type without the key can be
        // switched off.
        canUserDisable = json.optBoolean("canUserDisable", true);
        // A missing key reads as false, so the type is then not limited to logged-in users.
        onlyLoggedIn = json.optBoolean("onlyLoggedIn");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCanUserDisable() {
        return canUserDisable;
    }

    public boolean isOnlyLoggedIn() {
        return onlyLoggedIn;
    }
}
