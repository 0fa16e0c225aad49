/*
 * Dagger module that builds the bump-products presenter around its product-list use case, keeping
 * one instance per activity scope.
 */
package com.oblera.scm.nextgenapp.di.products

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.product.GetBumpProductList
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpPresenter
import dagger.Module
import dagger.Provides

@Module
class BumpActivityModule {
    @PerActivity
    @Provides
    fun bindBumpPresenter(bumpProductList: GetBumpProductList): BumpPresenter = BumpPresenter(bumpProductList)
}
