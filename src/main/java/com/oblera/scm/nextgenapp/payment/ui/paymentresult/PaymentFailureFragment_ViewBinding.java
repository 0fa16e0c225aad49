/*
 * Wires the failure fragment's btn_back view to its clickBack method through a debouncing click
 * listener. unbind later removes that listener and drops both references. The constructor is
 * marked for the UI thread, and unbind may run only once per binding.
 */
package com.oblera.scm.nextgenapp.payment.ui.paymentresult;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class PaymentFailureFragment_ViewBinding implements Unbinder {
  private com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentFailureFragment target;

  private View backButton;

  @UiThread
  public PaymentFailureFragment_ViewBinding(
      final com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentFailureFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
