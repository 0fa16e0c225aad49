/*
 * An empty abstract class that gathers the activity-level injector, listener and Hilt entry-point
 * interfaces into one component type. Any abstract method from those interfaces must be supplied
 * by a concrete subclass.
 */
package app.bridge;

import app.ui.PublicProfileListener;
import app.ui.ReportUserListener;

import com.renvarix.encuentra24.activities.MainActivityInjector;
import com.renvarix.encuentra24.ads.add.AdAddCategoryInjector;

import app.functions.AdDetailListActivityInjector;

import entrypoints.ActivityEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import hooks.ComponentHooks;
import app.notifications.ActivityInjector;

public abstract class AppComponentBase implements MainActivityInjector, AdDetailListActivityInjector, ActivityInjector, PublicProfileListener, ReportUserListener, AdAddCategoryInjector, ActivityEntryPoint, ComponentHooks.ActivityEntry,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {
    public AppComponentBase() {
    }
}
