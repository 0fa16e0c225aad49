/*
 * Hands out the injected Retrofit product source as a ProductDataSource, so callers see only the
 * interface.
 */
package com.oblera.scm.nextgenapp.data.repository.products.datasource

import com.oblera.scm.nextgenapp.data.repository.products.datasource.net.RetrofitProductDataSource

class ProductDataSourceFactory(private val retrofitProductDataSource: RetrofitProductDataSource) {

  fun provideApiDataSource(): ProductDataSource {
    return retrofitProductDataSource
  }
}
