/*
 * Base for the parameter views. It holds the bound ParameterState, an optional ErrorView found by
 * id after inflation, and a change listener. Subclasses call setState through super before reading
 * the definition and values. They report edits through notifyValueChanged, which reaches the
 * listener only when both a listener and a state are set.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.factories.ParameterChangedListener;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public abstract class ParameterView extends LinearLayout{

    private ParameterState mState;
    private ErrorView mErrorView;
    private ParameterChangedListener mListener;

    public ParameterView(Context context) {
        super(context);
    }

    public ParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ParameterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mErrorView = (ErrorView) findViewById(R.id.error);
    }

    public void setState(ParameterState state) {
        mState = state;

        // The layout may have no error view, so every use of it is guarded.
        if(mErrorView != null) {
            mErrorView.setErrorMessage(state.getErrorMessage());
        }
    }

    public ParameterState getState() {
        return mState;
    }

    /**
     * A null state or an empty or null message counts as no error.
     */
    public boolean hasError() {
        return mState != null && !TextUtils.isEmpty(mState.getErrorMessage());
    }

    /**
     * Writes the message to both the state and the view so they stay in step; null clears both.
     */
    public void setErrorMessage(String error) {
        if(mState != null) {
            mState.setErrorMessage(error);
        }

        if(mErrorView != null) {
            mErrorView.setErrorMessage(error);
        }
    }

    public void setListener(ParameterChangedListener mListener) {
        this.mListener = mListener;
    }

    public ErrorView getErrorView() {
        return mErrorView;
    }


    /**
     * The state's definition is passed along so the listener can tell which parameter changed.
     */
    protected void notifyValueChanged(ParameterValue newValue, ParameterValue oldValue) {
        if(mListener != null && mState != null) {
            mListener.onParameterChange(mState.getDefinition(), newValue, oldValue);
        }
    }
}
