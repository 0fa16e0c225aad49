/*
 * Binds the three views UpSellingFragment needs from its inflated layout and clears them again on
 * unbind. Each lookup is a required one, so a layout missing any of these ids fails when binding.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class UpSellingFragment_ViewBinding implements Unbinder {
  private UpSellingFragment target;

  public UpSellingFragment_ViewBinding(UpSellingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.feedback = Utils.findRequiredView(source, R.id.layout_feedback, "field 'feedback'");
    target.upSelling = Utils.findRequiredView(source, R.id.upselling, "field 'upSelling'");
  }

  @Override
  public void unbind() {
    UpSellingFragment target = this.target;
    // Unbinding twice is treated as an error; target is set to null first so a later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.feedback = null;
    target.upSelling = null;
  }
}
