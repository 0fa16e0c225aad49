/*
 * Vertical layout that puts a small label TextView above a borderless EditText, and shows the
 * label, which repeats the field's hint text, once the field has content. Text and focus listeners
 * are attached to the inner field only while the layout is attached to a window. On attach, the
 * label state is set without animation from the current text; after that, each text change fades
 * and slides the label in or out through setEnableLabel. Most setters forward to the inner field,
 * and the enabled state controls both editability and text color. Saved state bundles the field
 * text with the parent state.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.oblera.scm.nextgenapp.R;

public class LabeledEditText extends LinearLayout {

    private TextView mLabelView;
    private EditText mEditView;
    /**
     * Mirrors the enabled state and picks black text when editable, the primary text color
     * otherwise.
     */
    private boolean mEditable;
    /**
     * Whether the label is currently meant to be shown. It is compared with each requested state
     * to decide whether anything changes.
     */
    private boolean mLabelShown;
    /**
     * Running label animation, kept so a change of direction can cancel it.
     */
    private Animator mLabelAnimator;

    public LabeledEditText(Context context) {
        super(context);
        // initialize must run before setEnabled, which uses mEditView.
        initialize(null);
        setEnabled(true);
        // Passes touches anywhere on the layout to the inner field.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mEditView.onTouchEvent(event);
            }
        });
    }

    public LabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
        setAttributes(attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the listeners removed, text changes made while detached do not move the label;
        // onAttachedToWindow resyncs it.
        mEditView.removeTextChangedListener(onTextChanged);
        mEditView.setOnFocusChangeListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mEditView.addTextChangedListener(onTextChanged);
        mEditView.setOnFocusChangeListener(onFocusChanged);
        // Snaps the label to match any text set before attach, with no animation.
        setEnableLabel(mEditView.length() != 0, false);
    }

    private void setAttributes(AttributeSet attr) {
        TypedArray a = getContext().obtainStyledAttributes(attr, R.styleable.LabeledEditText);

        try {
            CharSequence label = a.getString(R.styleable.LabeledEditText_label);
            if (label != null) {
                setLabel(label);
            }

            mEditable = a.getBoolean(R.styleable.LabeledEditText_editable, true);
            // Runs before the input attributes below, so a non-editable field gets TYPE_NULL from
            // setInputType.
            setEnabled(mEditable);

        } finally {
            a.recycle();
        }

        // In the layout editor, the android attribute handling and the touch forwarding below are
        // skipped.
        if (isInEditMode())
            return;

        String[] properties = new String[]{"elipsis", "inputType", "minLines", "maxLines", "imeOptions"};

        for (int i = 0; i < properties.length; i++) {
            String other = properties[i];

            // Reads raw values in the Android namespace. Each value present is parsed with
            // Integer.decode, so it must be a decimal, hex or octal integer string, or a
            // NumberFormatException is thrown.
            String value = attr.getAttributeValue("http://schemas.android.com/apk/res/android", other);

            if (value != null) {
                int num = Integer.decode(value);

                if (other.equals("imeOptions")) {
                    setImeOptions(num);
                } else if (other.equals("inputType")) {
                    setInputType(num);

                    // When bit 0x80 of the input type is set, the field text is reset to the
                    // primary text color.
                    if ((num & 0x80) != 0) {
                        setEditViewFont();
                    }
                } else if (other.equals("minLines")) {
                    setMinLines(num);
                } else if (other.equals("maxLines")) {
                    setMaxLines(num);
                }
            }
        }

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mEditView.onTouchEvent(event);
            }
        });
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        mEditable = isEnabled;
        mEditView.setEnabled(isEnabled);
        mEditView.setFocusable(isEnabled);
        if (isEnabled) {
            // Touch-mode focus is only turned on here, when enabled, so a tap can focus the field.
            mEditView.setFocusableInTouchMode(true);
        }

        mEditView.setTextColor(getContext().getResources().getColor(mEditable ? R.color.black : R.color.textColorPrimary));
    }

    public void setTextColor(int color) {
        mEditView.setTextColor(color);
    }

    private void initialize(AttributeSet attrs) {
        setOrientation(VERTICAL);

        Resources res = getContext().getResources();

        mLabelView = new TextView(getContext());
        LayoutParams paramsText = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsText.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.scm_padding_hor);
        mLabelView.setLayoutParams(paramsText);
        // Starts hidden. setEnableLabel shows it once the field has text.
        mLabelView.setVisibility(View.INVISIBLE);
        mLabelView.setTextColor(res.getColor(R.color.colorPrimary));
        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        mEditView = new EditText(getContext());
        mEditView.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int edgeMargin = res.getDimensionPixelSize(R.dimen.scm_padding_hor);
        params.setMargins(edgeMargin, 0, edgeMargin, res.getDimensionPixelSize(R.dimen.scm_padding_hor));
        mEditView.setLayoutParams(params);
        mEditView.setTextColor(res.getColor(R.color.textColorPrimary));
        mEditView.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        mEditView.setPadding(0, 0, 0, 0);
        mEditView.setBackgroundColor(res.getColor(R.color.transparent));
        mEditView.setGravity(Gravity.TOP);

        addView(mLabelView);
        addView(mEditView);
    }

    private void setEditViewFont() {
        mEditView.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }

    @Override
    public boolean hasFocus() {
        return mEditView.hasFocus();
    }

    private OnFocusChangeListener onFocusChanged = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Forwards focus changes of the inner field to this layout's own listener and reports
            // this layout as the view.
            if (getOnFocusChangeListener() != null) {
                getOnFocusChangeListener().onFocusChange(LabeledEditText.this, hasFocus);
            }
        }
    };

    private TextWatcher onTextChanged = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean hasContent = s.length() != 0;
            // Animates the label in when text appears and out when the field is emptied. No
            // animation runs while the shown state stays the same.
            setEnableLabel(hasContent, true);

            // Re-applies the color for the enabled state after each edit.
            mEditView.setTextColor(getContext().getResources().getColor(mEditable ? R.color.black : R.color.textColorPrimary));
        }
    };

    private void setEnableLabel(final boolean showLabel, boolean animate) {
        Animator animatorSet = null;
        boolean labelIsVisible = mLabelShown;
        // A running animation is cancelled only when the requested state differs from the current
        // one, so a reversal starts from a clean state.
        if (labelIsVisible != showLabel && mLabelAnimator != null) {
            mLabelAnimator.cancel();
            mLabelAnimator = null;
        }
        mLabelShown = showLabel;

        // Hiding slides the label down by an eighth of its height while it fades out. A height of
        // 40 px gives 5 px, because the division is on integers.
        if (labelIsVisible && !showLabel) {
            if (animate) {
                animatorSet = new AnimatorSet();
                ((AnimatorSet) animatorSet).playTogether(ObjectAnimator.ofFloat(mLabelView, "translationY", 0, mLabelView.getHeight() / 8),
                        ObjectAnimator.ofFloat(mLabelView, "alpha", 1, 0));
            } else {
                mLabelView.setVisibility(INVISIBLE);
            }
        } else if (!labelIsVisible && showLabel) {
            // Showing resets the field typeface to the default before the label appears.
            mEditView.setTypeface(Typeface.DEFAULT);

            if (animate) {
                animatorSet = new AnimatorSet();
                ((AnimatorSet) animatorSet).playTogether(ObjectAnimator.ofFloat(mLabelView, "translationY", mLabelView.getHeight() / 8, 0),
                        ObjectAnimator.ofFloat(mLabelView, "alpha", 0, 1));
            } else {
                mLabelView.setVisibility(VISIBLE);
            }
        }

        if (animatorSet != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Made visible at start so the fade-in can be seen; it also stays visible
                    // during a fade-out.
                    mLabelView.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Final visibility follows the requested state captured when the animation was
                    // built.
                    mLabelView.setVisibility(showLabel ? VISIBLE : INVISIBLE);
                }
            });
            mLabelAnimator = animatorSet;
            animatorSet.start();
        }
    }

    public void setImeOptions(int imeoptions) {
        mEditView.setImeOptions(imeoptions);
    }

    public void setInputType(int type) {
        // While disabled, TYPE_NULL is set in place of the given type.
        mEditView.setInputType(!isEnabled() ? EditorInfo.TYPE_NULL : type);
    }

    public void setMinLines(int minlines) {
        mEditView.setMinLines(minlines);
    }

    public void setMaxLines(int maxlines) {
        mEditView.setMaxLines(maxlines);
    }

    /**
     * @param title string resource id
     */
    public void setLabel(int title) {
        setLabel(getContext().getResources().getText(title));
    }

    /**
     * The same text serves as the hint inside the empty field and as the label above it once text
     * exists.
     */
    public void setLabel(CharSequence title) {
        mEditView.setHint(title);
        mLabelView.setText(title);
    }

    public String getText() {
        return mEditView.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditView.setText(text);
    }

    public void setSelection(int index) {
        mEditView.setSelection(index);
    }

    public void setSelection(int start, int stop) {
        mEditView.setSelection(start, stop);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditView.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        mEditView.removeTextChangedListener(watcher);
    }

    public void setFilters(InputFilter[] inputFilters) {
        mEditView.setFilters(inputFilters);
    }

    public EditText getEditView() {
        return mEditView;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The bundle holds the parent's state under instanceState and the field text under text.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putString("text", getText());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Parcelable pState = state;
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // If the text watcher is attached, setting the text here also updates the label.
            this.setText(bundle.getString("text"));
            pState = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(pState);
    }

    public String getLabel() {
        return mLabelView.getText().toString();
    }

    public void setMaxLength(int length) {
        InputFilter filter = new InputFilter.LengthFilter(length);

        addFilter(filter);
    }

    public void addFilter(InputFilter filter) {
        // Copies the current filters into an array one longer and appends the new one, so earlier
        // filters stay active. Two calls to setMaxLength leave both length limits in place, and
        // the smaller one wins.
        InputFilter[] oldFilters = mEditView.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];

        for (int i = 0; i < oldFilters.length; i++) {
            newFilters[i] = oldFilters[i];
        }

        newFilters[oldFilters.length] = filter;

        mEditView.setFilters(newFilters);
    }

}
