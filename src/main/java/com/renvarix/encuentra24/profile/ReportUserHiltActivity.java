package com.renvarix.encuentra24.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ReportUserListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class ReportUserHiltActivity extends BaseDeepLinkActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder activityComponentManagerHolder;

    ReportUserHiltActivity() {
        // Registered before creation starts, so inject() has already run when onCreate reaches
        // attachComponentManager.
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
        // If the application is not a component owner, no holder is kept and onDestroy has nothing
        // to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentManagerHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // Creation extras are written only into a holder that reports itself invalid.
            if (activityComponentManagerHolder.isInvalid()) {
                activityComponentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking on a volatile field, so createActivityComponentManager is called
        // at most once across threads.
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
        // Guards against injecting twice.
        if (!injected) {
            injected = true;
            ((ReportUserListener) generatedComponent()).onReportUser(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
            // Stays null when attachComponentManager took no holder.
            activityComponentManagerHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
