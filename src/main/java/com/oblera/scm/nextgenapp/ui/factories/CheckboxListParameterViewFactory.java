/*
 * Builds a checkbox-list view for multi-selector parameters and returns it in a
 * ParameterViewHandle; other filter types get null. The state and the listener are pushed into the
 * view before the handle is built. The handle then returns those same objects unchanged.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.parameters.CheckboxListParameterView;
import com.oblera.scm.nextgenapp.ui.views.parameters.ToggleListParameterView;

public class CheckboxListParameterViewFactory implements ParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Only FilterParamMapEntity.TYPE_MULTI_SELECTOR is accepted. MultiListParameterViewFactory
        // accepts the same type, so which widget a multi-selector gets depends on which factory
        // the caller uses.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_MULTI_SELECTOR) {

            final ToggleListParameterView parameterView =
                    (ToggleListParameterView) layoutInflater.inflate(
                            R.layout.filter_toggle_list,
                            root,
                            false);

            parameterView.setState(state);
            parameterView.setListener(listener);

            // Inflating with attachToRoot false returns a detached view, and root only supplies
            // layout parameters. The cast fails with ClassCastException if the layout root is not
            // a CheckboxListParameterView.
            final CheckboxListParameterView checkboxListView =
                    (CheckboxListParameterView) layoutInflater.inflate(
                            R.layout.filter_checkbox_list,
                            root,
                            false);

            checkboxListView.setState(state);
            checkboxListView.setListener(listener);

            // The handle's view and error field both come from checkboxListView.
            return new ParameterViewHandle() {


                @Override
                public View getView() {
                    return checkboxListView;
                }

                @Override
                public ErrorView getErrorView() {
                    return checkboxListView.getErrorView();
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

        // Null signals a filter type this factory does not render.
        return null;
    }
}
