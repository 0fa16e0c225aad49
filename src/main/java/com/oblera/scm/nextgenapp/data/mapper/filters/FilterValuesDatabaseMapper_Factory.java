/*
 * Dagger factory for FilterValuesDatabaseMapper: create() returns one shared factory instance,
 * while get() and newInstance() each build a new mapper with the no-argument constructor.
 */
package com.oblera.scm.nextgenapp.data.mapper.filters;

import dagger.internal.Factory;

public final class FilterValuesDatabaseMapper_Factory
    implements Factory<FilterValuesDatabaseMapper> {
  private static final FilterValuesDatabaseMapper_Factory INSTANCE =
      new FilterValuesDatabaseMapper_Factory();

  @Override
  public FilterValuesDatabaseMapper get() {
    return new FilterValuesDatabaseMapper();
  }

  public static FilterValuesDatabaseMapper_Factory create() {
    return INSTANCE;
  }

  public static FilterValuesDatabaseMapper newInstance() {
    return new FilterValuesDatabaseMapper();
  }
}
