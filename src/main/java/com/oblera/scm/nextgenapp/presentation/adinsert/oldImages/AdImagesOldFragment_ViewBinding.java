/*
 * Binds the fragment's strip and label fields to views in the inflated layout and clears them
 * again on unbind.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.HorizontalListView;

public class AdImagesOldFragment_ViewBinding implements Unbinder {
  private AdImagesOldFragment target;

  public AdImagesOldFragment_ViewBinding(AdImagesOldFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, naming the field in the message.
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.ad_media_container, "field 'mediaContainer'", HorizontalListView.class);
    target.mediaLabel = Utils.findRequiredViewAsType(source, R.id.media_label, "field 'mediaLabel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AdImagesOldFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch either view field until it is bound again.
    target.mediaContainer = null;
    target.mediaLabel = null;
  }
}
