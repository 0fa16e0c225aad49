package app.bridge;

import entrypoints.ManagerEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * This abstract type has no members, so concrete subclasses must implement every listed interface.
 */
public abstract class ManagerComponentBase implements ManagerEntryPoint, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, GeneratedComponentManager {
    public ManagerComponentBase() {
    }
}
