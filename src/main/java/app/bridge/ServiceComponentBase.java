package app.bridge;

import entrypoints.ServiceEntryPoint;
import generated.GeneratedComponentOwner;
import hooks.ServiceHooks;

/**
 * This abstract type has no members, so subclasses must implement the service entry-point
 * interfaces.
 */
public abstract class ServiceComponentBase implements ServiceEntryPoint, ServiceHooks.ServiceEntry, GeneratedComponentOwner {
    public ServiceComponentBase() {
    }
}
