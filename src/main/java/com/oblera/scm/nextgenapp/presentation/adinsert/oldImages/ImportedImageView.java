/*
 * A frame that shows one ad image tile, built from an inflated layout with a placeholder, a
 * rounded image, a progress indicator, a progress wheel and a double-arc spinner. setState is the
 * one place that maps the four STATE_* values onto child visibility. A tile starts empty, and
 * either setImage overload moves it to filled or failed: the Bitmap version does so at once, and
 * the String version does so only when Picasso's callback reports a result. The progress indicator
 * has its own state, kept apart from the image state.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.DoubleArcProgress;
import com.oblera.scm.nextgenapp.ui.views.ProgressImageView;
import com.oblera.scm.nextgenapp.ui.views.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImportedImageView extends FrameLayout {

    /**
     * Image states read by setState; any other value falls to the default branch, which looks like
     * the empty state.
     */
    public static final int STATE_EMPTY = 0, STATE_FILLED = 1, STATE_FAILED = 2, STATE_WAITING = 3;

    /**
     * Set only by the Bitmap overload of setImage, so it stays null for images loaded through
     * Picasso.
     */
    private Bitmap mImage;
    private RoundedImageView mImageView;
    private ImageView mPlaceholderView;
    private ProgressImageView mProgressView;
    private ProgressWheel mProgressBar;
    private Animation mHide, mShow;
    private int mState;
    private DoubleArcProgress doubleArcProgress;

    public ImportedImageView(Context context) {
        super(context);
        init(context);
    }

    public ImportedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this frame, so the
        // lookups below find them.
        FrameLayout fl = (FrameLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.insert_ad_gallery_old_item, this);
        mPlaceholderView = (ImageView) fl.findViewById(R.id.placeholder);
        mImageView = (RoundedImageView) fl.findViewById(R.id.image);
        mProgressView = (ProgressImageView) fl.findViewById(R.id.progress_indicator);
        mProgressBar = (ProgressWheel) fl.findViewById(R.id.pbHeaderProgress);
        doubleArcProgress = (DoubleArcProgress) fl.findViewById(R.id.double_arc_progress);
        mImage = null;

        mHide = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        mShow = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        // When the fade-out ends, the image view becomes invisible; when the fade-in ends, the
        // placeholder becomes invisible.
        mHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        mShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mPlaceholderView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // Every tile begins empty, with the placeholder shown and the image hidden.
        setState(STATE_EMPTY);
    }

    /**
     * Gets the state of the progress indicator
     *
     * @return The progress indicator's state
     */
    public int getProgressState() {
        return mProgressView.getState();
    }

    /**
     * Sets the state of the progress indicator
     *
     * @param progress Current progress percentage
     * @param state    The state to set the progress indicator to
     */
    public void setProgressState(int state, float progress) {
        // only these progress indicator states show a progress value
        if (state == 1 || state == 2 || state == 4) {
            mProgressView.setProgress(progress);
        }
        // The state is always passed on, while the progress value is updated only for the states
        // listed above.
        mProgressView.setState(state);
    }

    /**
     * Sets the state of the image
     *
     * @param state The image state, one of the STATE_*
     */
    public void setState(int state) {
        mState = state;
        // The empty and default branches change only the placeholder and the image, so progress
        // views keep whatever visibility they had. Filled and failed give the same visibility, so
        // a failed tile looks like a filled one.
        switch (state) {
            case STATE_EMPTY:
                mPlaceholderView.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.INVISIBLE);
                break;
            case STATE_FILLED:
                mPlaceholderView.setVisibility(View.INVISIBLE);
                mImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.INVISIBLE);
                doubleArcProgress.setVisibility(View.GONE);
                break;
            case STATE_FAILED:
                mPlaceholderView.setVisibility(View.INVISIBLE);
                mImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.INVISIBLE);
                doubleArcProgress.setVisibility(View.GONE);
                break;
            // The waiting state shows the placeholder, the image and the wheel together, with the
            // arc spinner gone.
            case STATE_WAITING:
                mPlaceholderView.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                doubleArcProgress.setVisibility(View.GONE);
                break;
            default:
                mPlaceholderView.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * Sets the image for the view, directly bypassing Picasso
     *
     * @param img The bitmap image
     */
    public void setImage(Bitmap img) {
        mImage = img;
        mImageView.setImageBitmap(img);
        // A null bitmap marks the tile failed, not empty.
        if (img == null) {
            setState(STATE_FAILED);
        } else {
            setState(STATE_FILLED);
        }
    }

    /**
     * Sets the image for the view, using Picasso to load it
     *
     * @param imageUri a local or remote uri
     */
    public void setImage(String imageUri) {
        // Both progress views are shown before the request starts and stay visible until the
        // callback hides them.
        mProgressBar.setVisibility(View.VISIBLE);
        doubleArcProgress.setVisibility(View.VISIBLE);

        RequestCreator requestCreator = Picasso.get().load(imageUri);
        // fit makes Picasso wait until the image view has a size, then scale the image to it;
        // centerInside keeps the whole image inside those bounds.
        requestCreator.fit();
        requestCreator.centerInside();
        requestCreator.into(mImageView, new Callback() {
            @Override
            public void onSuccess() {
                hideProgress(true);
            }

            @Override
            public void onError(Exception e) {
                hideProgress(false);
            }
        });
    }

    /**
     * Hides both progress views and then sets the tile to filled on success or failed on error.
     */
    private void hideProgress(boolean isSuccess) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (doubleArcProgress != null) {
            doubleArcProgress.setVisibility(View.GONE);
        }
        if (isSuccess) {
            setState(STATE_FILLED);
        } else {
            setState(STATE_FAILED);
        }
    }

    /**
     * Returns the inner rounded image view, not this frame.
     */
    public RoundedImageView getView() {
        return mImageView;
    }

    public Bitmap getImage() {
        return mImage;
    }

    public View getProgressBar() {
        return mProgressBar;
    }

}
