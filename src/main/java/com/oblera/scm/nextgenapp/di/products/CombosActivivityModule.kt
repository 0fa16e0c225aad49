/*
 * Dagger module that creates the combos presenter from the combo product-list use case, with one
 * instance shared within each activity scope.
 */
package com.oblera.scm.nextgenapp.di.products

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosPresenter
import dagger.Module
import dagger.Provides

@Module
class CombosActivivityModule {
    @PerActivity
    @Provides
    fun bindCombosPresenter(comboProductList: GetComboProductList): CombosPresenter = CombosPresenter(comboProductList)
}
