/*
 * Connects ChoosePaymentFragment to its layout. The constructor finds both required card views,
 * assigns them to paymentKhipu and paymentTransbank, and wires each one through a debouncing
 * listener to khipuPaymentSelected or transbankPaymentSelected. unbind clears these fields and
 * listeners and can run only once.
 */
package com.oblera.scm.nextgenapp.payment.ui.choosepayment;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class ChoosePaymentFragment_ViewBinding implements Unbinder {
  private ChoosePaymentFragment target;

  private View khipuPaymentView;

  private View transbankPaymentView;

  public ChoosePaymentFragment_ViewBinding(final ChoosePaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.payment_khipu, "field 'paymentKhipu' and method 'khipuPaymentSelected'");
    target.paymentKhipu = Utils.castView(view, R.id.payment_khipu, "field 'paymentKhipu'", CardView.class);
    khipuPaymentView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs, so a
    // quick double tap normally fires one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.khipuPaymentSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_transbank, "field 'paymentTransbank' and method 'transbankPaymentSelected'");
    target.paymentTransbank = Utils.castView(view, R.id.payment_transbank, "field 'paymentTransbank'", CardView.class);
    transbankPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.transbankPaymentSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePaymentFragment target = this.target;
    // Because target is set to null first, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentKhipu = null;
    target.paymentTransbank = null;

    // Removing the listeners drops the views' references to the fragment through the click
    // callbacks.
    khipuPaymentView.setOnClickListener(null);
    khipuPaymentView = null;
    transbankPaymentView.setOnClickListener(null);
    transbankPaymentView = null;
  }
}
