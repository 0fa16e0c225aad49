/*
 * Wraps this fragment's context through a lazily made FragmentComponentManager and injects the
 * fragment once when it attaches. Both onAttach overloads set up the wrapper before calling
 * inject. getContext and the layout inflater hand out wrapped contexts, and view models are built
 * through Hilt's default fragment factory.
 */
package app.ads.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.renvarix.encuentra24.utils.PermissionCheckFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class of a permission-checking fragment: provides the component manager,
 * the wrapped context and member injection.
 */
abstract class HiltPermissionFragment extends PermissionCheckFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  /**
   * Set from the FragmentGetContextFix flag when the wrapper is first made. While it is false,
   * getContext returns null once the base context is gone; while it is true, getContext keeps
   * returning the wrapper.
   */
  private boolean injected;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !injected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  /**
   * Only the first call makes the wrapper and later attaches reuse it, which is why
   * onAttach(Activity) checks the activity the wrapper holds.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private final Object componentLock = new Object();
  /**
   * Volatile for the double-checked locking in getComponentManager, so a thread that sees it as
   * non-null also sees a finished manager.
   */
  private volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Both onAttach overloads call inject; this flag makes member injection run only once per
   * instance.
   */
  private boolean injectedFlag = false;

  protected void inject() {
      if (!injectedFlag) {
          injectedFlag = true;
          // The generated component is cast to Callback and this fragment to AdsListFragment, and
          // the fragment is then passed to its run method.
          Callback callback = (Callback) generatedComponent();
          AdsListFragment fragment = (AdsListFragment) UnsafeCasts.unsafeCast(this);
          callback.run(fragment);
      }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
    SavedStateHandleSupport.enableSavedStateHandles(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached again to an activity other than the one its wrapper
    // holds.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater wraps the fragment's component context around the inflater's own, so
    // views inflated through it see that wrapper.
    return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * What Hilt's view-model factory reads to make a view model's SavedStateHandle: this fragment as
   * the saved-state and view-model-store owner, and its arguments. The fragment library on the
   * build gives no extras of its own.
   */
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    MutableCreationExtras extras = new MutableCreationExtras();
    extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, requireActivity().getApplication());
    extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
    extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
    // Default arguments are added only when the fragment has some.
    if (getArguments() != null) {
      extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getArguments());
    }
    return extras;
  }
}
