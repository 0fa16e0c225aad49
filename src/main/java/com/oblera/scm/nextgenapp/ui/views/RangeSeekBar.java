/*
 * Custom-drawn range slider that works with any number type. Thumb positions are kept as
 * normalized doubles; selected values are computed on demand by mapping them onto
 * absoluteMin..absoluteMax and converting through the subclass's NumberType, and the value setters
 * map the other way. A touch picks a thumb on down, moves it on each event, and notifies the
 * listener, with operationFinished true only on up or cancel. In single-slider mode the min thumb
 * stays at 0 and is neither drawn nor touchable.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oblera.scm.nextgenapp.R;

/**
 * Seek bar with a min and a max thumb over a range of numbers (or only the max thumb, as a
 * single slider). Thumb positions are kept normalized to 0..1 over the absolute range.
 */
public abstract class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue, boolean operationFinished);
    }

    /** The kind of number a bar works on, to turn a double back into T. */
    protected enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE;

        /**
         * Narrowing casts and truncates toward zero, except INTEGER, which rounds: 2.6 gives 2 as
         * LONG but 3 as INTEGER.
         */
        public Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) Math.round(value);
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) value;
                default:
                    return (byte) value;
            }
        }
    }

    /**
     * Which thumb the current gesture is dragging; NO_THUMB means none.
     */
    private static final int NO_THUMB = -1;
    private static final int MIN_THUMB = 0;
    private static final int MAX_THUMB = 1;
    /**
     * Marks that no pointer is being followed between gestures.
     */
    private static final int INVALID_POINTER_ID = 255;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;
    private T absoluteMinValue;
    private T absoluteMaxValue;
    /**
     * The setters keep 0 <= normalizedMinValue <= normalizedMaxValue <= 1.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private int pressedThumb = NO_THUMB;
    private int activePointerId = INVALID_POINTER_ID;
    private boolean singleSlider;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Thumb radius is 12dp and track height is 4dp, both in pixels.
        thumbRadius = 12 * density;
        lineHeight = 4 * density;
        // The range defaults to 0..100. getNumberType() is called from this constructor, before
        // subclass fields are set, so overrides have to return a constant.
        absoluteMinValue = (T) getNumberType().toNumber(0d);
        absoluteMaxValue = (T) getNumberType().toNumber(100d);
        setFocusable(true);
    }

    protected abstract NumberType getNumberType();

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Changing a bound does not move the normalized thumbs, so selected values rescale: a thumb at
     * 0.5 reads 50 over 0..100 and 100 once the max becomes 200.
     */
    public void setAbsoluteMinValue(T value) {
        absoluteMinValue = value;
    }

    public void setAbsoluteMaxValue(T value) {
        absoluteMaxValue = value;
    }

    public boolean isSingleSlider() {
        return singleSlider;
    }

    public void setSingleSlider(boolean singleSlider) {
        this.singleSlider = singleSlider;
        // Turning single mode on resets the min thumb to 0, and turning it off leaves the thumb
        // there.
        if (singleSlider) {
            normalizedMinValue = 0d;
        }
        invalidate();
    }

    public double getNormalizedMinValue() {
        return normalizedMinValue;
    }

    public double getNormalizedMaxValue() {
        return normalizedMaxValue;
    }

    public void setNormalizedMinValue(double value) {
        // Limited by the max thumb first, then clamped into 0..1: with the max at 0.4, asking for
        // 0.7 gives 0.4.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    public void setNormalizedMaxValue(double value) {
        // Raised to at least the min thumb, then clamped into 0..1.
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
        invalidate();
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(T value) {
        // Values outside the bounds end up at an end: 150 over 0..100 normalizes to 1.5, which is
        // clamped to 1.
        setNormalizedMinValue(valueToNormalized(value));
    }

    public void setSelectedMaxValue(T value) {
        setNormalizedMaxValue(valueToNormalized(value));
    }

    protected int getPressedThumb() {
        return pressedThumb;
    }

    protected int getActivePointerId() {
        return activePointerId;
    }

    @SuppressWarnings("unchecked")
    protected T normalizedToValue(double normalized) {
        double min = absoluteMinValue.doubleValue();
        double max = absoluteMaxValue.doubleValue();
        // Linear interpolation: 0.25 over 20..100 gives 20 + 0.25 * 80 = 40.
        return (T) getNumberType().toNumber(min + normalized * (max - min));
    }

    protected double valueToNormalized(T value) {
        double min = absoluteMinValue.doubleValue();
        double max = absoluteMaxValue.doubleValue();
        // A zero-width range maps every value to 0, which avoids dividing by zero.
        if (max == min) {
            return 0d;
        }
        return (value.doubleValue() - min) / (max - min);
    }

    protected double screenToNormalized(float screenX) {
        // The usable track runs from thumbRadius to width - thumbRadius, so thumbs are never cut
        // at the edges. A touch past either end clamps to 0 or 1, and a view too narrow for the
        // thumbs gives 0.
        float width = getWidth() - 2 * thumbRadius;
        if (width <= 0) {
            return 0d;
        }
        return Math.min(1d, Math.max(0d, (screenX - thumbRadius) / width));
    }

    private float normalizedToScreen(double normalized) {
        return (float) (thumbRadius + normalized * (getWidth() - 2 * thumbRadius));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar takes no touches.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event has one pointer at index 0; its id is kept so that later events
                // read the same finger's x.
                activePointerId = event.getPointerId(0);
                pressedThumb = evalPressedThumb(event.getX(event.findPointerIndex(activePointerId)));
                // A down away from both thumbs falls back to the default View handling and starts
                // no drag.
                if (pressedThumb == NO_THUMB) {
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                // Stops scrolling parents from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                trackTouchEvent(event);
                notifyListener(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) {
                    trackTouchEvent(event);
                    notifyListener(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Up and cancel both apply the final position and report operationFinished true. The
            // pointer id is reset even when no thumb was held.
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != NO_THUMB) {
                    trackTouchEvent(event);
                    setPressed(false);
                    pressedThumb = NO_THUMB;
                    notifyListener(true);
                }
                activePointerId = INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        // Other events are consumed even when no thumb is held.
        return true;
    }

    /** Moves the pressed thumb to the touch position. */
    protected void trackTouchEvent(MotionEvent event) {
        final float x = event.getX(event.findPointerIndex(activePointerId));
        // The setters keep the thumbs from crossing: dragging the min thumb past the max thumb
        // stops it at the max.
        if (pressedThumb == MIN_THUMB) {
            setNormalizedMinValue(screenToNormalized(x));
        } else if (pressedThumb == MAX_THUMB) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    private void notifyListener(boolean operationFinished) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), operationFinished);
        }
    }

    private int evalPressedThumb(float touchX) {
        // A thumb is hit within 2 * thumbRadius of its centre, twice its drawn radius. In single
        // mode only the max thumb can be hit.
        boolean minPressed = !singleSlider && Math.abs(touchX - normalizedToScreen(normalizedMinValue)) <= 2 * thumbRadius;
        boolean maxPressed = Math.abs(touchX - normalizedToScreen(normalizedMaxValue)) <= 2 * thumbRadius;
        // With both thumbs stacked at 0.8 on a 400px bar, a touch at x=320 is past the middle and
        // picks MIN_THUMB.
        if (minPressed && maxPressed) {
            // Thumbs on top of each other: the one with room to move wins.
            return touchX / getWidth() > 0.5f ? MIN_THUMB : MAX_THUMB;
        }
        return minPressed ? MIN_THUMB : maxPressed ? MAX_THUMB : NO_THUMB;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the offered width unless it is unspecified, and then falls back to 200px. The
        // height is one thumb diameter plus vertical padding, capped by any bound from the parent.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec) : 200;
        int height = (int) (2 * thumbRadius + getPaddingTop() + getPaddingBottom());
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // In single mode the highlighted segment starts at the left end.
        float minX = normalizedToScreen(singleSlider ? 0d : normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorDivider));
        canvas.drawRect(thumbRadius, centerY - lineHeight / 2, getWidth() - thumbRadius, centerY + lineHeight / 2, paint);
        // The grey full track is drawn first, then the segment between the thumbs; a disabled bar
        // draws the segment and thumbs in the divider colour too.
        paint.setColor(ContextCompat.getColor(getContext(), isEnabled() ? R.color.colorAccent : R.color.colorDivider));
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);
        if (!singleSlider) {
            canvas.drawCircle(minX, centerY, thumbRadius, paint);
        }
        canvas.drawCircle(maxX, centerY, thumbRadius, paint);
    }
}
