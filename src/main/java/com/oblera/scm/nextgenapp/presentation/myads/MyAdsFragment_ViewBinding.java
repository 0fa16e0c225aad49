/*
 * Binds the fragment's empty-state layout and publish button to their views and sends publish
 * clicks to clickPublishAd through a debouncing listener. unbind clears both references and the
 * listener, then the base bindings. A second unbind throws because target is already null.
 */
package com.oblera.scm.nextgenapp.presentation.myads;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.core.RecyclerBaseFragment_ViewBinding;

public class MyAdsFragment_ViewBinding extends RecyclerBaseFragment_ViewBinding {
  private MyAdsFragment target;

  private View publishButton;

  public MyAdsFragment_ViewBinding(MyAdsFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string names the field in that error.
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    publishButton = Utils.findRequiredView(source, R.id.button_publish, "method 'clickPublishAd'");
    publishButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublishAd();
      }
    });
  }

  @Override
  public void unbind() {
    MyAdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;

    publishButton.setOnClickListener(null);
    publishButton = null;

    super.unbind();
  }
}
