/*
 * Links the child views of an AdGridItemView to its fields. The constructor looks each view up by
 * id in a source view and casts it to the field's type, and unbind clears them again.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class AdGridItemView_ViewBinding implements Unbinder {
    private AdGridItemView target;

    public AdGridItemView_ViewBinding(AdGridItemView target) {
        // Searches the target itself, for when the child views are already inside it.
        this(target, target);
    }

    public AdGridItemView_ViewBinding(AdGridItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type; the
        // quoted field name goes into that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.row_ad_title, "field 'mTitle'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.row_ad_location, "field 'mLocation'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.row_ad_date, "field 'mDate'", TextView.class);
        target.mSaveAd = Utils.findRequiredViewAsType(source, R.id.save_ad, "field 'mSaveAd'", ImageView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.row_ad_thumbnail, "field 'mImageView'", ImageView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.row_ad_price, "field 'mPrice'", TextView.class);
        target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabelText'", TextView.class);
        target.mLabelProText = Utils.findRequiredViewAsType(source, R.id.label_pro, "field 'mLabelProText'", TextView.class);
    }

    @Override
    public void unbind() {
        AdGridItemView target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLocation = null;
        target.mDate = null;
        target.mSaveAd = null;
        target.mImageView = null;
        target.mPrice = null;
        target.mLabelText = null;
        target.mLabelProText = null;
    }
}
