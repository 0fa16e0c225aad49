/*
 * Connects an AdListItemView to the views under a given root. The constructor looks up each
 * required child by id and assigns it to the matching field of the target. It also attaches
 * debounced click listeners that forward taps on the delete button and the removed overlay to the
 * target's clickDeleteAd and clickRemovedOverlay. The two clickable views are kept here so unbind
 * can detach their listeners after nulling every bound field. Binding happens once per target, and
 * unbind may be called only once afterwards.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class AdListItemView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private AdListItemView target;

  /**
   * Held only so unbind can remove the click listener, which captures the target.
   */
  private View viewDeleteAd;

  private View viewRemovedOverlay;

  /**
   * Uses the target itself as the root, so its own child views are searched.
   */
  public AdListItemView_ViewBinding(AdListItemView target) {
    this(target, target);
  }

  public AdListItemView_ViewBinding(final AdListItemView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception carrying the quoted field description if the id
    // is absent from source or the view has a different type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.row_ad_thumbnail, "field 'mImageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.row_ad_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.row_ad_price, "field 'mPrice'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.row_ad_location, "field 'mLocation'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.row_ad_date, "field 'mDate'", TextView.class);
    // The uncast view stays in view so it can be stored and given a listener after the cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.delete_ad, "field 'mDeleteButton' and method 'clickDeleteAd'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_ad, "field 'mDeleteButton'", ImageView.class);
    viewDeleteAd = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not call clickDeleteAd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeleteAd();
      }
    });
    target.mSaveAd = Utils.findRequiredViewAsType(source, R.id.save_ad, "field 'mSaveAd'", ImageView.class);
    target.mRemovedBadge = Utils.findRequiredViewAsType(source, R.id.removed_badge, "field 'mRemovedBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.removed_overlay, "field 'mRemovedOverlay' and method 'clickRemovedOverlay'");
    // The overlay is bound as a plain View, so no cast is needed.
    target.mRemovedOverlay = view;
    viewRemovedOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRemovedOverlay();
      }
    });
    target.mLabelProText = Utils.findRequiredViewAsType(source, R.id.label_pro, "field 'mLabelProText'", TextView.class);
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabelText'", TextView.class);
    target.inmoDetails = Utils.findRequiredViewAsType(source, R.id.inmoDetails, "field 'inmoDetails'", LinearLayout.class);
    target.textBathroom = Utils.findRequiredViewAsType(source, R.id.text_bathrooms, "field 'textBathroom'", TextView.class);
    target.textBedroom = Utils.findRequiredViewAsType(source, R.id.text_bedrooms, "field 'textBedroom'", TextView.class);
    target.textExpands = Utils.findRequiredViewAsType(source, R.id.text_expands, "field 'textExpands'", TextView.class);
    target.textUsers = Utils.findRequiredViewAsType(source, R.id.text_users, "field 'textUsers'", TextView.class);
    target.carsDetails = Utils.findRequiredViewAsType(source, R.id.autoDetails, "field 'carsDetails'", LinearLayout.class);
    target.textYear = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'textYear'", TextView.class);
    target.textMileage = Utils.findRequiredViewAsType(source, R.id.text_mileage, "field 'textMileage'", TextView.class);
    target.textTranmission = Utils.findRequiredViewAsType(source, R.id.text_transmission, "field 'textTranmission'", TextView.class);
  }

  @Override
  public void unbind() {
    AdListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mLocation = null;
    target.mDate = null;
    target.mDeleteButton = null;
    target.mSaveAd = null;
    target.mRemovedBadge = null;
    target.mRemovedOverlay = null;
    target.mLabelProText = null;
    target.mLabelText = null;
    target.inmoDetails = null;
    target.textBathroom = null;
    target.textBedroom = null;
    target.textExpands = null;
    target.textUsers = null;
    target.carsDetails = null;
    target.textYear = null;
    target.textMileage = null;
    target.textTranmission = null;

    // Removing the listeners drops the anonymous classes' reference to the old target.
    viewDeleteAd.setOnClickListener(null);
    viewDeleteAd = null;
    viewRemovedOverlay.setOnClickListener(null);
    viewRemovedOverlay = null;
  }
}
