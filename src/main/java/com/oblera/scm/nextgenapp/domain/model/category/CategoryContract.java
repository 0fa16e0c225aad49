/*
 * Read-only category view that SubCategoryModel implements, so callers need not depend on the
 * concrete class.
 */
package com.oblera.scm.nextgenapp.domain.model.category;

import com.oblera.scm.nextgenapp.domain.model.FilterValueModel;

public interface CategoryContract {
    String getCode();

    String getLabel();

    String getIcon();

    int getMaxImages();

    String getRegionPickerLevel();

    FilterValueModel getFilterValue();
}
