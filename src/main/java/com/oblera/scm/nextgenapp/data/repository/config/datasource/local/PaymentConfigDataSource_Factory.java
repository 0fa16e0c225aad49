/*
 * Stateless Dagger factory for PaymentConfigDataSource, which needs no dependencies.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource.local;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentConfigDataSource_Factory implements Factory<PaymentConfigDataSource> {
  // One shared factory is enough because it holds no state. create() always returns it, while
  // get() and newInstance() still construct a new data source on each call.
  private static final PaymentConfigDataSource_Factory INSTANCE = new PaymentConfigDataSource_Factory();

  @Override
  public PaymentConfigDataSource get() {
    return new PaymentConfigDataSource();
  }

  public static PaymentConfigDataSource_Factory create() {
    return INSTANCE;
  }

  public static PaymentConfigDataSource newInstance() {
    return new PaymentConfigDataSource();
  }
}
