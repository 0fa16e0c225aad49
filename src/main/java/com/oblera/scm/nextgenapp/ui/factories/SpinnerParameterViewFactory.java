/*
 * Builds a spinner view for single-selector parameters and wraps it in a ParameterViewHandle,
 * returning null for other filter types. The view receives the state and then the listener right
 * after inflation. The handle returns the same view, its error field, the state and the listener.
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
import com.oblera.scm.nextgenapp.ui.views.parameters.SpinnerParameterView;

public class SpinnerParameterViewFactory implements ParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // The radio group, single list and slider factories share this single-selector type; this
        // one renders it as a spinner.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_SINGLE_SELECTOR) {

            // The view is inflated detached from root. The cast fails if the layout root is not a
            // SpinnerParameterView.
            final SpinnerParameterView parameterView =
                    (SpinnerParameterView) layoutInflater.inflate(
                            R.layout.filter_spinner,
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

        // Callers must check for null.
        return null;
    }
}
