/*
 * Horizontal row of equally wide ToggleButtons used as a single-choice selector. setElements
 * rebuilds the row from the labels and checks one button. A click calls setValue, which checks
 * only the clicked index, and then the listener. The value is the index last passed to setValue
 * and starts at -1.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.List;

/**
 * A row of toggle buttons of which exactly one is on; the value is the index of that button.
 */
public class MultiStateToggleButton extends LinearLayout {

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private OnValueChangedListener listener;
    /**
     * -1 means no button is on.
     */
    private int value = -1;

    public MultiStateToggleButton(Context context) {
        this(context, null);
    }

    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** Builds one button a label and turns on the one at selected. */
    public void setElements(List<? extends CharSequence> labels, int selected) {
        // Old buttons are removed first, so a repeated call replaces the row instead of adding to
        // it.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            ToggleButton button = new ToggleButton(getContext());
            button.setText(labels.get(i));
            // All three texts get the same label, so toggling does not change the caption.
            button.setTextOn(labels.get(i));
            button.setTextOff(labels.get(i));
            // ToggleButton flips itself before this runs; setValue then forces the clicked button
            // back on, so clicking the button that is already on keeps it on and still reports its
            // index.
            button.setOnClickListener(v -> {
                setValue(position);
                if (listener != null) {
                    listener.onValueChanged(position);
                }
            });
            // Zero width with weight 1 splits the row evenly.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setValue(selected);
    }

    /**
     * An index outside 0..count-1, such as -1, turns every button off but is still stored as the
     * value.
     */
    public void setValue(int value) {
        this.value = value;
        for (int i = 0; i < getChildCount(); i++) {
            ((ToggleButton) getChildAt(i)).setChecked(i == value);
        }
    }

    public int getValue() {
        return value;
    }
}
