/*
 * Supplies a fragment base whose members are injected from a Hilt-generated component and whose
 * context is a wrapper tied to that component. onAttach builds the wrapper once through
 * initContext and then calls inject, which casts the component to FragmentInjector and injects
 * this fragment as a LaunchFragment. A flag keeps injection to a single time. The component
 * manager is created lazily with double-checked locking, and getContext, the layout inflater and
 * the view model factory all route through it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * True when the get-context fix was reported disabled; getContext then keeps returning the
     * wrapper even after the host context is gone.
     */
    private boolean contextChecked;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach does not inject the same fragment again.
     */
    private boolean injected = false;

    HiltBaseFragment() {
    }

    /**
     * Builds the wrapper only once. contextChecked records what FragmentGetContextFix.isFragmentGetContextFixDisabled reported
     * for the host context at that moment.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The fast path skips the lock once the manager exists; the locked re-check stops two racing
     * threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Subclasses can override this to supply another manager; it runs at most once per fragment,
     * under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((LaunchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null only while the fragment is detached and the fix was not reported disabled;
     * otherwise it returns the wrapper, building it on first use.
     */
    public Context getContext() {
        if(super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * What Hilt's view-model factory reads to make a view model's SavedStateHandle: this fragment
     * as the saved-state and view-model-store owner, and its arguments. The fragment library on
     * the build gives no extras of its own.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, requireActivity().getApplication());
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (getArguments() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getArguments());
        }
        return extras;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
        // Lets view models created for this fragment obtain a SavedStateHandle from the creation
        // extras built above.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    /**
     * Wraps the inflater's context so views inflated by this fragment can also reach the
     * component.
     */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Attach callback taking an Activity; the check rejects a second attach to a different
     * activity, since the existing wrapper is bound to the first one.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
