/*
 * Produces a placeholder handle whose view is a plain View set to GONE, so it takes no layout
 * space. It accepts any filter type and never returns null. Its getErrorView always throws, so
 * callers must not ask this handle for an error field.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class EmptyParameterViewFactory implements ParameterViewFactory {
    @Override
    public ParameterViewHandle produce(final Context context,
                                       final ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener parameterChangedListener) {
        // A bare View needs no layout resource, so root is not used.
        final View view = new View(context);
        view.setVisibility(View.GONE);
        return new ParameterViewHandle() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public ErrorView getErrorView() {
                // This handle has no ErrorView, so it throws a RuntimeException rather than
                // returning null.
                throw new RuntimeException("This view has no error field");
            }

            @Override
            public ParameterState getState() {
                return state;
            }

            @Override
            public ParameterChangedListener getListener() {
                return parameterChangedListener;
            }
        };
    }
}
