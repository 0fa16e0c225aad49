/*
 * An empty abstract class that joins the manager entry point with the Hilt activity-retained
 * component and builder entry points.
 */
package app.bridge;

import entrypoints.ManagerEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ManagerComponentBase implements ManagerEntryPoint, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityRetainedComponent {
    public ManagerComponentBase() {
    }
}
