/*
 * Dagger factory for AdImageAdapter. create() hands out one shared factory, and each get() or
 * newInstance() call builds a new adapter through its no-argument constructor.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import dagger.internal.Factory;

public final class AdImageAdapter_Factory implements Factory<AdImageAdapter> {
  private static final AdImageAdapter_Factory INSTANCE = new AdImageAdapter_Factory();

  @Override
  public AdImageAdapter get() {
    return new AdImageAdapter();
  }

  public static AdImageAdapter_Factory create() {
    return INSTANCE;
  }

  public static AdImageAdapter newInstance() {
    return new AdImageAdapter();
  }
}
