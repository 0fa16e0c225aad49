/*
 * Thin layer over AppCompatSeekBar for choosing a whole-number position from 0 to a maximum. Only
 * changes made by the user's finger are forwarded to the listener, so positions set from code do
 * not echo back.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * One-thumb slider over the positions 0..dataMax; reports the position the user moves it to.
 */
public class SeekBarView extends AppCompatSeekBar {

    public interface OnInsertSeekBarListener {
        void onPositionChanged(int position);
    }

    public SeekBarView(Context context) {
        super(context);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataMax(int max) {
        // A negative maximum is raised to 0, which leaves a single position.
        setMax(Math.max(max, 0));
    }

    public void setActualValue(int position) {
        // SeekBar clamps the position into 0..max; because fromUser is false here, the listener is
        // not called.
        setProgress(position);
    }

    public void setOnInsertSeekBarListener(OnInsertSeekBarListener listener) {
        // Replaces any earlier change listener on this bar; the start and stop tracking callbacks
        // are left empty.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    listener.onPositionChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
