/*
 * Connects LabelViewHolder's radio button and routes its taps, after debouncing, to
 * clickProductLabel. The same view serves as both field and click source, so the constructor finds
 * it once and casts it, failing if it is missing or not a radio button. unbind clears the field
 * and the listener and throws if called twice.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.labels;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class LabelViewHolder_ViewBinding implements Unbinder {
  private LabelViewHolder target;

  private View labelView;

  public LabelViewHolder_ViewBinding(final LabelViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_product_label, "field 'label' and method 'clickProductLabel'");
    target.label = Utils.castView(view, R.id.btn_product_label, "field 'label'", AppCompatRadioButton.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProductLabel();
      }
    });
  }

  @Override
  public void unbind() {
    LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;

    labelView.setOnClickListener(null);
    labelView = null;
  }
}
