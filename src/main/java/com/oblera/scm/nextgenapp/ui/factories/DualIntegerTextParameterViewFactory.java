/*
 * Builds a view with two integer text inputs for integer-range parameters and returns it in a
 * ParameterViewHandle, or null for other filter types. It extends
 * AbstractTextParameterViewFactory, and here it only overrides produce. The flow is: inflate, set
 * the state, set the listener, then wrap the view in a handle.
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
import com.oblera.scm.nextgenapp.ui.views.parameters.DualIntegerTextParameterView;

public class DualIntegerTextParameterViewFactory extends AbstractTextParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Only TYPE_INTEGER_RANGE is accepted, although DoubleSliderParameterViewFactory takes
        // both range types; list ranges reach the null return.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_INTEGER_RANGE) {

            // The view is inflated detached from root, and the caller adds it. The cast fails if
            // the layout root is not a DualIntegerTextParameterView.
            final DualIntegerTextParameterView parameterView =
                    (DualIntegerTextParameterView) layoutInflater.inflate(
                            R.layout.filter_dualintegertext,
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

        // Null tells the caller this factory does not render the definition's type.
        return null;
    }

}
