/*
 * Gives a fragment Hilt injection through one lazily built component manager, a context wrapper
 * created once, and a single inject call on first attach. Both onAttach overloads wrap the context
 * before injecting. inject casts the generated component to FragmentInjector and this fragment to
 * CategorySelectFragment, so a subclass must be one. View models come from Hilt's fragment
 * factory, which is fed the creation extras built here, and layout inflaters are cloned onto a
 * wrapped context.
 */
package app.ads.callbacks;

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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that sets up its Hilt component and injects itself as a {@link CategorySelectFragment}.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private ContextWrapper contextWrapper;
    /**
     * Holds isFragmentGetContextFixDisabled as read at wrapping time; when it is true, getContext
     * keeps returning the wrapper after the host context is gone.
     */
    private boolean contextCreated;

    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check limits createComponentManager to one call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so a failed or re-entrant injection is never attempted a second
            // time.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(
                    (CategorySelectFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While the host context is null, return null unless the flag recorded at wrapping time
        // was true.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * What Hilt's view-model factory reads to make a view model's SavedStateHandle: this fragment
     * as the saved-state and view-model-store owner, and its arguments. The fragment library on
     * the build gives no extras of its own.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        // requireActivity throws if no activity is attached, so these extras can only be built
        // while attached.
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, requireActivity().getApplication());
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (getArguments() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getArguments());
        }
        return extras;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
        // Called after injection and only from this overload; it lets view models built with the
        // extras above receive a SavedStateHandle.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach is allowed only with the activity the existing wrapper came from,
        // because the wrapper and the injected fields stay tied to the first host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        inject();
    }
}
