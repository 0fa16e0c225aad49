/*
 * Ties the fragment to a Hilt-style dependency component. The FragmentComponentManager is created
 * lazily and shared by every component lookup. The host context is wrapped once, and that wrapper
 * is what getContext returns. Injection runs once, from whichever onAttach overload the framework
 * calls. A wrapped layout inflater makes views inflated by the fragment see the same component
 * context.
 */
package com.renvarix.encuentra24.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.ProfileActionListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built on first attach or first getContext call and then
     * reused for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    private boolean contextInjected;
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards inject so the component's injection call runs at most once per instance.
     */
    private boolean injected = false;

    HiltBaseFragment() {}

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag recorded in contextInjected asks to keep
        // handing out the stale wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            // Both fields are filled together, only while the wrapper is still null, so later
            // attaches keep the first wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Subclasses may override this method to provide custom FragmentComponentManager implementations.
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProfileActionListener) generatedComponent()).onProfileAction(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, which happens when a
        // retained fragment is reattached to a new activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-wrapped context, so views inflated through it can
        // reach the same component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
