/*
 * Base for the application class that connects it to its Hilt/Dagger component.
 * ApplicationComponentManager creates the component from DaggerAppComponent, with this application
 * as the ApplicationContextModule. onCreate injects through ApplicationInitializer before
 * BaseApplication's onCreate runs, so injected fields are ready for subclass start-up code.
 */
package com.renvarix.encuentra24;

import com.zenmeren.commons.BaseApplication;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.bridge.ApplicationInitializer;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManager {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public Object get() {
            // Builds the component from this application, wrapped in an ApplicationContextModule.
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this)).build();
        }
    });
    /**
     * Guards injectIfNeeded so injection happens at most once, even if it is called again.
     */
    private boolean injected = false;

    @Override // android.app.Application
    public void onCreate() {
        // Injection comes first so base and subclass start-up code can use injected fields.
        injectIfNeeded();
        super.onCreate();
    }

    protected void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ApplicationInitializer) generatedComponent()).initialize((Encuentra24Application) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }
}
