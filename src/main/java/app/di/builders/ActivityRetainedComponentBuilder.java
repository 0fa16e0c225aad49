/*
 * Narrows Hilt's activity-retained component builder so savedStateHandleHolder returns this type
 * for chaining before build returns the ActivityRetainedComponent.
 */
package app.di.builders;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    @Override
    ActivityRetainedComponent build();
}
