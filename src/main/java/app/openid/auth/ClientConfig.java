/*
 * Pairs the service configuration with the HTTP connection factory, both fixed at construction.
 * build passes along the builder's field values, which start as ServiceConfigDefaults.DEFAULT and
 * HttpsConnectionFactory.INSTANCE.
 */
package app.openid.auth;

import config.ServiceConfig;
import config.ServiceConfigDefaults;

import app.http.HttpConnectionFactory;
import app.http.HttpsConnectionFactory;

public class ClientConfig {

    /**
     * Created once when the class loads, from a builder holding its starting values.
     */
    public static final ClientConfig DEFAULT = new ClientConfig.Builder().build();

    private final ServiceConfig serviceConfig;

    private final HttpConnectionFactory storage;

    private ClientConfig(ServiceConfig serviceConfig, HttpConnectionFactory storage) {
        this.serviceConfig = serviceConfig;
        this.storage = storage;
    }

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public HttpConnectionFactory getStorage() {
        return storage;
    }

    public static class Builder {

        private ServiceConfig serviceConfig = ServiceConfigDefaults.DEFAULT;

        private HttpConnectionFactory storage = HttpsConnectionFactory.INSTANCE;

        public ClientConfig build() {
            return new ClientConfig(serviceConfig, storage);
        }
    }
}
