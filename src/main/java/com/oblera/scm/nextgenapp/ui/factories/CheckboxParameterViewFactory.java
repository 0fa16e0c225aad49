/*
 * Builds a single checkbox view for boolean parameters and wraps it in a ParameterViewHandle; any
 * other filter type yields null. The view is given the state and the change listener right after
 * inflation. The handle then hands back that view, its error field, the state and the listener.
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
import com.oblera.scm.nextgenapp.ui.views.parameters.CheckboxParameterView;

public class CheckboxParameterViewFactory implements ParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Only FilterParamMapEntity.TYPE_BOOLEAN definitions produce a view.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_BOOLEAN) {

            // With attachToRoot false the view stays detached, and the caller adds it to the
            // layout. The cast fails with ClassCastException if the layout root is not a
            // CheckboxParameterView.
            final CheckboxParameterView parameterView =
                    (CheckboxParameterView) layoutInflater.inflate(
                            R.layout.filter_checkbox,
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

        // Callers must check for null before using the handle.
        return null;
    }
}
