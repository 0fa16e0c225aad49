/*
 * Builds the PUT that sends the device token and its full subscription list as a JSON array of
 * {id, active} objects; callers construct it with the token, then call setNotifications before
 * sending.
 */
package notificationupdate;

import com.renvarix.encuentra24.model.Notification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import api.ApiRequest;

/**
 * PUT user/notificationsubscriptiontype: the device's whole list of subscription types with their
 * state. Answers as GET_NOTIFICATION_SUBS with the stored list.
 */
public class NotificationUpdateRequest extends ApiRequest {

    public NotificationUpdateRequest(String token) {
        setName("GET_NOTIFICATION_SUBS");
        setMethod("PUT");
        setUrl("https://www.classifieds.example/api.php/v1/user/notificationsubscriptiontype");
        putBodyParam("token", token);
        setCacheEnabled(false);
    }

    /**
     * The list is raw, so each element is cast to Notification and any other element type throws
     * ClassCastException; an empty list sends an empty array.
     */
    public void setNotifications(List notifications) {
        JSONArray items = new JSONArray();
        try {
            for (Object notification : notifications) {
                Notification item = (Notification) notification;
                items.put(new JSONObject().put("id", item.getId()).put("active", item.isActive()));
            }
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked, and no notifications
            // parameter is put in that case.
            throw new IllegalStateException(e);
        }
        putBodyParam("notifications", items);
    }
}
