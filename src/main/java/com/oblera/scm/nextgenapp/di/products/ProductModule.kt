/*
 * Dagger module that chains the product data layer: the API config feeds the Retrofit data source,
 * which feeds the source factory, which backs the repository.
 */
package com.oblera.scm.nextgenapp.di.products

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.repository.products.ProductDataRepository
import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.products.datasource.net.RetrofitProductDataSource
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository
import dagger.Module
import dagger.Provides

@Module
class ProductModule {

    @Provides
    fun provideRetrofitProductDataSource(baseApiConfig: BaseApiConfig) =
        RetrofitProductDataSource(baseApiConfig)

    @Provides
    fun provideProductDataSourceFactory(
        retrofitProductDataSource: RetrofitProductDataSource
    ) = ProductDataSourceFactory(retrofitProductDataSource)

    /**
     * No scope annotation here or above, so Dagger rebuilds the data source, factory and
     * repository every time a ProductRepository is requested.
     */
    @Provides
    fun provideProductRepository(
        productDataSourceFactory: ProductDataSourceFactory
    ): ProductRepository = ProductDataRepository(productDataSourceFactory)

}
