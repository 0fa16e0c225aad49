/*
 * Source of raw category entity lists for two uses, ad insertion and filtering, each delivered as
 * a Single.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource;

import com.oblera.scm.nextgenapp.data.entity.category.CategoryEntity;

import io.reactivex.Single;

import java.util.List;

public interface CategoryDataSource {

    Single<List<CategoryEntity>> getCategoryListAdInsert();
    Single<List<CategoryEntity>> getCategoryListFilter();

}
