/*
 * Gives AdDetailFragment its Hilt injection. On attach, the fragment wraps its host context in a
 * Hilt context wrapper and injects itself once. getContext and onGetLayoutInflater both hand out
 * Hilt-wrapped contexts, so anything that uses them resolves against the fragment's component. The
 * component manager is created lazily under a lock and read by generatedComponent. The Activity
 * overload of onAttach refuses re-attachment to a different activity.
 */
package com.renvarix.encuentra24.ads.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.functions.AdDetailFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Set from Hilt's FragmentGetContextFix flag. When true, getContext returns the old wrapper
     * even after the host context is gone.
     */
    private boolean disableGetContext;
    /**
     * Volatile for the double-checked locking in getComponentManager, so exactly one manager is
     * published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        // The wrapper is built once and reused, so it keeps pointing at the first host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Runs at most once per instance. The cast to AdDetailFragment means only that
            // subclass can extend this base.
            this.injected = true;
            ((AdDetailFragmentInjector)this.generatedComponent()).inject((AdDetailFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When there is no host context and the fix is enabled, this returns null, as
        // Fragment.getContext does after detach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Context context) {
        // Fragment.onAttach(Context) calls the deprecated onAttach(Activity) when the host is an
        // activity, so the two calls below normally repeat work already done there; the null check
        // and the injected flag make them no-ops.
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt wrapper, so views inflated through it use the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must belong to this same activity. If, for
        // example, the first attach was to activity A and this one is to B, checkState throws
        // IllegalStateException with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Reached only after the check passes; on repeat attaches to the same activity, both calls
        // change nothing.
        this.initContextWrapper();
        this.injectIfNeeded();
    }
}
