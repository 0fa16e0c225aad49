/*
 * Gives a deep-link activity Hilt-style injection and view-model support. An
 * ActivityComponentManager is created lazily. A listener registered in the constructor injects
 * once through PublicProfileListener when the context becomes available. onCreate enables
 * saved-state handles, then fetches the component manager's SavedStateHandleHolder and fills its
 * extras if needed; onDestroy clears the holder. View models are made by Hilt's activity factory,
 * which wraps the default one and reads the creation extras built here.
 */
package com.renvarix.encuentra24.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.ui.PublicProfileListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class PublicProfileHiltActivity extends BaseDeepLinkActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so double-checked locking in getActivityComponentManager publishes a complete
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Set only when the application is itself a GeneratedComponentManager and left null otherwise,
     * which is why onDestroy checks for null.
     */
    private SavedStateHandleHolder activityComponentManagerHolder;

    PublicProfileHiltActivity() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // can fire.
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
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentManagerHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; otherwise the
            // holder is left as it is.
            if (activityComponentManagerHolder.isInvalid()) {
                activityComponentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Checks once without the lock and again inside it, so at most one manager is created even
        // under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Both the context listener and any subclass call can reach here; the flag makes every
        // call after the first a no-op.
        if (!injected) {
            injected = true;
            ((PublicProfileListener) generatedComponent()).onPublicProfile(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * What Hilt's view-model factory reads to make a view model's SavedStateHandle: this activity as
     * the saved-state and view-model-store owner, and its intent's extras. The activity library on
     * the build gives no extras of its own.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        // The default-args key is set only when the intent carries extras; otherwise it is left
        // unset.
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate and before attachComponentManager, so saved-state support
        // exists before the holder is given creation extras.
        SavedStateHandleSupport.enableSavedStateHandles(this);
        attachComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManagerHolder != null) {
            // Releases the holder obtained in attachComponentManager when the activity is
            // destroyed.
            activityComponentManagerHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
