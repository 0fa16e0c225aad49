package com.renvarix.encuentra24.ads.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.renvarix.encuentra24.activities.BaseActivity;

import app.valdanor.ActivityCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity that builds its Hilt component manager lazily and injects once, when a context
 * becomes available.
 */
abstract class InjectableActivity extends BaseActivity implements cq.b_2 {
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock;
    private boolean injected;

    InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new i.b_2() {
            @Override
            public void a(final Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    private void injectOnCreate() {
        // The holder is set only when the application implements cq.b_2; otherwise it stays null
        // and onDestroy skips it.
        if (this.getApplication() instanceof cq.b_2) {
            this.componentManager = this.getActivityComponentManager().b();
            if (this.componentManager.b()) {
                this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (this.activityComponentManager == null) {
            // Double-checked locking on a volatile field: one manager per activity, visible to
            // readers that skip the lock.
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = this.createActivityComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Guards against a second injection if the context listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((ActivityCallback)this.q0()).onActivity((AdDetailListActivity)cq.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return aq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // super.onCreate dispatches the context-available listeners, so injection has already run
        // when injectOnCreate executes.
        super.onCreate(bundle);
        this.injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectOnCreate did not create a holder, hence the check.
        final SavedStateHandleHolder componentManager = this.componentManager;
        if (componentManager != null) {
            componentManager.a();
        }
    }

    @Override
    public final Object q0() {
        return this.getActivityComponentManager().q0();
    }
}
