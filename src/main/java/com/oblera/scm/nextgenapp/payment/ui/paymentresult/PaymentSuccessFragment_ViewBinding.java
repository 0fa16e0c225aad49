/*
 * Connects the success fragment's annotated fields to views inside the inflated root, and routes
 * btn_back clicks to clickBack through a debouncing listener. Every lookup is required, so the
 * layout must contain each listed id, and btn_back must be castable to AppCompatButton. unbind
 * reverses all of this: it nulls the fragment's view fields and the listener so that the views are
 * not held after teardown.
 */
package com.oblera.scm.nextgenapp.payment.ui.paymentresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class PaymentSuccessFragment_ViewBinding implements Unbinder {
  private com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentSuccessFragment target;

  private View backButton;

  @UiThread
  public PaymentSuccessFragment_ViewBinding(
      final com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.bodyBump = Utils.findRequiredView(source, R.id.payment_success_body_bump, "field 'bodyBump'");
    target.bodyAutoFact = Utils.findRequiredView(source, R.id.payment_success_body_auto_fact, "field 'bodyAutoFact'");
    target.bodyInsertingFee = Utils.findRequiredView(source, R.id.payment_success_body_inserting_fee, "field 'bodyInsertingFee'");
    // The same btn_back view serves as both the btnBack field and the click source. It is looked
    // up once and kept in backButton so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatButton.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack();
      }
    });
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewSubject = Utils.findRequiredViewAsType(source, R.id.textViewSubject, "field 'textViewSubject'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the fields can still be cleared after this.target is nulled; a
    // repeated unbind throws at the null check.
    com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyBump = null;
    target.bodyAutoFact = null;
    target.bodyInsertingFee = null;
    target.btnBack = null;
    target.textViewName = null;
    target.textViewSubject = null;
    target.textViewPrice = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
