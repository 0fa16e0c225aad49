/*
 * Builds the input view for advice-type parameters and wraps it in a ParameterViewHandle that
 * exposes the view, its error field, the state and the change listener. Both produce overloads
 * check the definition's search filter type first. They return null for anything other than
 * FilterParamMapEntity.TYPE_ADVICE, so callers must test the result for null. The six-argument
 * overload also takes a category code and an AdviceParameterActions. For category codes that
 * Jobs.isJobsCategoryOffer accepts, it hides the inflated view and shows the advice through those
 * actions instead.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.AdviceParameterActions;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.parameters.AdviceParameterView;

public class AdviceParameterViewFactory implements VerticalParameterViewFactory {

    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener parameterChangedListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Only advice definitions are handled here; any other filter type falls through to the
        // null return at the end.
        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_ADVICE) {
            // With attachToRoot false, root only supplies layout parameters, so the caller must
            // add the returned view itself. The cast throws ClassCastException if the layout's
            // root element is not an AdviceParameterView.
            final AdviceParameterView parameterView =
                    (AdviceParameterView) layoutInflater.inflate(
                            R.layout.ad_insert_field_category_advice,
                            root,
                            false);

            // The listener is not handed to the view here, unlike most factories in this package;
            // the handle only keeps it for getListener.
            parameterView.setState(state);

            // The anonymous handle captures the final locals, so for the handle's whole lifetime
            // each getter returns the same view, state and listener objects.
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
                    return parameterChangedListener;
                }
            };
        }
        return null;
    }

    /**
     * Same flow as the four-argument overload, plus a category-dependent step that may hide the
     * view and pass the showing of the advice to actions.
     */
    @Override
    public ParameterViewHandle produce(final Context context,
                                       ViewGroup root,
                                       final ParameterState state,
                                       final ParameterChangedListener parameterChangedListener, final String categoryCode, final AdviceParameterActions actions) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (state.getDefinition().getSearchFilterType() == FilterParamMapEntity.TYPE_ADVICE) {
            final AdviceParameterView parameterView =
                    (AdviceParameterView) layoutInflater.inflate(
                            R.layout.ad_insert_field_category_advice,
                            root,
                            false);

            // For a jobs offer category, the view is set to GONE and actions.showAdvice receives
            // the definition's label and the category code. The hidden view still gets its state
            // and is still returned in the handle; it just takes no space in the layout.
            if (Jobs.isJobsCategoryOffer(categoryCode)) {
                parameterView.setVisibility(View.GONE);
                actions.showAdvice(state.getDefinition().getLabel(), categoryCode);
            }

            parameterView.setState(state);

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
                    return parameterChangedListener;
                }
            };
        }
        return null;
    }

}
