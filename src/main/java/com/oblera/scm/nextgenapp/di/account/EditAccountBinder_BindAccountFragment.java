/*
 * Links EditAccountFragment to a PerFragment-scoped AndroidInjector subcomponent. The abstract
 * method exposes that subcomponent's Factory as a generic AndroidInjector.Factory so the fragment
 * can be injected by its type.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountFragment;

import dagger.android.AndroidInjector;

public abstract class EditAccountBinder_BindAccountFragment {
  /**
   * The private constructor keeps this class from being instantiated.
   */
  private EditAccountBinder_BindAccountFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditAccountFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface EditAccountFragmentSubcomponent
      extends AndroidInjector<EditAccountFragment> {
    interface Factory extends AndroidInjector.Factory<EditAccountFragment> {}
  }
}
