/*
 * Declares an abstract, per-fragment binding method that produces a CategoryFragment.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.category.CategoryFragment;

public abstract class CategoryBinder {

    @PerFragment
    public abstract CategoryFragment bindCategoryFragment();
}
