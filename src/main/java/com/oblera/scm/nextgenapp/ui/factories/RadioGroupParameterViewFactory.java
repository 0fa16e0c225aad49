/*
 * Builds a radio-group view for single-selector parameters and wraps it in a ParameterViewHandle,
 * or returns null for other filter types. The view gets the state and the listener right after
 * inflation. The handle returns that same view, its error field, the state and the listener.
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
import com.oblera.scm.nextgenapp.ui.views.parameters.RadioGroupParameterView;

public class RadioGroupParameterViewFactory implements ParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // TYPE_SINGLE_SELECTOR is also accepted by the single list, slider and spinner factories,
        // so the caller's choice of factory decides the widget.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_SINGLE_SELECTOR) {

            // The view is inflated detached from root. The cast fails if the layout root is not a
            // RadioGroupParameterView.
            final RadioGroupParameterView parameterView =
                    (RadioGroupParameterView) layoutInflater.inflate(
                            R.layout.filter_radiogroup,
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
