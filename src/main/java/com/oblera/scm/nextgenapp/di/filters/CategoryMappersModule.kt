/*
 * Builds the category mapping chain for an activity scope. One FilterValueModelToEntity instance
 * is shared by SubCategoryModelToEntity and CategoryModelToEntity, and CategoryModelToEntity also
 * wraps the sub-category mapper.
 */
package com.oblera.scm.nextgenapp.di.filters

import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity
import com.oblera.scm.nextgenapp.data.mapper.category.SubCategoryModelToEntity
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import dagger.Module
import dagger.Provides

@Module
class CategoryMappersModule {
    @Provides
    @PerActivity
    fun provideFilterValueModelToEntity() : FilterValueModelToEntity {
        return FilterValueModelToEntity()
    }

    @Provides
    @PerActivity
    fun provideSubCategoryModelToEntity(filterValueModelToEntity: FilterValueModelToEntity)
        : SubCategoryModelToEntity {
        return SubCategoryModelToEntity(filterValueModelToEntity)
    }

    /**
     * This provider uses an expression body, so Dagger binds the inferred type
     * CategoryModelToEntity. Changing the constructor call changes the bound type.
     */
    @Provides
    @PerActivity
    fun provideCategoryModelToEntity(subCategoryModelToEntity: SubCategoryModelToEntity,
                                     filterValueModelToEntity: FilterValueModelToEntity) = CategoryModelToEntity(subCategoryModelToEntity,filterValueModelToEntity)
}
