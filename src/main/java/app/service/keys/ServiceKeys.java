/*
 * Builds locale-scoped keys for a request id from the current locale in AppPreferences. For locale
 * en and id ADS, prefixKey gives en_ADS and serviceVersionKey gives SERVICE_VERSION_en_ADS.
 */
package app.service.keys;

import app.bridge.AppPreferences;

public abstract class ServiceKeys {

    public static final String prefixKey(final String requestId) {

        return buildPrefixedKey(requestId);
    }

    public static final String serviceVersionKey(final String requestId) {

        return buildVersionedKey(requestId);
    }

    private static final String buildPrefixedKey(final String requestId) {

        return String.format("%s_%s", AppPreferences.getInstance().getLocale(), requestId);
    }

    private static final String buildVersionedKey(final String requestId) {

        return String.format("%s_%s_%s", "SERVICE_VERSION", AppPreferences.getInstance().getLocale(), requestId);
    }
}
