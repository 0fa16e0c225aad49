/*
 * Supplies category lists as RxJava Singles, one list for filtering and one for ad insertion.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;

import io.reactivex.Single;

import java.util.List;

public interface CategoryRepository {

    Single<List<CategoryModel>> getCategoriesFilter();

    Single<List<CategoryModel>> getCategoriesAdInsert();
}
