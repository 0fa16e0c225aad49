/*
 * Loads the ad-insert categories through a use case and passes selections straight back to the
 * view as results. initialize starts the load, so the view must be set first; destroy disposes the
 * request and then clears the view.
 */
package com.oblera.scm.nextgenapp.presentation.category;

import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import timber.log.Timber;

public class CategoryPresenter extends Presenter<CategoryContract.View> implements CategoryContract.CategoryPresenter {

    private GetCategoriesUseCase getCategories;

    public CategoryPresenter(GetCategoriesUseCase getCategories) {
        this.getCategories = getCategories;
    }

    @Override
    public void initialize() {
        super.initialize();
        loadCategories();
    }

    @Override
    public void loadCategories() {
        // Progress is hidden on both success and error, so the indicator does not stay on after
        // the request ends.
        getView().setProgressIndicator(true);

        getCategories
                .execute(new DisposableSingleObserver<List<CategoryModel>>() {
                    @Override
                    public void onSuccess(List<CategoryModel> categories) {
                        getView().setProgressIndicator(false);
                        getView().populateCategories(categories);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().setProgressIndicator(false);
                        // Failures are only logged at debug level; populateCategories is not
                        // called, so the view keeps whatever list it already had, or none.
                        Timber.d(e);
                    }
                }, GetCategoriesUseCase.Params.adInsert());
    }

    @Override
    public void selectCategory(CategoryModel category) {
        getView().setResult(category);
    }

    @Override
    public void selectSubcategory(SubCategoryModel subcategory) {
        getView().setResult(subcategory);
    }

    @Override
    public void destroy() {
        getCategories.dispose();
        setView(null);
    }

}
