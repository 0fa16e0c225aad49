/*
 * Connects an InsertingFeeFragment to its layout. The constructor finds the progress view, the
 * retry layout and three text views by id and stores them in the fragment. It then hooks the retry
 * and my-ads buttons to clickRetry and clickMyAds through debounced listeners. The two buttons are
 * not fields of the fragment, so their views are kept here for unbind, which nulls the fragment's
 * fields, detaches both listeners and throws on a second call.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class InsertingFeeFragment_ViewBinding implements Unbinder {
  private InsertingFeeFragment target;

  /**
   * Retry button, kept only so unbind can detach its listener.
   */
  private View view7f0b00b5;

  /**
   * My-ads button, kept only so unbind can detach its listener.
   */
  private View view7f0b00ad;

  @UiThread
  public InsertingFeeFragment_ViewBinding(final InsertingFeeFragment target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredView(source, R.id.inserting_fee_progress, "field 'progress'");
    target.retryLayout = Utils.findRequiredView(source, R.id.inserting_fee_retry_layout, "field 'retryLayout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.firstParagraph = Utils.findRequiredViewAsType(source, R.id.body_first_paragraph, "field 'firstParagraph'", AppCompatTextView.class);
    target.secondParagraph = Utils.findRequiredViewAsType(source, R.id.body_second_paragraph, "field 'secondParagraph'", AppCompatTextView.class);
    // The description names only the method because this view fills no field; it is used in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'clickRetry'");
    view7f0b00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_ads, "method 'clickMyAds'");
    view7f0b00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyAds();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsertingFeeFragment target = this.target;
    // Clearing target first makes unbind single-use; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.retryLayout = null;
    target.title = null;
    target.firstParagraph = null;
    target.secondParagraph = null;

    view7f0b00b5.setOnClickListener(null);
    view7f0b00b5 = null;
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
  }
}
