/*
 * Contract for logging in a user and sending events. sendEvent declares JSONException, so callers
 * must catch or rethrow it.
 */
package cl.evveria.analytics.trackers.braze;

import cl.evveria.analytics.trackers.braze.models.BrazeEvent;
import cl.evveria.analytics.trackers.braze.models.BrazeUserLogin;

import org.json.JSONException;

public interface BrazeProvider {
    void loginUser(BrazeUserLogin loginInfo);
    void sendEvent(BrazeEvent event) throws JSONException;
}
