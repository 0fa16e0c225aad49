/*
 * Exposes category lists as domain models. Each call asks the data source factory for either the
 * cache or the network source, fetches that source's entity list, and converts it with the
 * mapper's reverseMap. The source is picked anew on every call, so cache freshness is checked each
 * time rather than once at construction.
 */
package com.oblera.scm.nextgenapp.data.repository.category;

import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository;

import io.reactivex.Single;

import java.util.List;

public class CategoryDataRepository implements CategoryRepository {

    private final CategoryDataSourceFactory categoryDataSourceFactory;
    private final CategoryModelToEntity categoryMapper;

    public CategoryDataRepository(CategoryDataSourceFactory categoryDataSourceFactory,
                                  CategoryModelToEntity categoryMapper) {
        this.categoryDataSourceFactory = categoryDataSourceFactory;
        this.categoryMapper = categoryMapper;
    }

    @Override
    public Single<List<CategoryModel>> getCategoriesAdInsert() {
        // The factory lookup runs when this method is called, not when the Single is subscribed,
        // so a cache that expires in between is still read as the chosen source.
        return categoryDataSourceFactory.provideDataSourceFor(CategoryDataSourceFactory.Type.AD_INSERT)
                .getCategoryListAdInsert()
                .map(categoryMapper::reverseMap);
    }

    @Override
    public Single<List<CategoryModel>> getCategoriesFilter() {
        return categoryDataSourceFactory.provideDataSourceFor(CategoryDataSourceFactory.Type.FILTER)
                .getCategoryListFilter()
                .map(categoryMapper::reverseMap);
    }
}
