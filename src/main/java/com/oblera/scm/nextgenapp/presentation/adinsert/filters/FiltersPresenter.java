/*
 * Loads filters for its view through GetFiltersUseCase. initialize starts a load at once, so
 * setView has to be called first. loadFilters shows progress, then runs the use case with empty
 * params and a FiltersObserver bound to the current view, which reports the outcome back. destroy
 * clears the view and disposes both use cases.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class FiltersPresenter extends Presenter<FiltersContract.View> implements FiltersContract.UserInteractionListener {

  private GetFiltersCarBrandUseCase getFiltersCarBrandUseCase;
  private GetFiltersUseCase getFiltersUseCase;

  public FiltersPresenter(GetFiltersCarBrandUseCase getFiltersCarBrandUseCase,
      GetFiltersUseCase getFiltersUseCase) {
    this.getFiltersCarBrandUseCase = getFiltersCarBrandUseCase;
    this.getFiltersUseCase = getFiltersUseCase;
  }

  @Override public void initialize() {
    super.initialize();
    loadFilters();
  }

  @Override public void loadFilters() {
    getView().showProgress(true);
    getFiltersUseCase.execute(new FiltersObserver(getView()), GetFiltersUseCase.Params.empty());
  }

  @Override public void destroy() {
    setView(null);
    getFiltersCarBrandUseCase.dispose();
    getFiltersUseCase.dispose();
  }
}
