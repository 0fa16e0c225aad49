package entrypoints;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * What the component that outlives an activity's configuration changes gives Hilt.
 */
public interface ManagerEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    ActivityRetainedLifecycle retainedComponent();

    @Override
    default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedComponent();
    }
}
