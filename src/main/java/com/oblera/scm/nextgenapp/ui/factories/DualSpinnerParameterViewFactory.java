/*
 * Builds a two-spinner view for list-range parameters and wraps it in a ParameterViewHandle,
 * returning null for other filter types. The view is given the state and the listener after
 * inflation. Two private helpers build a label list that starts with a placeholder entry and an
 * ArrayAdapter for spinner display. They read mContext and their context argument respectively.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.parameters.DualSpinnerParameterView;

import java.util.ArrayList;
import java.util.List;

public class DualSpinnerParameterViewFactory implements ParameterViewFactory {
    /**
     * Context that createList reads to resolve the placeholder string.
     */
    Context mContext;

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Only TYPE_LIST_RANGE is accepted; integer ranges reach the null return.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_LIST_RANGE) {

            // The view is inflated detached from root. The cast fails if the layout root is not a
            // DualSpinnerParameterView.
            final DualSpinnerParameterView parameterView =
                    (DualSpinnerParameterView) layoutInflater.inflate(
                            R.layout.filter_dualspinner,
                            root,
                            false);

            parameterView.setState(state);
            parameterView.setListener(listener);
            return new ParameterViewHandle() {

                @Override
                public View getView() {
                    return parameterView;
                }

                @Override
                public ErrorView getErrorView() {
                    return parameterView.getErrorView();
                }

                @Override
                public ParameterState getState() {
                    return state;
                }

                @Override
                public ParameterChangedListener getListener() {
                    return listener;
                }
            };
        }

        return null;
    }

    /**
     * Produces spinner labels: the empty-item placeholder string first, then each item's label in
     * order. For example, items [A, B] give [placeholder, A, B], and an empty list gives just
     * [placeholder]. Position i + 1 in the result therefore matches item i.
     */
    private List<String> createList(List<ValueListItem> items) {
        List<String> list = new ArrayList<>(items.size());
        list.add(mContext.getString(R.string.empty_item_in_spinner));
        for (ValueListItem item : items) {
            list.add(item.label);
        }

        return list;
    }

    /**
     * Wraps the labels in an ArrayAdapter. It uses the platform's simple spinner item layout for
     * the closed spinner and the dropdown item layout for the open list.
     */
    private ArrayAdapter<String> createAdapter
            (Context context, List<String> items) {
        ArrayAdapter<String> spinnerArrayAdapter;
        spinnerArrayAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, items);

        spinnerArrayAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        return spinnerArrayAdapter;
    }
}
