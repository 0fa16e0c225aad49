/*
 * Inflates a loading view and wraps it in a ParameterViewHandle for any parameter. There is no
 * filter type check, so it never returns null. Unlike the type-specific factories, it does not
 * pass the state or the listener to the view; the handle only holds them for getState and
 * getListener.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.parameters.LoadingParameterView;

public class LoadingParameterViewFactory implements ParameterViewFactory {
    @Override
    public ParameterViewHandle produce(final Context context, ViewGroup root, final ParameterState state, final ParameterChangedListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // The view is inflated detached from root. The cast fails if the layout root is not a
        // LoadingParameterView.
        final LoadingParameterView loadingParameterView = (LoadingParameterView) layoutInflater.inflate(R.layout.filter_loading, root, false);

        return new ParameterViewHandle() {
            @Override
            public View getView() {
                return loadingParameterView;
            }

            @Override
            public ErrorView getErrorView() {
                return loadingParameterView.getErrorView();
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
}
