/*
 * Ties a produced parameter view to its error field, its ParameterState and the listener that
 * receives its value changes.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.view.View;

import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public interface ParameterViewHandle {

    View getView();

    ErrorView getErrorView();

    ParameterState getState();

    ParameterChangedListener getListener();

}
