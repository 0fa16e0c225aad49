/*
 * Creates network clients and request builders by reflection from two class references. The
 * references sit in static fields, so every factory instance shares them. Each getter fills its
 * field with the default implementation on first use. Both creators return null instead of
 * throwing, so callers must check the result.
 */
package app.network2;

import java.lang.reflect.InvocationTargetException;

import app.network2.impl.DefaultNetworkClient;
import app.network2.impl.DefaultRequest;

public class NetworkClientFactory {
    private static Class clientClass;
    private static Class builderClass;

    public NetworkClientFactory() {

    }

    // Instantiates the implementation through its first public constructor; returns null on failure.
    public NetworkClient newClient() {
        try {
            // Passing null as the argument array calls the constructor with no arguments, so the
            // first constructor must take none. An IllegalArgumentException, or a class without
            // public constructors, also ends in null, with nothing printed.
            return (NetworkClient) getClientClass().getConstructors()[0].newInstance(null);
        } catch (Exception ex) {
            if (ex instanceof InstantiationException || ex instanceof IllegalAccessException || ex instanceof InvocationTargetException) {
                new InstantiationException("Unable to instantiate the "+NetworkClient.class.getSimpleName()).printStackTrace();
            } else if (ex instanceof ClassCastException) {
                new InstantiationException("Unable to cast the given client to "+NetworkClient.class.getSimpleName()).printStackTrace();
            }
        }
        return null;
    }

    public Request.RequestBuilder newRequestBuilder() {
        try {
            // Same rules as newClient, applied to the builder class.
            return (Request.RequestBuilder) getBuilderClass().getConstructors()[0].newInstance(null);
        } catch (Exception ex) {
            if (ex instanceof InstantiationException || ex instanceof IllegalAccessException || ex instanceof InvocationTargetException) {
                new InstantiationException("Unable to instantiate the "+ Request.RequestBuilder.class.getSimpleName()).printStackTrace();
            } else if (ex instanceof ClassCastException) {
                new InstantiationException("Unable to cast the given client to "+ Request.RequestBuilder.class.getSimpleName()).printStackTrace();
            }
        }
        return null;
    }

    public Class getClientClass() {
        if (clientClass == null) clientClass = DefaultNetworkClient.class;
        return clientClass;
    }

    public Class getBuilderClass() {
        if (builderClass == null) builderClass = DefaultRequest.Builder.class;
        return builderClass;
    }
}
