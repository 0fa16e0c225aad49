/*
 * Fills the five view fields of a RecyclerBaseFragment from its inflated layout by id and clears
 * them again on unbind. After unbind, the fragment's null checks on viewSwitcher and
 * swipeRefreshContainer make its methods return early.
 */
package com.oblera.scm.nextgenapp.presentation.core;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.SwipeRefreshContainer;

public class RecyclerBaseFragment_ViewBinding implements Unbinder {
  private RecyclerBaseFragment target;

  @UiThread
  public RecyclerBaseFragment_ViewBinding(RecyclerBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a view of another
    // type; wrapper is looked up untyped as a plain View.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switch, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progress'", ProgressWheel.class);
    target.swipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshContainer'", SwipeRefreshContainer.class);
    target.wrapper = Utils.findRequiredView(source, R.id.wrapper, "field 'wrapper'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerBaseFragment target = this.target;
    // Unbinding twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSwitcher = null;
    target.progress = null;
    target.swipeRefreshContainer = null;
    target.wrapper = null;
  }
}
