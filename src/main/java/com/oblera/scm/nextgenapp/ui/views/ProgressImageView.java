/*
 * Draws a circular progress ring over the image, starting at the top and sweeping clockwise in
 * proportion to a progress fraction from 0 to 1. setProgress sets a target and invalidates; each
 * onDraw moves the drawn progress toward that target by elapsed time and invalidates again until
 * it gets there. onMeasure sizes the view from the smaller of its default width and height, and it
 * works out the ring radius and the offset that centres the ring. An integer state picks the
 * ring's behaviour in setState, and both the state and the drawn progress are saved and restored
 * through a Bundle inside SavedState.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.oblera.scm.nextgenapp.R;

public class ProgressImageView extends AppCompatImageView {

    private static final String PROGRESS_TAG = "progress";
    private static final String STATE_TAG = "state";
    private static final String SAVED_STATE_TAG = "saved_state";

    /**
     * The class' tag, used for logging purposes.
     */
    private static final String TAG = ProgressImageView.class.getSimpleName();
    /**
     * One full circle of fill takes 500 ms; onDraw's step is the elapsed time divided by this.
     */
    private static int TIME_TO_FILL_IN_MS = 500; /* animation during 0.5 secs */
    private float mRadius;
    /**
     * Fraction that onDraw animates toward.
     */
    private float mTargetProgress = 0f;
    /**
     * Fraction currently drawn; the sweep is 360 times this.
     */
    private float mProgress = 0.0f;
    private int mHorizontalInset = 0;
    private int mVerticalInset = 0;
    private boolean mIsAnimating = false;
    private final RectF mCircleBounds = new RectF();
    /**
     * Uptime in ms of the last animation step, used to size the next step.
     */
    private long lastTimeAnimated = 0;
    private float mTranslationOffsetX;
    private float mTranslationOffsetY;
    private Paint mProgressColorPaint;
    /**
     * Codes 1, 2 and 3 are handled in setState; others are only stored.
     */
    private int state;


    public ProgressImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createPaint();
        this.state = 0;
        mIsAnimating = false;

    }

    public ProgressImageView(final Context context) {
        super(context);
        createPaint();
    }


    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress != mTargetProgress) {
            // For example, 100 ms after the last step the step is 0.2, so progress 0.3 with target
            // 0.9 becomes 0.5. Math.min also means that a target below the current progress is
            // reached at once, not animated.
            float progressStep = (SystemClock.uptimeMillis() - lastTimeAnimated) / (float) TIME_TO_FILL_IN_MS;
            mProgress = Math.min(mProgress + progressStep, mTargetProgress);
            lastTimeAnimated = SystemClock.uptimeMillis();

            mIsAnimating = true;
        } else {
            mIsAnimating = false;
        }

        // Moves the origin to the ring's centre, because mCircleBounds is centred on (0, 0).
        canvas.translate(mTranslationOffsetX, mTranslationOffsetY);
        final float currentRotation = getCurrentRotation();
        // Canvas angles run clockwise from 3 o'clock, so 270 starts the arc at the top.
        canvas.drawArc(mCircleBounds, 270, currentRotation, false, mProgressColorPaint);

        if (mIsAnimating) {
            // Schedules another frame until the drawn progress equals the target.
            invalidate();
        }
    }

    private void createPaint() {
        final int color = ResourcesCompat.getColor(
                getResources(), R.color.colorPrimary, getContext().getTheme());
        mProgressColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressColorPaint.setColor(color);
        mProgressColorPaint.setStyle(Paint.Style.STROKE);
        // The same dimension is halved in onMeasure to keep the stroke inside the view.
        mProgressColorPaint.setStrokeWidth(getResources().getDimension(R.dimen.scm_import_image_size_progress_indicator));
        invalidate();
    }

    private float getCurrentRotation() {
        return 360.0f * mProgress;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        final int size = Math.min(defaultWidth, defaultHeight);
        // Width becomes the square size, while the height stays at its default.
        setMeasuredDimension(size, defaultHeight);

        // Subtracting half the stroke keeps the thick arc inside the square; for size 100 and
        // stroke 8 the radius is 46 and the bounds run from -46 to 46.
        mRadius = size * 0.5f - (getResources()
                .getDimension(R.dimen.scm_import_image_size_progress_indicator) / 2);
        mCircleBounds.set(-mRadius, -mRadius, mRadius, mRadius);

        // The measured width was just set to size, so this is 0. The vertical inset centres the
        // ring: width 100 and height 140 give an inset of 20 and offsets (50, 70).
        mHorizontalInset = (getMeasuredWidth() - size) >> 1;
        mVerticalInset = (defaultHeight - size) >> 1;
        mTranslationOffsetX = mHorizontalInset + size * 0.5f;
        mTranslationOffsetY = mVerticalInset + size * 0.5f;
    }

    public void setProgress(final float progress) {
        if (progress == mTargetProgress) {
            return;
        }

        // The clock is reset only when no animation is running; in mid-animation the time since
        // the last frame keeps counting.
        if (mProgress == mTargetProgress) {
            lastTimeAnimated = SystemClock.uptimeMillis();
        }
        // Values of 1 or more clamp to 1; smaller values keep their remainder after division by 1,
        // so 0.4 stays 0.4.
        if (progress >= 1) {
            mTargetProgress = 1;
        } else {
            mTargetProgress = progress % 1.0f;
        }
        invalidate();
    }

    public int getState() {
        return state;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable parcelable = super.onSaveInstanceState();
        final Bundle savedState = new Bundle();
        // The bundle also gets its own copy of the parent state, but restoring reads only
        // getSuperState.
        savedState.putParcelable(SAVED_STATE_TAG, super.onSaveInstanceState());
        savedState.putFloat(PROGRESS_TAG, mProgress);
        savedState.putInt(STATE_TAG, state);
        return new SavedState(parcelable, savedState);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // The cast requires the parcelable to be the SavedState built by onSaveInstanceState.
        final SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        final Bundle bundle = saved.getValue();
        this.state = bundle.getInt(STATE_TAG);
        // Runs before progress is restored. Only state 1 restores the saved fraction, which then
        // animates from the current drawn value.
        setState(this.state);
        if (this.state == 1) {
            setProgress(bundle.getFloat(PROGRESS_TAG));
        }
        // Rebuilds the paint, resetting its colour and stroke width.
        createPaint();
    }

    public void setState(final int state) {
        final int color = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme());

        if (state == 3) {
            // Only the drawn fraction is cleared, and the target is left as it is.
            mProgress = 0.0f;
        } else if (state == 2) {
            mProgressColorPaint.setColor(color);
            // getState still returns the previous state because the field is assigned afterwards:
            // coming from any state but 1 the ring jumps to full, while from 1 it animates to
            // full.
            if (getState() != 1) {
                mProgress = 1.0f;
                mTargetProgress = 1f;
            } else {
                mTargetProgress = 1f;
            }
        } else if (state == 1) {
            mProgressColorPaint.setColor(color);
        }
        this.state = state;
        invalidate();
    }

    /**
     * Wraps the Bundle with the parent's state, and writes and reads them in the same order:
     * parent first, then the bundle.
     */
    private static class SavedState extends BaseSavedState {

        private final Bundle value;

        private SavedState(Parcelable superState, Bundle value) {
            super(superState);
            this.value = value;
        }

        private SavedState(Parcel in) {
            super(in);
            value = in.readBundle();
        }


        public Bundle getValue() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBundle(value);
        }

        /**
         * Lets the framework rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

    }

}
