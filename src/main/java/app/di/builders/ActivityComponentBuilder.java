package app.di.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

/**
 * SetActivity must supply the activity before build creates the activity component.
 */
public interface ActivityComponentBuilder {
    ActivityComponentBuilder setActivity(Activity activity);

    ActivityComponent build();
}
