/*
 * Supplies the activity-scoped CategoryPresenter, built around a GetCategoriesUseCase that the
 * component's graph must be able to supply.
 */
package com.oblera.scm.nextgenapp.di.filters

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase
import com.oblera.scm.nextgenapp.presentation.category.CategoryPresenter
import dagger.Module
import dagger.Provides

@Module
class CategoryActivityModule {

    @Provides
    @PerActivity
    fun provideCategoryPresenter(categoryList: GetCategoriesUseCase)
        : CategoryPresenter {
        return CategoryPresenter(categoryList)
    }
}
