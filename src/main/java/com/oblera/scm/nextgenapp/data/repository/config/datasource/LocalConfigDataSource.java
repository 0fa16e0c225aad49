/*
 * Contract for local configuration that emits the payment delivery URL for a given locale.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource;

import io.reactivex.Single;

public interface LocalConfigDataSource {

  Single<String> getPaymentDeliveryUrl(String locale);
}
