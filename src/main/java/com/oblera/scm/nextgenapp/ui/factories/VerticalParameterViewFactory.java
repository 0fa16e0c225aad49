/*
 * Declares a factory contract for building parameter views laid out vertically, extending the
 * general parameter view factory.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.AdviceParameterActions;

public interface VerticalParameterViewFactory extends ParameterViewFactory {

    /**
     * Builds the view under the parent from the given state and label, reporting edits through the
     * listener.
     */
    ParameterViewHandle produce(Context context, ViewGroup parent, ParameterState state, ParameterChangedListener parameterChangedListener, String label, AdviceParameterActions adviceParameterActions);
}
