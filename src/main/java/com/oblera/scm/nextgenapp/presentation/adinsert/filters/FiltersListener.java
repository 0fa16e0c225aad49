/*
 * Calls the ad-insert form makes on its filters section: hand over the AdActionManager, set,
 * change or clear the category and its filters, set a parameter's label, and check the dynamic
 * fields, with false meaning invalid.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;

public interface FiltersListener {

  void setCategory(CategoryModel category);

  void updateCategory(String categoryCode, String categoryLabel,
      String categoryIcon, int maxImages);

  void setAdActionManager(AdActionManager fetchAdActionManager);

  void clearFilters();

  void updateParameter(String parameterCode, String name);

  boolean validateDynamicFields();

}
