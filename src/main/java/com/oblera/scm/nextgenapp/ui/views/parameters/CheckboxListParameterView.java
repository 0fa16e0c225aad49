/*
 * Builds one checkable row for each entry of a multiple-selection definition's value list and
 * reports the chosen keys as a multi-value. setState marks the rows whose keys appear in the
 * stored value and rebuilds the row container with dividers. It then wires each row's click
 * handler. A click edits a shared list of selected row indexes, derives a fresh key list from it
 * and compares that list with the last reported value before notifying listeners. setState must
 * run before any row is clicked, since it creates the index list the handlers use.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.MultipleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.VerticalDivider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CheckboxListParameterView extends ParameterView {

    private List<String> selectedKeys;
    private MultiParameterValue newValue;
    private boolean[] previousSelection;
    private boolean[] currentSelection;
    /**
     * Holds row indexes in the order they were selected, so the reported keys follow click order
     * rather than list order.
     */
    private List<Integer> currentSelectedItems;

    private MultipleSelectionFilterParamMapElementEntity def;
    /**
     * Holds the last value loaded or reported. Each click compares against it and then replaces
     * it, so only real changes reach notifyValueChanged.
     */
    private MultiParameterValue oldValue;

    private ErrorView mErrorView;

    public CheckboxListParameterView(Context context) {
        super(context);
    }

    public CheckboxListParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        // Reset on every call so that selections from a previous state are dropped.
        currentSelectedItems = new LinkedList<>();

        def = (MultipleSelectionFilterParamMapElementEntity) state.getDefinition();
        // Without a value list no rows are built and the label and container are not touched, so
        // the view keeps whatever it showed before.
        if (def.valueList == null) {
            return;
        }
        int itemCount = def.valueList.size();

        oldValue = (MultiParameterValue) state.getValues();
        currentSelection = new boolean[itemCount];

        // Stored keys are matched to rows by key. For example, items with keys a, b and c and a
        // stored value [c] give currentSelection [false, false, true] and selected indexes [2].
        // Stored keys with no matching item are ignored.
        if (oldValue != null) {
            for (int i = 0; i < oldValue.getValue().size(); i++) {
                String key = oldValue.getValue().get(i);
                for (int j = 0; j < itemCount; j++) {
                    if (def.valueList.get(j).key.equals(key)) {
                        currentSelection[j] = true;
                        currentSelectedItems.add(j);
                        break;
                    }
                }
            }
        }
        String[] list = new String[itemCount];
        for (int i = 0; i < itemCount; i++) {
            list[i] = def.valueList.get(i).label;
        }
        previousSelection = new boolean[currentSelection.length];
        for (int i = 0; i < currentSelection.length; i++) {
            previousSelection[i] = currentSelection[i];
        }

        selectedKeys = new ArrayList<>(currentSelectedItems.size());

        TextView labelView = (TextView) findViewById(R.id.label);
        if (!TextUtils.isEmpty(def.getLabel())) {
            labelView.setText(def.getLabelWithRequirementIndicator());
            labelView.setVisibility(VISIBLE);
        }
        LinearLayout group = (LinearLayout) findViewById(R.id.group);
        // Clearing first keeps repeated setState calls from stacking rows. A divider comes before
        // the first row and after every row.
        group.removeAllViews();
        group.addView(new VerticalDivider(group.getContext()));
        RelativeLayout view;
        for (int i = 0; i < itemCount; i++) {
            view = createCheckbox(group, def.valueList.get(i), currentSelection[i], i);
            group.addView(view);
            group.addView(new VerticalDivider(group.getContext()));
        }
    }

    private RelativeLayout createCheckbox(ViewGroup parent, final ValueListItem item,
            final boolean isSelected, int id) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.list_item_checkbox, parent, false);
        final CheckedTextView checkbox = (CheckedTextView) layout.findViewById(R.id.checkbox);
        checkbox.setText(item.label);
        checkbox.setChecked(isSelected);
        // The row's index doubles as its view id, which the click handler reads back to find the
        // item's position in the value list.
        checkbox.setId(id);
        checkbox.setTag(item);

        checkbox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View pView) {
                // The handler flips the check mark itself and then reads the new state to decide
                // whether to add or drop the index.
                checkbox.toggle();
                if (checkbox.isChecked()) {
                    if (!currentSelectedItems.contains(checkbox.getId())) {
                        currentSelectedItems.add(checkbox.getId());
                    }
                } else {
                    if (currentSelectedItems.contains(checkbox.getId())) {
                        // Boxing with Integer.valueOf makes this List.remove(Object), which
                        // removes the matching index, instead of remove(int), which would remove
                        // by position.
                        currentSelectedItems.remove(Integer.valueOf(checkbox.getId()));
                    }
                }
                // Continuing the example, clicking row 0 gives indexes [2, 0] and keys [c, a].
                int count = currentSelectedItems.size();
                List<String> newSelectedKeys = new ArrayList<>(count);
                if (def.valueList != null) {
                    for (int i = 0; i < count; i++) {
                        int selectedId = currentSelectedItems.get(i);
                        newSelectedKeys.add(def.valueList.get(selectedId).key);
                    }
                }
                newValue = new MultiParameterValue(newSelectedKeys);
                if (!newValue.equals(oldValue)) {
                    notifyValueChanged(newValue, oldValue);
                }
                // Stored even when nothing was reported, so the next click compares against the
                // newest selection.
                oldValue = newValue;
            }
        });

        return layout;
    }
}
