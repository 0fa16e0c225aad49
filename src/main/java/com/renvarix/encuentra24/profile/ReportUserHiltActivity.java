/*
 * Adds Hilt-style injection and view-model wiring to a deep-link activity, for the report-user
 * screen's subclass. A context-available listener registered at construction runs a single
 * injection through ReportUserListener, using the lazily built ActivityComponentManager. onCreate
 * turns on saved-state handles and then takes the manager's SavedStateHandleHolder, seeding it
 * with creation extras when it reports itself invalid; onDestroy clears it. Hilt's activity
 * factory, wrapping the default factory, makes the view models.
 */
package com.renvarix.encuentra24.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.ui.ReportUserListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class ReportUserHiltActivity extends BaseDeepLinkActivity implements GeneratedComponentManager {
    /**
     * Volatile, paired with the lock below, so a manager built on one thread is seen whole on
     * others.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Stays null unless the application implements GeneratedComponentManager; onDestroy relies on
     * that null check.
     */
    private SavedStateHandleHolder activityComponentManagerHolder;

    ReportUserHiltActivity() {
        // Hooking the listener here ensures injection runs when the context first becomes
        // available, ahead of onCreate.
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
            // Only an invalid holder receives this activity's creation extras; a valid one is left
            // untouched.
            if (activityComponentManagerHolder.isInvalid()) {
                activityComponentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the cheap unsynchronized check handles the common case, and the
        // locked recheck keeps creation to one instance.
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
        // Makes injection idempotent: the first call sets the flag, and any later call from the
        // listener or a subclass does nothing.
        if (!injected) {
            injected = true;
            ((ReportUserListener) generatedComponent()).onReportUser(UnsafeCasts.unsafeCast(this));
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
        // Intent extras become the handle's default arguments only if both the intent and its
        // extras are non-null.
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
        // Runs after super.onCreate and before the holder is fetched, so saved-state support is in
        // place first.
        SavedStateHandleSupport.enableSavedStateHandles(this);
        attachComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManagerHolder != null) {
            // Clears the holder taken in attachComponentManager once the activity is destroyed.
            activityComponentManagerHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
