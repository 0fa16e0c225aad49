/*
 * Fills the injected members of a MapViewActivity through Dagger. The constructor or create stores
 * a provider of the fragment-dispatching injector. Each injectMembers call takes one injector from
 * that provider and hands it to DIActivity_MembersInjector's static setter, so this class assigns
 * no field itself.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.presentation.core.general.DIActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MapViewActivity_MembersInjector implements MembersInjector<MapViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public MapViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<MapViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new MapViewActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MapViewActivity instance) {
    // The provider is read on each injection, not at construction, so the injector is resolved
    // only when an activity is actually injected.
    DIActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
