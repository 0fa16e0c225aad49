/*
 * Stateless Dagger factory for FireBaseRemoteConfigDataSource, which takes no constructor
 * arguments.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource.remote;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FireBaseRemoteConfigDataSource_Factory implements Factory<FireBaseRemoteConfigDataSource> {
  // The factory keeps no fields, so create() hands out this single instance, yet every get() or
  // newInstance() call still returns a newly constructed data source.
  private static final FireBaseRemoteConfigDataSource_Factory INSTANCE = new FireBaseRemoteConfigDataSource_Factory();

  @Override
  public FireBaseRemoteConfigDataSource get() {
    return new FireBaseRemoteConfigDataSource();
  }

  public static FireBaseRemoteConfigDataSource_Factory create() {
    return INSTANCE;
  }

  public static FireBaseRemoteConfigDataSource newInstance() {
    return new FireBaseRemoteConfigDataSource();
  }
}
