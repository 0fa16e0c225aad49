/*
 * Gives the ad reply fragment its own PerFragment-scoped injector. The nested Factory builds an
 * injector for one fragment instance, and the abstract binding method returns that Factory under
 * the wildcard AndroidInjector.Factory type.
 */
package com.oblera.scm.nextgenapp.di.map;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;

public abstract class MapBinder_BindAdReplyDialog {
  /**
   * The private constructor means the class is never instantiated; it only carries declarations.
   */
  private MapBinder_BindAdReplyDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdReplyFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface AdReplyFragmentSubcomponent extends AndroidInjector<AdReplyFragment> {
    @Override
    void inject(AdReplyFragment instance);

    interface Factory extends AndroidInjector.Factory<AdReplyFragment> {
      @Override
      AndroidInjector<AdReplyFragment> create(AdReplyFragment instance);
    }
  }
}
