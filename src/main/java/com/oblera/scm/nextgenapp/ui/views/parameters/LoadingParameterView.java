/*
 * A ParameterView that adds nothing of its own: all three constructors pass straight to the base
 * class, so it carries only the shared state, error display and change-notification behaviour.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class LoadingParameterView extends ParameterView {

    public LoadingParameterView(Context context) {
        super(context);
    }

    public LoadingParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LoadingParameterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
