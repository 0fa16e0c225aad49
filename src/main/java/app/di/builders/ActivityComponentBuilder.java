package app.di.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

/**
 * activity() must supply the activity before build creates the activity component.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(Activity activity);

    @Override
    ActivityComponent build();
}
