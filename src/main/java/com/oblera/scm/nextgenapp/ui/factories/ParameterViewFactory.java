/*
 * Contract for turning a ParameterState into a view handle laid out against root. Most
 * implementations here return null when the definition's filter type is not one they render.
 */
package com.oblera.scm.nextgenapp.ui.factories;

import android.content.Context;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.models.internal.ParameterState;

public interface ParameterViewFactory {

    ParameterViewHandle produce(Context context,
                                ViewGroup root,
                                ParameterState state,
                                ParameterChangedListener parameterChangedListener);
}
