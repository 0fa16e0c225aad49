/*
 * Dagger factory for FilterValuesListMapper that keeps one static factory for create() and
 * constructs a new mapper on every get() or newInstance() call.
 */
package com.oblera.scm.nextgenapp.data.mapper.filters;

import dagger.internal.Factory;

public final class FilterValuesListMapper_Factory implements Factory<FilterValuesListMapper> {
  private static final FilterValuesListMapper_Factory INSTANCE =
      new FilterValuesListMapper_Factory();

  @Override
  public FilterValuesListMapper get() {
    return new FilterValuesListMapper();
  }

  public static FilterValuesListMapper_Factory create() {
    return INSTANCE;
  }

  public static FilterValuesListMapper newInstance() {
    return new FilterValuesListMapper();
  }
}
