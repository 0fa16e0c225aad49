/*
 * Wires Hilt dependency injection into the category activity. The constructor registers a
 * context-available listener, so inject runs during the first onCreate, before subclass code that
 * needs the injected members. The activity component manager is created lazily, at most once,
 * under a lock. After onCreate, a SavedStateHandleHolder is attached when the application hosts
 * Hilt components, and it is cleared again in onDestroy.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt entry point of AdAddCategoryActivity, whose CategorySelectFragment is a Hilt fragment.
 */
abstract class AdAddCategoryHiltActivity extends BaseDeepLinkActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked first check in getActivityComponentManager see a fully built
     * manager published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * The context-available listener fires on each onCreate of this instance; this flag keeps
     * injection to the first one.
     */
    private boolean injected = false;
    private SavedStateHandleHolder activityComponentManagerHolder;

    AdAddCategoryHiltActivity() {
        // The listener must be registered before onCreate, because ComponentActivity dispatches
        // context availability at the start of its own onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void attachComponentManager() {
        // When the application is not a generated component manager, no holder is attached and
        // onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentManagerHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default view-model creation extras, so a SavedStateHandle
            // can be built from them.
            if (activityComponentManagerHolder.isInvalid()) {
                activityComponentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: a thread that waited for the lock finds the manager
                // already created and reuses it.
                if (componentManager == null) {
                    componentManager = createActivityComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Subclasses may override this method to provide custom ActivityComponentManager implementations.
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does not
            // inject twice.
            injected = true;
            ((AdAddCategoryInjector) generatedComponent()).injectAdAddCategory(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models resolve and all others fall
        // back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManagerHolder != null) {
            activityComponentManagerHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
