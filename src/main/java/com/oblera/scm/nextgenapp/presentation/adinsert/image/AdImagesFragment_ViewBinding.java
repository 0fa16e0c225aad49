/*
 * Looks up the fragment's media list and label by id inside the given root view and stores them in
 * its fields; unbind clears both fields and can run only once.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class AdImagesFragment_ViewBinding implements Unbinder {
  private AdImagesFragment target;

  public AdImagesFragment_ViewBinding(AdImagesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or holds another view type, so the layout
    // must contain both views.
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.ad_media_container, "field 'mediaContainer'", RecyclerView.class);
    target.mediaLabel = Utils.findRequiredViewAsType(source, R.id.media_label, "field 'mediaLabel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AdImagesFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaContainer = null;
    target.mediaLabel = null;
  }
}
