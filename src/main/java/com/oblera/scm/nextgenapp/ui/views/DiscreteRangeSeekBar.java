/*
 * Adds step snapping and a minimum thumb gap to RangeSeekBar, working on normalized positions from
 * 0 to 1. After the superclass tracks a drag, trackTouchEvent maps the pointer position to the
 * nearest step and passes it to the overridden setters. These clamp the value and reject moves
 * that would bring the thumbs closer than mMinimumNormalizedStepInterval, unless the bar is a
 * single slider. The two-argument setters let callers skip these checks and write straight to the
 * superclass.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Range seekbar that has only discreet values.
 */
public abstract class DiscreteRangeSeekBar<T extends Number> extends RangeSeekBar<T> {
  private static final String TAG = DiscreteRangeSeekBar.class.getSimpleName();

  /** Size of each step is determined by normalised value between 0 to 1. This step size is the incremental change in step. **/
  protected double mStepSize = 1d;

  /**
   * Smallest normalized distance the setters allow between the thumbs; it starts as the normalized
   * position of value 0 and is replaced by setInterval.
   */
  private double mMinimumNormalizedStepInterval = valueToNormalized((T) getNumberType().toNumber(0d));

  public DiscreteRangeSeekBar(Context context) {
    super(context);
  }

  public DiscreteRangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DiscreteRangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setStepSize(double stepSize) {
    this.mStepSize = stepSize;
    this.mMinimumNormalizedStepInterval = valueToNormalized((T) getNumberType().toNumber(getAbsoluteMinValue().doubleValue() + mMinimumNormalizedStepInterval));
  }

  public double getStepSize() {
    return mStepSize;
  }

  /**
   * An interval of 5 on a bar whose absolute minimum is 10 normalizes the value 15, which then
   * becomes the minimum gap.
   */
  public void setInterval(int interval) {
    // The interval is added to the absolute minimum and then normalized.
    mMinimumNormalizedStepInterval = valueToNormalized((T) getNumberType().toNumber(getAbsoluteMinValue().doubleValue() + interval));
  }

  @Override protected void trackTouchEvent(MotionEvent event) {
    super.trackTouchEvent(event);
    final int pointerIndex = event.findPointerIndex(getActivePointerId());
    final float x = event.getX(pointerIndex);

    // 0 is the min thumb, 1 the max thumb
    if (getPressedThumb() == 0) {
      setNormalizedMinValue(findClosestNormalizedStep(screenToNormalized(x)));
    } else if (1 == getPressedThumb()) {
      setNormalizedMaxValue(findClosestNormalizedStep(screenToNormalized(x)));
    }
  }

  /** Finds the closest value to the given touch position. **/
  private double findClosestNormalizedStep(double touchNormalized) {
    // With step 0.25 and a touch at 0.6, stepIndex is 2, the candidates are 0.5 and 0.75, and 0.5
    // wins by 0.1 against 0.15; a tie goes to the upper step, which is capped at 1.
    final int stepIndex = (int) Math.floor(touchNormalized / mStepSize);

    final double step1 = stepIndex * mStepSize;
    final double step2 = Math.min(mStepSize * (stepIndex + 1), 1d);

    final double stepDifference1 = touchNormalized - step1;
    final double stepDifference2 = step2 - touchNormalized;

    return stepDifference1 < stepDifference2 ? step1 : step2;
  }

  @Override public void setNormalizedMinValue(double value) {
    Double valueLimit = Math.max(0d, Math.min(1d, Math.min(value, getNormalizedMaxValue())));
    // The 1E-10 tolerance lets a gap equal to the minimum interval, up to rounding, pass instead
    // of being rejected.
    if (getNormalizedMaxValue() - valueLimit < mMinimumNormalizedStepInterval && Math.abs(getNormalizedMaxValue() - valueLimit - mMinimumNormalizedStepInterval) > 1E-10 && !isSingleSlider()) {
      return;
    }

    // The min thumb may not sit on or past the last step: with step 0.25, any value of 0.75 or
    // more is ignored.
    if (valueLimit >= 1d - mStepSize) {
      return;
    }
    super.setNormalizedMinValue(valueLimit);
    invalidate();
  }

  public void setNormalizedMinValue(double value, boolean setAsSuper) {
    if (setAsSuper) {
      super.setNormalizedMinValue(value);
    } else {
      setNormalizedMinValue(value);
    }
  }

  @Override public void setNormalizedMaxValue(double value) {
    // Clamped to at least the min thumb and to the 0 to 1 range before the gap check.
    final Double valueLimit = Math.max(0d, Math.min(1d, Math.max(value, getNormalizedMinValue())));

    if (valueLimit - getNormalizedMinValue() < mMinimumNormalizedStepInterval && Math.abs(valueLimit - getNormalizedMinValue() - mMinimumNormalizedStepInterval) > 1E-10 && !isSingleSlider()) {
      return;
    }

    super.setNormalizedMaxValue(valueLimit);
    invalidate();
  }

  public void setNormalizedMaxValue(double value, boolean setAsSuper) {
    if (setAsSuper) {
      super.setNormalizedMaxValue(value);
    } else {
      setNormalizedMaxValue(value);
    }
  }

}
