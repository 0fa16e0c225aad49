/*
 * Builds a two-thumb slider view for range parameters and wraps it in a ParameterViewHandle,
 * returning null for other filter types. Both list ranges and integer ranges are accepted. This
 * overlaps with DualSpinnerParameterViewFactory and DualIntegerTextParameterViewFactory, which
 * each take only one of those two types.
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
import com.oblera.scm.nextgenapp.ui.views.parameters.DoubleSliderParameterView;

public class DoubleSliderParameterViewFactory implements ParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Either range type is enough; any other type, such as TYPE_TEXT, reaches the null return.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_LIST_RANGE
                || state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_INTEGER_RANGE) {

            // The view is inflated detached from root. The cast fails if the layout root is not a
            // DoubleSliderParameterView.
            final DoubleSliderParameterView parameterView =
                    (DoubleSliderParameterView) layoutInflater.inflate(
                            R.layout.double_slider,
                            root,
                            false);

            // The view receives the state and the listener before the handle exists, so it is
            // fully set up by the time it is returned.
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
