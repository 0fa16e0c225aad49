/*
 * Dagger factory for AdRecommenderMapper that hands out a single shared factory from create() and
 * builds a new mapper on every get() or newInstance() call.
 */
package com.oblera.scm.nextgenapp.data.mapper.addetail;

import dagger.internal.Factory;

public final class AdRecommenderMapper_Factory implements Factory<AdRecommenderMapper> {
  private static final AdRecommenderMapper_Factory INSTANCE = new AdRecommenderMapper_Factory();

  @Override
  public AdRecommenderMapper get() {
    return new AdRecommenderMapper();
  }

  public static AdRecommenderMapper_Factory create() {
    return INSTANCE;
  }

  public static AdRecommenderMapper newInstance() {
    return new AdRecommenderMapper();
  }
}
