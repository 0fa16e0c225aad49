/*
 * Dagger factory for HawkLocationCache: create returns one shared factory, while get and
 * newInstance each build a new cache, so instances share data only through Hawk storage.
 */
package com.oblera.scm.nextgenapp.data.repository.location.datasource.cache;

import dagger.internal.Factory;

public final class HawkLocationCache_Factory implements Factory<HawkLocationCache> {
  private static final HawkLocationCache_Factory INSTANCE = new HawkLocationCache_Factory();

  @Override
  public HawkLocationCache get() {
    return new HawkLocationCache();
  }

  public static HawkLocationCache_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link HawkLocationCache#HawkLocationCache} */
  public static HawkLocationCache newInstance() {
    return new HawkLocationCache();
  }
}
