/*
 * Binds CombosFragment's views from an inflated layout. The constructor looks up the RecyclerView,
 * the feedback layout and the retry button, then routes retry clicks to clickRetry. unbind clears
 * those references and the click listener, and a second unbind throws.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class CombosFragment_ViewBinding implements Unbinder {
  private CombosFragment target;

  private View viewRetry;

  public CombosFragment_ViewBinding(final CombosFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.feedback = Utils.findRequiredView(source, R.id.layout_feedback, "field 'feedback'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'clickRetry'");
    viewRetry = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps triggers a single
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CombosFragment target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.feedback = null;

    // Removing the listener stops the retained retry button from calling back into the fragment
    // after unbinding.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
