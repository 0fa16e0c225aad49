/*
 * Connects UpSellingViewHolder's fields to the views in its row and forwards taps on the row root
 * to its onClick method. The constructor looks up each view by id and fails if one is missing or
 * of another type, so the row layout must contain all eleven ids. unbind nulls the fields, removes
 * the listener and may run only once.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class UpSellingViewHolder_ViewBinding implements Unbinder {
  private UpSellingViewHolder target;

  private View viewSource;

  public UpSellingViewHolder_ViewBinding(final UpSellingViewHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", AppCompatTextView.class);
    target.efficiency = Utils.findRequiredViewAsType(source, R.id.product_efficiency, "field 'efficiency'", AppCompatTextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.product_detail, "field 'detail'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'price'", AppCompatTextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.product_price_label, "field 'priceLabel'", AppCompatTextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayout'", LinearLayout.class);
    target.productStatus = Utils.findRequiredViewAsType(source, R.id.product_status, "field 'productStatus'", AppCompatRadioButton.class);
    // footer is kept as a plain View, so no type check is made for it.
    target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.product_combos_label_title, "field 'labelTitle'", AppCompatTextView.class);
    target.recyclerViewLabels = Utils.findRequiredViewAsType(source, R.id.recycler_view_products_label, "field 'recyclerViewLabels'", RecyclerView.class);
    target.labelRecommended = Utils.findRequiredViewAsType(source, R.id.product_label_recommended, "field 'labelRecommended'", LinearLayout.class);
    // The click target is the row root itself, which is why onClick compares its argument with
    // itemView.
    view = source;
    viewSource = view;
    // Debouncing ignores further taps that arrive right after one it has just passed on, so a
    // quick double tap cannot report a product twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpSellingViewHolder target = this.target;
    // A second call throws, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.efficiency = null;
    target.detail = null;
    target.price = null;
    target.priceLabel = null;
    target.productLayout = null;
    target.productStatus = null;
    target.footer = null;
    target.labelTitle = null;
    target.recyclerViewLabels = null;
    target.labelRecommended = null;

    // Removing the listener stops the row root from holding a reference to the holder through it.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
