/*
 * Builds a multi-select list view for multi-selector parameters and wraps it in a
 * ParameterViewHandle, returning null for other filter types. The overridden produce sets only the
 * state and the listener. A second overload takes an AppCompatActivity and a category code and
 * gives both to the view before the state and listener. That overload is not declared by
 * ParameterViewFactory, so it can only be called through a MultiListParameterViewFactory
 * reference.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.parameters.MultiListParameterView;

public class MultiListParameterViewFactory implements ParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Only TYPE_MULTI_SELECTOR is accepted; CheckboxListParameterViewFactory matches this type
        // too.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_MULTI_SELECTOR) {

            // The view is inflated detached from root. The cast fails if the layout root is not a
            // MultiListParameterView.
            final MultiListParameterView parameterView =
                    (MultiListParameterView) layoutInflater.inflate(
                            R.layout.filter_multiselect,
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
     * Same flow as the overridden produce, with the category code and the activity handed to the
     * view. An AppCompatActivity is a Context, so LayoutInflater.from accepts it directly.
     */
    public ParameterViewHandle produce(final AppCompatActivity context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener listener,
                                       String CategoryCode) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_MULTI_SELECTOR) {

            final MultiListParameterView parameterView =
                    (MultiListParameterView) layoutInflater.inflate(
                            R.layout.filter_multiselect,
                            root,
                            false);

            // The category code and the activity go in before setState, so the view already holds
            // both when the state is applied.
            parameterView.setCategoryCode(CategoryCode);
            parameterView.setActivity(context);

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

        // Null for any filter type other than the multi-selector.
        return null;
    }
}
