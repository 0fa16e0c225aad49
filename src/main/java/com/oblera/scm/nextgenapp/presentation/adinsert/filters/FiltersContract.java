/*
 * Groups the filters screen contracts: the View the presenter drives with results and progress,
 * error and retry states, an empty event-bus group, and the user action that reloads filters.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

import com.oblera.scm.nextgenapp.domain.model.FiltersModel;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public interface FiltersContract {

  interface View extends Presenter.View {

    void showFilters(FiltersModel filtersModel);

    void showGetFiltersError(boolean show);

    void showProgress(boolean show);

    void showRetry(boolean show);
  }

  interface EventBusActions {

  }


  interface UserInteractionListener {

    void loadFilters();
  }
}
