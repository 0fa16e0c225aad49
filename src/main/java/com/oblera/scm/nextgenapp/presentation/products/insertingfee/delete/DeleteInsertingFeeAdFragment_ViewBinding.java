/*
 * Wires the fragment's two buttons through debouncing click listeners, R.id.btn_accept to
 * clickAccept and R.id.btn_cancel to clickCancel. It keeps both views so unbind can detach them.
 * Both views are required, so a layout missing either one fails at bind time.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class DeleteInsertingFeeAdFragment_ViewBinding implements Unbinder {
  private DeleteInsertingFeeAdFragment target;

  private View acceptButton;

  private View cancelButton;

  public DeleteInsertingFeeAdFragment_ViewBinding(final DeleteInsertingFeeAdFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'clickAccept'");
    acceptButton = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap does not call
    // clickAccept twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks made after unbind from reaching the fragment.
    acceptButton.setOnClickListener(null);
    acceptButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
