/*
 * Binds a LabelViewHolder's label field to the radio button in its row and sends debounced clicks
 * on it to clickProductLabel. unbind clears the field and the listener, and it throws if called a
 * second time.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos.labels;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class LabelViewHolder_ViewBinding implements Unbinder {
  private LabelViewHolder target;

  /**
   * Held so unbind can detach the click listener after target.label has been set to null.
   */
  private View view7f0b009b;

  @UiThread
  public LabelViewHolder_ViewBinding(final LabelViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_product_label, "field 'label' and method 'clickProductLabel'");
    target.label = Utils.castView(view, R.id.btn_product_label, "field 'label'", AppCompatRadioButton.class);
    view7f0b009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProductLabel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;

    view7f0b009b.setOnClickListener(null);
    view7f0b009b = null;
  }
}
