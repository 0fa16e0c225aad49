/*
 * Wires a CombosViewHolder to the views inside its item layout and undoes that wiring. The
 * constructor looks up each required view by id in the source view, casts it and stores it in the
 * holder's fields. It also attaches a debounced click listener to the buy card that calls the
 * holder's clickBuy. unbind clears those fields and detaches the listener, and it works once per
 * binding: a second call finds target null and throws.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class CombosViewHolder_ViewBinding implements Unbinder {
  private CombosViewHolder target;

  /**
   * Keeps the buy view so unbind can still remove its click listener after target.btnBuy has been
   * set to null.
   */
  private View view7f0b0096;

  @UiThread
  public CombosViewHolder_ViewBinding(final CombosViewHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", AppCompatTextView.class);
    target.efficiency = Utils.findRequiredViewAsType(source, R.id.product_efficiency, "field 'efficiency'", AppCompatTextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.product_detail, "field 'detail'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_button_price, "field 'price'", AppCompatTextView.class);
    // The buy view is found as a plain View first because it both fills btnBuy and receives the
    // click listener. The description string names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_product_buy, "field 'btnBuy' and method 'clickBuy'");
    target.btnBuy = Utils.castView(view, R.id.btn_product_buy, "field 'btnBuy'", CardView.class);
    view7f0b0096 = view;
    // Taps go through ButterKnife's debouncing listener, so a rapid second tap is dropped instead
    // of calling clickBuy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuy();
      }
    });
    target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.product_combos_label_title, "field 'labelTitle'", AppCompatTextView.class);
    target.recyclerViewLabels = Utils.findRequiredViewAsType(source, R.id.recycler_view_products_label, "field 'recyclerViewLabels'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombosViewHolder target = this.target;
    // Clearing target first makes unbind single-use; a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.efficiency = null;
    target.detail = null;
    target.price = null;
    target.btnBuy = null;
    target.footer = null;
    target.labelTitle = null;
    target.recyclerViewLabels = null;

    // Detaching the listener stops a later tap on this view from reaching a holder whose fields
    // are now null.
    view7f0b0096.setOnClickListener(null);
    view7f0b0096 = null;
  }
}
