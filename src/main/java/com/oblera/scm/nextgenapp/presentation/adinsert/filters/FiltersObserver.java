/*
 * Relays the filters use case outcome to the view. A result and an error both hide the progress
 * first. A null model or an error then shows the retry and error states, while a non-null model
 * goes to showFilters.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.FiltersModel;

public class FiltersObserver extends UseCaseObserver<FiltersModel> {

  private FiltersContract.View view;

  public FiltersObserver(FiltersContract.View view) {
    this.view = view;
  }

  @Override public void onNext(FiltersModel filtersModel) {
    super.onNext(filtersModel);
    view.showProgress(false);

    if(filtersModel == null) {
      view.showRetry(true);
      view.showGetFiltersError(true);
      return;
    }
    view.showFilters(filtersModel);
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    view.showProgress(false);
    view.showGetFiltersError(true);
    view.showRetry(true);
  }

  @Override public void onComplete() {
    super.onComplete();
  }
}
