/*
 * Parse result of the subscriptions reply: the ApiResponse status plus the parsed subscriptions.
 */
package subscription;

import com.renvarix.encuentra24.model.UserSubscription;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class SubscriptionResult extends ApiResponse {

    /**
     * SubscriptionParser fills this through the getter, and it is never replaced.
     */
    private final List<UserSubscription> subscriptions = new ArrayList<>();

    public List<UserSubscription> getSubscriptions() {
        return subscriptions;
    }
}
