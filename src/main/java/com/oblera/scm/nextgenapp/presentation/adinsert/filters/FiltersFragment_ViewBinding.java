/*
 * Binds the fragment's filters list from the inflated view and later releases it. The constructor
 * looks up R.id.filters_list as a FiltersListView and fails if it is absent. unbind clears that
 * field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.FiltersListView;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  @UiThread
  public FiltersFragment_ViewBinding(FiltersFragment target, View source) {
    this.target = target;

    target.dynamicFieldsList = Utils.findRequiredViewAsType(source, R.id.filters_list, "field 'dynamicFieldsList'", FiltersListView.class);
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicFieldsList = null;
  }
}
