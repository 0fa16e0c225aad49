/*
 * Shows one cell of the ad image grid, either an upload placeholder or a picture that Picasso
 * loads, crops to fit and gives rounded corners. populate stores the cell's data and sets the
 * visibility of the placeholder, image and progress wheel from its view type and upload status.
 * onClick later reads that stored data and sends either an upload tap or an image tap to the
 * action callback. The holder loads fade-in and fade-out animations once, and their end listeners
 * hide the placeholder or the image.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageView;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageViewStatus;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageViewType;
import com.oblera.scm.nextgenapp.ui.views.DoubleArcProgress;
import com.oblera.scm.nextgenapp.ui.views.ProgressImageView;
import com.oblera.scm.nextgenapp.utils.RoundedCornersTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import timber.log.Timber;

public class AdImagesViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passed as radius 20 and margin 5 to RoundedCornersTransformation for every loaded picture.
     */
    private static final int IMAGE_ROUND_MARGIN = 5;
    private static final int IMAGE_ROUND_RADIUS = 20;
    private static final float IMAGE_FILLED_ALPHA = 1.0f;
    /**
     * A waiting image is drawn at half opacity over the visible placeholder, and a filled one is
     * drawn fully opaque.
     */
    private static final float IMAGE_WAITING_ALPHA = 0.5f;

    @BindView(R.id.placeholder)
    ImageView placeholder;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.progress_indicator)
    ProgressImageView progressImage;

    @BindView(R.id.pbHeaderProgress)
    ProgressWheel progressBar;

    @BindView(R.id.double_arc_progress)
    DoubleArcProgress progressDoubleArc;

    private AdImageView imageData;

    private final AdImagesAction.ImageClick imageAction;

    private Animation animationShow;

    private Animation animationHide;

    public AdImagesViewHolder(View itemView, AdImagesAction.ImageClick action) {
        super(itemView);

        this.imageAction = action;
        // ButterKnife fills the @BindView fields and routes clicks on itemView to onClick.
        ButterKnife.bind(this, itemView);
        prepareViews();
    }

    private void prepareViews() {
        animationShow = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.fade_in);
        animationHide = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.fade_out);

        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // No use
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade-in ends, the placeholder becomes INVISIBLE, not GONE, so it still
                // takes up layout space.
                placeholder.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // No use
            }
        });

        animationHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // No use
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade-out ends, the image becomes INVISIBLE and keeps its layout space.
                image.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // No use
            }
        });
    }

    public void populate(AdImageView data) {
        this.imageData = data;

        // The upload cell shows only the placeholder, with the image INVISIBLE and the wheel GONE.
        // A type that is neither UPLOAD nor IMAGE changes no visibility, so a recycled holder
        // keeps whatever its last bind set.
        if (data.getViewType() == AdImageViewType.Type.UPLOAD) {
            placeholder.setVisibility(View.VISIBLE);
            image.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.GONE);

        } else if (data.getViewType() == AdImageViewType.Type.IMAGE) {
            // The load starts before the status switch, so a cell with an unknown status still
            // requests its picture even though the default case then hides the image view.
            RequestCreator creator = Picasso.get().load(Uri.parse(data.getUri()));
            creator.fit();
            creator.centerCrop();
            creator.transform(new RoundedCornersTransformation(IMAGE_ROUND_RADIUS, IMAGE_ROUND_MARGIN));
            creator.into(image);

            switch (data.getViewStatus()) {
                case AdImageViewStatus.Status.FILLED:
                    // Happy path. Show the image. Don't show the progress
                    placeholder.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    image.setAlpha(IMAGE_FILLED_ALPHA);
                    progressBar.setVisibility(View.GONE);
                    break;

                // While uploading, the placeholder, the dimmed image and the spinner all show at
                // once.
                case AdImageViewStatus.Status.WAITING:
                    placeholder.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    image.setAlpha(IMAGE_WAITING_ALPHA);
                    progressBar.setVisibility(View.VISIBLE);
                    break;

                // Any other status falls back to the placeholder alone, with the image GONE.
                default:
                    placeholder.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        // Only clicks on the whole cell count. imageData is whatever the last populate stored, so
        // populate must run before the first click.
        if (view == itemView) {
            switch (imageData.getViewType()) {
                case AdImageViewType.Type.UPLOAD:
                    imageAction.onUploadClick();
                    break;

                case AdImageViewType.Type.IMAGE:
                    imageAction.onImageClick(imageData);
                    break;

                default:
                    Timber.d("This image doesn't have a valid type");
                    break;
            }
        }
    }
}
