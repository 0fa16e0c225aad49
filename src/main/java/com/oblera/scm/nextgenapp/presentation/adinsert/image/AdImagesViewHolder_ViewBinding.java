/*
 * Binds the holder's five views by id from the item view and sends clicks on the item view itself
 * to the holder's onClick. unbind nulls those fields and removes the listener, and a second unbind
 * throws.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.DoubleArcProgress;
import com.oblera.scm.nextgenapp.ui.views.ProgressImageView;

public class AdImagesViewHolder_ViewBinding implements Unbinder {
  private AdImagesViewHolder target;

  private View viewSource;

  public AdImagesViewHolder_ViewBinding(final AdImagesViewHolder target, View source) {
    this.target = target;

    View view;
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressImage'", ProgressImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'progressBar'", ProgressWheel.class);
    target.progressDoubleArc = Utils.findRequiredViewAsType(source, R.id.double_arc_progress, "field 'progressDoubleArc'", DoubleArcProgress.class);
    // The listener sits on the root source view, and onClick compares the clicked view with
    // itemView, so clicks get through only when source is the holder's itemView.
    view = source;
    viewSource = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just handled,
    // so rapid taps don't fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdImagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.image = null;
    target.progressImage = null;
    target.progressBar = null;
    target.progressDoubleArc = null;

    // viewSource is kept only so unbind can detach the listener, which would otherwise still hold
    // the holder.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
