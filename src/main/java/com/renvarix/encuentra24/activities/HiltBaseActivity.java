/*
 * Hilt-style base that injects dependencies into the main activity and backs its view models with
 * saved state. The constructor registers a one-time injection for when a context becomes
 * available, and it enables saved-state handles. The component manager behind injection is created
 * lazily, at most once. onCreate then attaches a SavedStateHandleHolder, giving it creation extras
 * when it reports itself invalid, and onDestroy clears it; view models come from Hilt's activity
 * factory, which wraps the default one.
 */
package com.renvarix.encuentra24.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltBaseActivity extends BaseDeepLinkActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder componentManager;
    /**
     * Marking this volatile, together with componentLock, gives double-checked creation. The first
     * read skips locking once the manager is set, and the second read inside the lock keeps two
     * threads from each creating a manager.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBaseActivity() {
        // Listeners added here run when the activity's context becomes available, which happens
        // during its creation.
        registerContextListener();
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    private final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltBaseActivity.this.inject();
            }
        });
    }

    private final void injectIfNeeded() {
        // Only an application whose class is a generated component manager gets a holder.
        // Otherwise componentManager stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder b = getComponentManager().getSavedStateHandleHolder();
            this.componentManager = b;
            if (b.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = createComponentManager();
                }
            }
        }
        return this.componentManagerHolder;
    }

    /**
     * Overridable factory that getComponentManager calls once per activity, inside its lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Guards against injecting twice. The cast requires UnsafeCasts.unsafeCast(this)
        // to return an Encuentra24MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((Encuentra24MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it knows about and falls back to the activity's
        // own default factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the base class has already handled the intent when the
        // holder is attached.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, and a null holder, as when the application is not a
        // component manager, is skipped.
        SavedStateHandleHolder holder = this.componentManager;
        if (holder != null) {
            holder.clear();
        }
    }
}
