package subscriptions;

import java.util.ArrayList;

import api.ApiResponse;

public class NotificationSubsResponse extends ApiResponse {

    private final ArrayList notifications = new ArrayList();

    /** The device's subscription types, as com.renvarix.encuentra24.model.Notification items. */
    public ArrayList getNotifications() {
        return notifications;
    }
}
