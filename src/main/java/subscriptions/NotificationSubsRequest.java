/*
 * Turns the notification-types reply body into a NotificationSubsResponse. It adds one
 * Notification per element of the notifications array, or marks the response not ok and keeps the
 * server's errors.
 */
package subscriptions;

import com.renvarix.encuentra24.model.Notification;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * Parses the notification subscription types: {"notifications": [{"id", "title", "active",
 * "canuserdisable", "onlyloggedin"}, ...]}, or {"status": "error", "errors": ...}.
 */
public class NotificationSubsRequest extends ResponseCache {

    /**
     * getNotifications returns a raw ArrayList, so adding to it is unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationSubsResponse load(String data) {
        NotificationSubsResponse response = new NotificationSubsResponse();
        // A null body returns a fresh response without setting ok either way.
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // This throws when notifications is missing or is not an array, and the catch
                // marks the response not ok.
                JSONArray items = json.getJSONArray("notifications");
                // An empty array still gives an ok response with no items.
                for (int i = 0; i < items.length(); i++) {
                    response.getNotifications().add(new Notification(items.getJSONObject(i)));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing notification subscriptions: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
