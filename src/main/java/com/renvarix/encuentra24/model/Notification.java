package com.renvarix.encuentra24.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One notification subscription type of the device, parsed from JSON and sent back with its state.
 */
public class Notification {

    private final String id;
    private final String title;
    private final boolean canUserDisable;
    private final boolean onlyLoggedIn;
    private boolean active;

    public Notification(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        canUserDisable = json.optBoolean("canuserdisable");
        onlyLoggedIn = json.optBoolean("onlyloggedin");
        active = json.optBoolean("active");
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanUserDisable() {
        return canUserDisable;
    }

    public boolean isOnlyLoggedIn() {
        return onlyLoggedIn;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("active", active);
    }
}
