package app.bridge;

import entrypoints.ManagerEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * This abstract type has no members, so concrete subclasses must implement every listed interface.
 */
public abstract class ManagerComponentBase implements ManagerEntryPoint, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponentManager {
    public ManagerComponentBase() {
    }
}
