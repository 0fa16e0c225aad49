/*
 * Gives notification screens Hilt member injection and Hilt-aware view models. The constructor
 * registers a context-available listener that calls inject() once; inject() asks the lazily
 * created ActivityComponentManager for the generated component and injects this activity through
 * it. onCreate then enables saved-state handles and, when the application is a
 * GeneratedComponentManager, gives the component's SavedStateHandleHolder the creation extras
 * built here; onDestroy clears that holder. View models are made through Hilt's activity factory,
 * which wraps the default one.
 */
package com.renvarix.encuentra24.notifications;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.notifications.ActivityInjector;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity for notification screens that need Hilt injection
 */
abstract class NotificationsBaseActivity extends BaseDeepLinkActivity implements GeneratedComponentManager
{
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager; it is
     * created at most once.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder hiltComponentManager;
    /**
     * Set before injecting, so a second context-available callback or direct call does nothing.
     */
    private boolean injected = false;

    NotificationsBaseActivity()
    {
        // Registered in the constructor so the listener is in place before ComponentActivity
        // dispatches context availability during super.onCreate, which is before
        // initHiltViewModels runs.
        registerContextListener();
    }

    private void registerContextListener()
    {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context contexto) {
                inject();
            }
        });
    }

    private void initHiltViewModels()
    {
        // When the application is not a GeneratedComponentManager, hiltComponentManager stays null, which onDestroy
        // checks for.
        if (getApplication() instanceof GeneratedComponentManager)
        {
            hiltComponentManager = getComponentManager().getSavedStateHandleHolder();

            // Extras are only supplied when the holder reports itself invalid; a holder that
            // already has them is left unchanged.
            if (hiltComponentManager.isInvalid())
            {
                hiltComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The first unsynchronized check skips locking once the manager exists; the second check
     * inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager()
    {
        if (activityComponentManager == null)
        {
            synchronized (componentLock)
            {
                if (activityComponentManager == null)
                {
                    activityComponentManager = createComponentManager();
                }
            }
        }

        return activityComponentManager;
    }

    /**
     * Override point for another manager; getComponentManager calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    protected void inject()
    {
        if (!injected)
        {
            injected = true;

            // Perform Hilt injection
            ActivityInjector injector = ((ActivityInjector) generatedComponent());
            // The runtime object must be a NotificationsSubsActivity, because the injector's
            // method takes that type.
            injector.inject((NotificationsSubsActivity) UnsafeCasts.unsafeCast(this));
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
        // Without an intent or its extras, DEFAULT_ARGS_KEY is left unset and the SavedStateHandle
        // starts with no default arguments.
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt view models come from Hilt's factory; others fall back to the superclass factory
        // passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Installs the saved-state provider that SavedStateHandle creation needs when the extras
        // built above are used.
        SavedStateHandleSupport.enableSavedStateHandles(this);
        initHiltViewModels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (hiltComponentManager != null)
            hiltComponentManager.clear();
    }

    @Override
    public final Object generatedComponent()
    {
        // The first call here creates the component manager if it does not exist yet.
        return getComponentManager().generatedComponent();
    }
}
