/*
 * A ParameterView that pairs a heading label with two LabeledEditText fields, left and right, and
 * forwards label, input-type, text and watcher calls to one side or the other. The child views are
 * looked up in onFinishInflate, so this view must be inflated from XML that contains those ids
 * before any setter runs. While attached to a window it is subscribed to the app message bus. On
 * each ACTION_DOWN motion message it hands both fields to the registered ValidationListener and
 * then clears their focus.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.ViewMotionEventMessage;
import com.oblera.scm.nextgenapp.ui.views.parameters.ParameterView;
import com.squareup.otto.Subscribe;

public class DualTextView extends ParameterView {

    private static final String TAG = "dualtextview";
    protected TextView mLabel;
    protected LabeledEditText textLeft;
    protected LabeledEditText textRight;
    protected ValidationListener validator;

    public DualTextView(Context context) {
        super(context);
    }

    public DualTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This constructor is marked for API level 11, where the three-argument view constructor with
     * a default style appeared.
     */
    @TargetApi(11)
    public DualTextView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These fields stay null until inflation finishes, so any setter or getter called before
        // then throws a NullPointerException.
        mLabel = (TextView) this.findViewById(R.id.label);
        textLeft = (LabeledEditText) this.findViewById(R.id.edit_text_left);
        textRight = (LabeledEditText) this.findViewById(R.id.edit_text_right);
    }

    public void setValidationListener(ValidationListener validator) {
        this.validator = validator;
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public void setLabelLeft(String label) {
        textLeft.setLabel(label);
    }

    public void setLabelRight(String label) {
        textRight.setLabel(label);
    }

    public void setInputTypeLeft(int inputType) {
        textLeft.setInputType(inputType);
    }

    public void setInputTypeRight(int inputType) {
        textRight.setInputType(inputType);
    }

    public void setTextLeft(String text) {
        textLeft.setText(text);
    }

    public void setTextRight(String text) {
        textRight.setText(text);
    }

    public void addTextChangedListenerLeft(TextWatcher watcher) {
        textLeft.addTextChangedListener(watcher);
    }

    public void addTextChangedListenerRight(TextWatcher watcher) {
        textRight.addTextChangedListener(watcher);
    }

    public String getTextLeft() {
        return textLeft.getText();
    }

    public String getTextRight() {
        return textRight.getText();
    }

    public LabeledEditText getEditTextLeft() {
        return textLeft;
    }

    public LabeledEditText getEditTextRight() {
        return textRight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached keeps the bus from delivering motion events to a view
        // that is off screen.
        M.getMessageBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach drops the bus's reference to this view, so it does not keep a
        // removed view alive.
        M.getMessageBus().unregister(this);
    }

    @Subscribe
    public void detectMotionEvent(ViewMotionEventMessage event) {
        // Only the start of a touch counts; move and up events are ignored.
        if (event.getMotionEvent().getAction() == MotionEvent.ACTION_DOWN) {
            if (validator != null) {
                // Validation runs before focus is cleared, so the listener sees the fields in
                // their edited state.
                validator.validate(textLeft, textRight);
            }
            textLeft.clearFocus();
            textRight.clearFocus();
        }
    }

    /**
     * Implemented by the owner to check the two fields together, for example that the left value
     * is not greater than the right.
     */
    public interface ValidationListener {

        void validate(LabeledEditText textLeft, LabeledEditText textRight);
    }
}
