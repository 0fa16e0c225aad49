/*
 * Shows the category list and returns the user's choice to the hosting activity as an intent
 * result. The presenter loads the categories and calls populateCategories, whose listener sends
 * taps back to the presenter, which answers through one of the setResult overloads.
 * temporalCategory links the two steps: once it is set, a category result is held back so that the
 * later subcategory result can carry both values.
 */
package com.oblera.scm.nextgenapp.presentation.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.presentation.category.adapter.CategoryAdapter;
import com.oblera.scm.nextgenapp.presentation.core.RecyclerBaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

public class CategoryFragment extends RecyclerBaseFragment implements CategoryContract.View {

    public static final String RESULT_CATEGORY = "result-category";
    public static final String RESULT_SUBCATEGORY = "result-subcategory";

    CategoryPresenter presenter;

    /**
     * Set only by setCategoryHandler and never cleared, so once it is non-null every later
     * category result is held back, including one from onCategorySelected.
     */
    private CategoryModel temporalCategory = null;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so that the presenter field is set before any
        // lifecycle code can reach it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public static CategoryFragment newInstance() {
        Bundle bundle = new Bundle();
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public void populateCategories(List<CategoryModel> categories) {
        setAdapter(new CategoryAdapter(categories, new CategoryListener() {
            @Override
            public void onCategorySelected(CategoryModel category) {
                presenter.selectCategory(category);
            }

            @Override
            public void onSubcategorySelected(SubCategoryModel subcategory) {
                presenter.selectSubcategory(subcategory);
            }

            @Override
            public void setCategoryHandler(CategoryModel category) {
                // The category is recorded first because the presenter answers synchronously with
                // setResult(category), which must already see it in order to skip finishing.
                temporalCategory = category;
                presenter.selectCategory(category);
            }
        }));

    }

    @Override
    public void setResult(CategoryModel category) {
        // A category chosen with its subcategories pending is returned together with the subcategory
        if (temporalCategory != null) return;

        final Intent intent = new Intent();
        intent.putExtra(RESULT_CATEGORY, category);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void setResult(SubCategoryModel subcategory) {
        final Intent intent = new Intent();
        intent.putExtra(RESULT_SUBCATEGORY, subcategory);
        // Carries temporalCategory, which is still null if no setCategoryHandler call came first;
        // after that call, both extras are returned together.
        intent.putExtra(RESULT_CATEGORY,temporalCategory);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    protected void onPreparePresenter() {
        super.onPreparePresenter();
        initializePresenter();
    }

    private void initializePresenter() {
        // setView must come before initialize, because initialize loads the categories and reaches
        // the view through getView immediately.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    public boolean activatePullToRefresh() {
        return PULL_TO_REFRESH_ENABLED;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending category request and detaches the view, so that a late response is
        // not delivered to this fragment.
        presenter.destroy();
    }

    private static final boolean PULL_TO_REFRESH_ENABLED = false;

}
