/*
 * Gives AdDetailListActivity its Hilt injection and view-model wiring. The constructor registers a
 * context-available listener that runs inject once, and it enables saved-state handles.
 * getActivityComponentManager creates the component manager lazily under a lock, and both inject
 * and generatedComponent use it. onCreate takes the saved-state holder from that manager and fills
 * its extras if needed, and onDestroy clears the holder. View models come from a factory that
 * Hilt's activity factory wraps around the default one.
 */
package com.renvarix.encuentra24.ads.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.zenmeren.commons.BaseActivity;

import app.functions.AdDetailListActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder componentManager;
    /**
     * Volatile so that the double-checked locking in getActivityComponentManager publishes one
     * fully built manager to every thread.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock;
    /**
     * Guards inject so that the component's inject method runs at most once per instance, however
     * often the context listener fires.
     */
    private boolean injected;

    InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // androidx dispatches context-available listeners at the start of onCreate, so fields are
        // injected before any subclass code in onCreate runs.
        this.registerContextListener();
        // Called in the constructor because enableSavedStateHandles requires the lifecycle to
        // still be in its initial or created state.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    private void injectOnCreate() {
        // The holder is set only when the application implements GeneratedComponentManager; otherwise it stays null
        // and onDestroy skips it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentManager = this.getActivityComponentManager().getSavedStateHandleHolder();
            // Only a holder that reports itself invalid gets this activity's creation extras; a
            // valid holder keeps the extras it already has.
            if (this.componentManager.isInvalid()) {
                this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // The first null check skips the lock once the manager exists, and the second one stops
        // two threads that both saw null from each creating a manager.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = this.createActivityComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    /**
     * Hook that subclasses can override. getActivityComponentManager calls it at most once per
     * instance, inside the lock.
     */
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AdDetailListActivityInjector)this.generatedComponent()).inject((AdDetailListActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * What Hilt's view-model factory reads to make a view model's SavedStateHandle: this activity
     * as the saved-state and view-model-store owner, and its intent's extras. The activity library
     * on the build gives no extras of its own.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        // Default arguments are set only when there is an intent with extras; otherwise a
        // SavedStateHandle starts with no defaults.
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper builds annotated view models from the component and hands any other class
        // to the default factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected this
        // activity.
        this.injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read into a local and checked, because the holder stays null when the application is not
        // a GeneratedComponentManager.
        final SavedStateHandleHolder componentManager = this.componentManager;
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getActivityComponentManager().generatedComponent();
    }
}
