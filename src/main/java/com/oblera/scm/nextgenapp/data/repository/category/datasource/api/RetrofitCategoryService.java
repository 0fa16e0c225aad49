/*
 * Retrofit endpoints for the two category lists; each GET returns a wrapper entity whose list the
 * API source unwraps and caches.
 */
package com.oblera.scm.nextgenapp.data.repository.category.datasource.api;

import com.oblera.scm.nextgenapp.data.entity.category.CategoryFilterResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.category.CategoryInsertResponseEntity;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface RetrofitCategoryService {

    @GET("public/categories/insert")
    Single<CategoryInsertResponseEntity> getCategoriesAdInsert();

    @GET("public/categories/filter")
    Single<CategoryFilterResponseEntity> getCategoriesFilter();

}
