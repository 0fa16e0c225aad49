/*
 * An abstract frame for ad cells: the constructors call init, which inflates the subclass's layout
 * through setupView and adds it as the only child. populate then stores a ListItem, sets the
 * enabled state and calls the subclass's bindData to fill it.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.ListItem;

public abstract class DynamicAdView extends FrameLayout {

    @SuppressWarnings("unused")
    private static String TAG = DynamicAdView.class.getSimpleName();
    protected ListItem<AdDetailsApiModel> mItem;

    public DynamicAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicAdView(Context context) {
        super(context);
        init();
    }

    public ListItem<AdDetailsApiModel> getItem() {
        return mItem;
    }

    public abstract void bindData(ListItem<AdDetailsApiModel> item, String phoneNumber);

    public void populate(ListItem<AdDetailsApiModel> item, boolean enabled,
                  String phoneNumber) {
        mItem = item;
        // Enabled only when the item and its model are both present and the caller passes true;
        // for example a null model disables the view even with enabled set to true.
        this.setEnabled((mItem != null && mItem.getModel() != null) && enabled);
        if ((mItem != null) && (mItem.getModel() != null)) {
            bindData(item, phoneNumber);
        }
    }

    /**
     * Unlike the three-argument form, this neither stores the item in mItem nor checks it for
     * null, and it passes a null phone number.
     */
    public void populate(ListItem<AdDetailsApiModel> item) {
        this.bindData(item, null);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // setupView runs inside the superclass constructor, before any subclass field
        // initializers, so implementations must not depend on subclass fields.
        addView(setupView(inflater));
    }

    protected abstract View setupView(LayoutInflater inflater);

}
