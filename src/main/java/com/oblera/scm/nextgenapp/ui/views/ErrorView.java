/*
 * Shows a single line of error text that comes from the errorMessage XML attribute or is set later
 * in code, and hides itself when there is none. Setting a message fills in the text and expands
 * the view with an animation. Clearing it collapses the view, and a tap on the text clears it.
 * mAnimation holds the animation still in flight, so each new call can cancel it before starting
 * another.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.utils.AnimationUtils;

public class ErrorView extends LinearLayout {

    private String mErrorMessage;
    private TextView mTextView;
    private Animation mAnimation;

    public ErrorView(Context context) {
        super(context);
        initialize(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before initialize so that the XML message is already in
        // mErrorMessage when initialize picks the starting visibility; the one-argument
        // constructor skips this, so such views start hidden.
        setAttributes(attrs);

        initialize(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        setAttributes(attrs);

        initialize(context);
    }

    private void setAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ErrorView);
        try {
            mErrorMessage = typedArray.getString(R.styleable.ErrorView_errorMessage);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Inflates the layout into this view and sets the starting state without animation: GONE when
     * there is no message, otherwise VISIBLE with the text shown.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.input_field_error, this, true);

        mTextView = (TextView) findViewById(R.id.text);
        if (mErrorMessage == null) {
            setVisibility(View.GONE);
        } else {
            mTextView.setText(mErrorMessage);
            setVisibility(View.VISIBLE);
        }
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearErrorMessage();
            }
        });
    }

    public boolean hasErrorMessage() {
        return mErrorMessage != null;
    }

    public void setErrorMessage(int stringResId) {
        setErrorMessage(getContext().getString(stringResId));
    }

    /**
     * Cancels any animation still running, then collapses for null or empty text, or fills in the
     * text and expands. An empty string is stored as given, so hasErrorMessage still returns true
     * for it afterwards.
     */
    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;

        if (mAnimation != null) {
            mAnimation.cancel();
        }

        if (TextUtils.isEmpty(errorMessage)) {
            mAnimation = AnimationUtils.collapseView(this);
        } else {
            mTextView.setText(mErrorMessage);
            mAnimation = AnimationUtils.expandView(this);
        }

        if (mAnimation != null) {
            mAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dropping the reference once the animation ends means the next call only
                    // cancels an animation that is still running.
                    mAnimation = null;
                }
            });
        }
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Does nothing unless the view is VISIBLE, so a tap or call on a hidden view starts no
     * collapse animation.
     */
    public void clearErrorMessage() {
        if (getVisibility() == VISIBLE) {
            setErrorMessage(null);
        }
    }
}
