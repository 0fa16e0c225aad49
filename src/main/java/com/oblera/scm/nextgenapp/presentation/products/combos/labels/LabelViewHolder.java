/*
 * Shows one label as a radio button in a list row and reports taps by position. clickProductLabel
 * passes the position stored by populateLabel to the listener given at construction. The adapter
 * sets the checked and enabled state through setChecked, enableLabel and disableLabel.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos.labels;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.LabelModel;

import timber.log.Timber;

public class LabelViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.btn_product_label) AppCompatRadioButton label;
  /**
   * Position from the last populateLabel call; it stays 0 until then.
   */
  private int mPosition;
  private LabelModel mLabelModel;
  private LabelActionListener actionListener;

  public LabelViewHolder(View itemView, LabelActionListener actionListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.actionListener = actionListener;
  }

  public void populateLabel(LabelModel labelModel, int position) {
    mPosition = position;
    mLabelModel = labelModel;
    label.setText(labelModel.getLabel());
  }

  /**
   * Unchecks the label and blocks taps until enableLabel is called.
   */
  public void disableLabel() {
    label.setChecked(false);
    label.setClickable(false);
    label.setEnabled(false);

  }

  /**
   * Restores tapping but leaves the checked state alone; the caller sets that through setChecked.
   */
  public void enableLabel() {
    label.setClickable(true);
    label.setEnabled(true);
  }

  @OnClick(R.id.btn_product_label)
  void clickProductLabel() {
    // The holder never checks itself here. The listener records the selection, and the rebind that
    // follows sets the checked state of every row.
    actionListener.onLabelSelected(mPosition);
    Timber.d("Click product label");
  }

  public void setChecked(final boolean checked) {
    label.setChecked(checked);
  }
}
