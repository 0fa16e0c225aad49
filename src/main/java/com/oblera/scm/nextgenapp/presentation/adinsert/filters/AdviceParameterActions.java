/*
 * Callback the filters list uses to request an advice message for a category.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

public interface AdviceParameterActions {

  void showAdvice(String value, String categoryCode);

}
