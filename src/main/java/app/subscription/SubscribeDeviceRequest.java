/*
 * Builds the uncached POST that registers a push token for this device. The old token and device
 * id are added only when they are given. The country id comes from the AppPreferences singleton at
 * construction time.
 */
package app.subscription;

import java9.util.Optional;

import app.bridge.AppPreferences;

import java9.util.function.Predicate;

import api.ApiRequest;

public class SubscribeDeviceRequest
        extends ApiRequest
{
    public SubscribeDeviceRequest(String token, String oldToken, String deviceId)
    {
        setName("SUBSCRIBE_DEVICE");
        setMethod("POST");
        putBodyParam("token", token);
        if (oldToken != null) {
            // Example: token "abc" with oldToken "abc" fails the filter, so null is put for
            // "oldtoken"; a different old token is sent as it is.
            putBodyParam("oldtoken", Optional.ofNullable(oldToken)
                    .filter(Predicate.not(Predicate.isEqual(token)))
                    .orElse(null));
        }
        if (deviceId != null) {
            putBodyParam("deviceid", deviceId);
        }
        putBodyParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        setUrl("https://www.marketplace.example/api.php/v1/user/subscribedevice");
        setCacheEnabled(false);
    }
}
