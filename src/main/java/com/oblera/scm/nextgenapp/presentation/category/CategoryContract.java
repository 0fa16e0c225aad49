/*
 * Pairs the category screen's view and presenter: the presenter loads categories and turns a
 * selection into a result, while the view shows the list and a progress state and returns the
 * chosen category or subcategory.
 */
package com.oblera.scm.nextgenapp.presentation.category;

import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import java.util.List;

public interface CategoryContract {

    interface View extends Presenter.View {

        void populateCategories(List<CategoryModel> categories);

        void setResult(CategoryModel category);

        void setResult(SubCategoryModel subcategory);

        void setProgressIndicator(boolean active);

    }


    interface CategoryPresenter {

        void loadCategories();

        void selectCategory(CategoryModel category);

        void selectSubcategory(SubCategoryModel subcategory);

    }

}
