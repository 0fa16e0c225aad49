/*
 * Shows one label as a radio button and reports a tap with the adapter position it was last bound
 * to. populateLabel must run before a tap so that currentPosition matches the shown label.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.labels;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.oblera.scm.nextgenapp.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.presentation.products.upselling.model.LabelView;

import timber.log.Timber;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.btn_product_label)
    AppCompatRadioButton label;
    private LabelActionListener actionListener;
    private int currentPosition;

    public LabelViewHolder(View view, LabelActionListener actionListener) {
        super(view);
        ButterKnife.bind(this, view);
        this.actionListener = actionListener;
    }

    public void populateLabel(LabelView labelView, int position) {
        currentPosition = position;
        label.setText(labelView.getLabel());
    }

    /**
     * The checked state follows the enabled flag here; the adapter calls setChecked right
     * afterwards to set the real selection.
     */
    public void setEnabled(boolean isEnabled) {
        label.setChecked(isEnabled);
        label.setClickable(isEnabled);
        label.setEnabled(isEnabled);
    }

    public void setChecked(boolean isChecked) {
        label.setChecked(isChecked);
    }

    /**
     * Passes only the position; the listener looks up the label code itself.
     */
    @OnClick(R.id.btn_product_label)
    void clickProductLabel() {
        actionListener.onLabelSelected(currentPosition);
        Timber.d("Click product label");
    }
}
