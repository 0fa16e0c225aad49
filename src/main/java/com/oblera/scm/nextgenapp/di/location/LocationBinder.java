package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.location.LocationFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LocationBinder {

  /**
   * Gives LocationFragment its own per-fragment injector, which takes its presenter from the
   * LocationActivity subcomponent that installs LocationActivityModule.
   */
  @PerFragment
  @ContributesAndroidInjector()
  public abstract LocationFragment provideLocationFragment();

}
