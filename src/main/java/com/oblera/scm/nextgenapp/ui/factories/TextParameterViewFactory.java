/*
 * Builds a free-text input view for text parameters and wraps it in a ParameterViewHandle,
 * returning null for other filter types. Like DualIntegerTextParameterViewFactory, it extends
 * AbstractTextParameterViewFactory. Here produce inflates the view, sets the state, then the
 * listener, and wraps the result.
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
import com.oblera.scm.nextgenapp.ui.views.parameters.TextParameterView;

public class TextParameterViewFactory extends AbstractTextParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Only TYPE_TEXT definitions produce a view.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_TEXT) {

            // The view is inflated detached from root, and the caller adds it. The cast fails if
            // the layout root is not a TextParameterView.
            final TextParameterView parameterView =
                    (TextParameterView) layoutInflater.inflate(
                            R.layout.filter_text,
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
