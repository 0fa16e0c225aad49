/*
 * Lists labels as single-choice radio rows and tracks which one is selected. A tap reaches the
 * adapter's own listener, which stores the position and rebinds every row. onBindViewHolder then
 * checks only the selected row and enables or disables all rows from the enabled flag.
 * getSelectedLabelCode turns the selected position into that label's code, or returns null while
 * nothing is chosen.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos.labels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.LabelModel;

import java.util.ArrayList;
import java.util.List;

public class LabelsAdapter extends RecyclerView.Adapter<LabelViewHolder> {

  private static final int NO_ITEM_SELECTED = -1;

  private List<LabelModel> labelModelList;
  private int selectedLabelPosition = NO_ITEM_SELECTED;
  private boolean enabled = false;
  /**
   * A full rebind is what unchecks the previously selected row, since holders never uncheck
   * themselves.
   */
  private LabelActionListener actionListener = selectedLabel -> {
    selectedLabelPosition = selectedLabel;
    notifyDataSetChanged();
  };

  /**
   * labelModelList is always null at this point, so a new adapter starts with an empty list and
   * getItemCount returns 0.
   */
  public LabelsAdapter() {
    if (labelModelList == null) {
      labelModelList = new ArrayList<>();
    }
  }

  /**
   * Neither setter notifies the adapter, so rows already on screen change only after the adapter
   * is notified.
   */
  public void setLabelModelList(List<LabelModel> labelModelList) {
    this.labelModelList = labelModelList;
  }

  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  @Override public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View viewHolder = layoutInflater.inflate(R.layout.card_product_label, parent, false);
    return new LabelViewHolder(viewHolder, actionListener);
  }

  @Override public void onBindViewHolder(LabelViewHolder holder, int position) {
    holder.populateLabel(labelModelList.get(position), position);

    // disableLabel also unchecks, so the checked step below must run after it. For example, with
    // enabled false and the selection at 2, row 2 is disabled and then checked again.
    if (!enabled) {
      holder.disableLabel();
    } else {
      holder.enableLabel();
    }
    if (selectedLabelPosition != NO_ITEM_SELECTED && selectedLabelPosition == position) {
      holder.setChecked(true);
    } else {
      holder.setChecked(false);
    }
  }

  public String getSelectedLabelCode() {
    // Example: with the selection at 1 and labels [A, B], this returns B's code; with -1 it
    // returns null.
    if (selectedLabelPosition > -1) {
      return labelModelList.get(selectedLabelPosition)
          .getCode();
    } else {
      return null;
    }
  }

  @Override public int getItemCount() {
    return labelModelList.size();
  }
}
