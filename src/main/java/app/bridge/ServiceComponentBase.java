/*
 * An empty abstract class that joins the service entry points into one generated component manager
 * type.
 */
package app.bridge;

import entrypoints.ServiceEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;
import hooks.ServiceHooks;

public abstract class ServiceComponentBase implements ServiceEntryPoint, ServiceHooks.ServiceEntry, GeneratedComponentManager {
    public ServiceComponentBase() {
    }
}
