/*
 * Dagger module that wraps the inserting-fee product use case in its presenter, so each activity
 * scope reuses the single presenter it creates.
 */
package com.oblera.scm.nextgenapp.di.products

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeePresenter
import dagger.Module
import dagger.Provides

@Module
class InsertingFeeActivityModule {
    @PerActivity
    @Provides
    fun provideInsertingFeePresenter(
        insertingFeeProduct: GetInsertingFeeProduct
    ): InsertingFeePresenter = InsertingFeePresenter(insertingFeeProduct)
}
