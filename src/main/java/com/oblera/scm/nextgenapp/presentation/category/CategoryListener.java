/*
 * Callbacks the category list uses to report taps; setCategoryHandler marks a category whose
 * subcategory choice is still to come.
 */
package com.oblera.scm.nextgenapp.presentation.category;

import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;

public interface CategoryListener {

    void onCategorySelected(CategoryModel category);

    void onSubcategorySelected(SubCategoryModel subcategory);

    void setCategoryHandler(CategoryModel category);

}
