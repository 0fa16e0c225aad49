/*
 * Feeds a list of labels to a grid and keeps at most one of them selected, like a radio group.
 * Every row shares one listener that records the tapped position, reports that label's code to the
 * sub-product callback and rebinds all rows, so the previously checked row is cleared. A row shows
 * as checked only while the adapter is enabled.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.labels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.LabelView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LabelsAdapter extends RecyclerView.Adapter<LabelViewHolder>{

    private static final int NO_ITEM_SELECTED = -1;
    private ProductActions.SubProduct subProductAction;
    private int selectedLabelPosition = NO_ITEM_SELECTED;
    private List<LabelView> labelViewList;
    private boolean enabled = false;

    /**
     * Example: tapping the second label sets the position to 1 and sends that label's code, and
     * the rebind checks row 1 and unchecks row 0.
     */
    private LabelActionListener actionListener = new LabelActionListener() {
        @Override
        public void onLabelSelected(int position) {
            selectedLabelPosition = position;
            subProductAction.onSubProductClick(labelViewList.get(selectedLabelPosition).getCode());
            notifyDataSetChanged();
        }
    };

    public LabelsAdapter(ProductActions.SubProduct productAction) {
        this.subProductAction = productAction;
        // labelViewList is always null at this point, so the adapter starts with an empty list and
        // getItemCount works before any labels are set.
        if(labelViewList == null){
            labelViewList = new ArrayList<>();
        }
    }

    /**
     * Keeps the given list itself. The caller must notify the adapter afterwards, and the selected
     * position is not reset.
     */
    public void setLabelViewList(List<LabelView> labelViewList) {
        this.labelViewList = labelViewList;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_product_label, parent, false);
        return new LabelViewHolder(cardView, actionListener);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        holder.populateLabel(labelViewList.get(position), position);
        holder.setEnabled(enabled);
        if (selectedLabelPosition != NO_ITEM_SELECTED && selectedLabelPosition == position && enabled) {
            holder.setChecked(true);
        } else {
            holder.setChecked(false);
        }
    }

    /**
     * Returns null when no label has been tapped; the enabled flag is not checked here.
     */
    public String getSelectedLabelCode() {
        if (selectedLabelPosition > NO_ITEM_SELECTED) {
            Timber.d("label selected: " + labelViewList.get(selectedLabelPosition).getCode());
            return labelViewList.get(selectedLabelPosition).getCode();
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return labelViewList.size();
    }
}
