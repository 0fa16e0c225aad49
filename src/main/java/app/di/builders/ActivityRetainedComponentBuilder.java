package app.di.builders;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The SavedStateHandleHolder must be supplied before build creates the retained component.
 */
public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponentBuilder setComponentManager(SavedStateHandleHolder savedStateHandleHolder);

    ActivityRetainedComponent build();
}
