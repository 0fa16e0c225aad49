/*
 * Builds a single-select list view for single-selector parameters and wraps it in a
 * ParameterViewHandle, or returns null for other filter types. State and listener go into the view
 * right after inflation. The handle exposes the same view, its error field, the state and the
 * listener.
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
import com.oblera.scm.nextgenapp.ui.views.parameters.SingleListParameterView;

public class SingleListParameterViewFactory implements ParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // The radio group, slider and spinner factories accept this same single-selector type, so
        // which widget appears depends on the factory the caller picks.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_SINGLE_SELECTOR) {

            // The view is inflated detached from root. The cast fails if the layout root is not a
            // SingleListParameterView.
            final SingleListParameterView parameterView =
                    (SingleListParameterView) layoutInflater.inflate(
                            R.layout.filter_singleselect,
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
