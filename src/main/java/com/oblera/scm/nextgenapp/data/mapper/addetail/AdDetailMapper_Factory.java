/*
 * Dagger factory for AdDetailMapper: create() returns the one static factory instance, and both
 * get() and newInstance() construct a fresh mapper on every call.
 */
package com.oblera.scm.nextgenapp.data.mapper.addetail;

import dagger.internal.Factory;

public final class AdDetailMapper_Factory implements Factory<AdDetailMapper> {
  private static final AdDetailMapper_Factory INSTANCE = new AdDetailMapper_Factory();

  @Override
  public AdDetailMapper get() {
    return new AdDetailMapper();
  }

  public static AdDetailMapper_Factory create() {
    return INSTANCE;
  }

  public static AdDetailMapper newInstance() {
    return new AdDetailMapper();
  }
}
