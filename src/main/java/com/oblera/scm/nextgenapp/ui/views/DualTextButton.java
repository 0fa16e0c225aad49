/*
 * A compound button that inflates a two-text layout and exposes setters for its texts, colours,
 * backgrounds, drawable and progress wheel. The XML constructor reads firstText and secondText
 * from the DualTextButton styleable before inflating, while the code-only constructor takes them
 * from string resources. Both then run initialize, which looks up the child views and caches them
 * in fields that every setter uses.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;

public class DualTextButton extends FrameLayout {

    /**
     * Holds the colour last given to setFirstTextColor; otherwise only the context-only
     * constructor assigns it, so after the XML constructor it stays 0 until that setter runs.
     */
    private int mColor;
    private String mFirstText;
    private TextView mFirstTextView;
    private String mSecondText;
    private TextView mSecondTextView;
    private ProgressWheel mSecondProgress;

    public DualTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before initialize, which copies mFirstText and mSecondText into the text
        // views.
        setAttributes(attrs);
        initialize(context);
    }

    public DualTextButton(Context context) {
        super(context);
        this.mColor = context.getResources().getColor(R.color.textColorPrimary);
        this.mFirstText = context.getResources().getString(R.string.first);
        this.mSecondText = context.getResources().getString(R.string.second);
        initialize(context);
    }

    private void initialize(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the layout's root layout params are not applied; the
        // container only joins this frame through addView.
        View container = inflater
                .inflate(R.layout.list_item_expandable, null);

        this.mFirstTextView = (TextView) container.findViewById(R.id.first_text);
        this.mSecondTextView = (TextView) container.findViewById(R.id.second_text);
        // Lets the first label wrap onto several lines instead of being cut to one.
        this.mFirstTextView.setSingleLine(false);
        this.mSecondTextView.setTextColor(getResources().getColor(R.color.textColorPrimary));
        this.mFirstTextView.setText(this.mFirstText);
        this.mSecondTextView.setText(this.mSecondText);
        this.mSecondProgress = (ProgressWheel) container.findViewById(R.id.second_progress);

        // In the layout editor the child views are still found and filled, so setters work, but
        // the container is not attached.
        if (isInEditMode()) {
            return;
        }

        addView(container);
    }

    public String getFirstText() {
        return mFirstText;
    }

    public void setFirstText(String mFirstText) {
        this.mFirstText = mFirstText;
        mFirstTextView.setText(mFirstText);
    }

    public String getSecondText() {
        return mSecondText;
    }

    public void setSecondText(String mSecondText) {
        this.mSecondText = mSecondText;
        mSecondTextView.setText(mSecondText);
    }

    public void setSecondTextBackground(int drawableId) {
        mSecondTextView.setBackgroundResource(drawableId);
    }

    public void showSecondText() {
        mSecondTextView.setVisibility(View.VISIBLE);
    }

    public void hideSecondText() {
        mSecondTextView.setVisibility(View.GONE);
    }

    public void showSecondProgress() {
        mSecondProgress.setVisibility(View.VISIBLE);
    }

    public void hideSecondProgress() {
        mSecondProgress.setVisibility(View.GONE);
    }

    public TextView getFirstTextView() {
        return mFirstTextView;
    }

    public TextView getSecondTextView() {
        return mSecondTextView;
    }

    public int getColor() {
        return mColor;
    }

    public void setFirstTextColor(int color) {
        this.mColor = color;
        mFirstTextView.setTextColor(color);
        // Changing the first text colour also forces the second text back to white, overriding any
        // earlier setSecondTextColor call.
        mSecondTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void setSecondTextColor(int color) {
        mSecondTextView.setTextColor(color);
    }

    public void setSecondTextSize(float size) {
        // The size is read as scaled pixels, so it follows the user's font-size setting.
        mSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void setAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable
                .DualTextButton);
        try {
            // getString gives null when the attribute is missing from the XML.
            this.mFirstText = typedArray.getString(R.styleable.DualTextButton_firstText);
            this.mSecondText = typedArray.getString(R.styleable.DualTextButton_secondText);
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if a lookup throws.
            typedArray.recycle();
        }
    }

    public void setFirstTextDrawable(int drawableId) {
        // The drawable goes in the right slot; passing 0 removes it.
        mFirstTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

}
