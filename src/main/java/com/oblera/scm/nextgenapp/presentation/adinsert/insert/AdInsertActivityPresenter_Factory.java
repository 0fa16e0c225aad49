/*
 * Factory for the activity presenter. create always returns the one shared factory, while get and
 * newInstance each build a new presenter, since its constructor takes no arguments.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import dagger.internal.Factory;

public final class AdInsertActivityPresenter_Factory
    implements Factory<AdInsertActivityPresenter> {
  private static final AdInsertActivityPresenter_Factory INSTANCE =
      new AdInsertActivityPresenter_Factory();

  @Override
  public AdInsertActivityPresenter get() {
    return new AdInsertActivityPresenter();
  }

  public static AdInsertActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static AdInsertActivityPresenter newInstance() {
    return new AdInsertActivityPresenter();
  }
}
