/*
 * Dagger module for the view mappers of the upselling product screens. The price and label mappers
 * are built first and then handed into the product mapper, and all three are held once per
 * activity scope.
 */
package com.oblera.scm.nextgenapp.di.products

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper
import dagger.Module
import dagger.Provides

@Module
class ProductMapperActivitiesModule {

    @PerActivity
    @Provides
    fun providePriceViewMapper() = PriceViewMapper()

    @PerActivity
    @Provides
    fun provideLabelViewMapper() = LabelViewMapper()

    /**
     * Injects the scoped price and label instances, so this mapper shares them with anything else
     * in the same activity.
     */
    @PerActivity
    @Provides
    fun provideProductViewMapper(priceViewMapper: PriceViewMapper, labelViewMapper: LabelViewMapper) =
        ProductViewMapper(priceViewMapper, labelViewMapper)
}
