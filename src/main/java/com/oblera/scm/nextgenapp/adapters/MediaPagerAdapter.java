/*
 * ViewPager adapter that shows one remotely loaded image per page from a list of URLs. Each page
 * is a FrameLayout holding a spinner, an image view and a "broken image" text view. displayImage
 * resets the page to loading and asks Picasso for the image. Its callback shows the image, or
 * calls setFailedImage, which subclasses can override. With a click listener the pages use a plain
 * image view capped at screen width; without one they use a zoomable view. In both modes a visible
 * failure message lets the user retry the load.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.ImageViewZoomable;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MediaPagerAdapter extends PagerAdapter {
    private static final String TAG = MediaPagerAdapter.class.getSimpleName();
    protected final Context mContext;
    /**
     * Scale type used only for the broken-image placeholder; the loaded image uses Picasso's fit
     * and centerInside.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * One URL per page; getCount is its size.
     */
    protected final ArrayList<String> mResources;
    private View.OnClickListener mClickListener;

    public MediaPagerAdapter(Context context, ArrayList<String> resources) {
        mResources = resources;
        mContext = context;
    }

    public MediaPagerAdapter(Context context, ArrayList<String> resources, View.OnClickListener onClickListener) {
        mResources = resources;
        mContext = context;
        mClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return mResources.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        FrameLayout mainLayout = new FrameLayout(mContext);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // These metrics are used for the dp conversion below and, in click-listener mode, are
        // overwritten with the real display size.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final ProgressWheel progressBar = new ProgressWheel(mContext);
        progressBar.setCircleRadius(mContext.getResources().getDimensionPixelSize(R.dimen.scm_progress_bar_medium));
        // Converts 4 dp to pixels for the spinner stroke.
        progressBar.setBarWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics));
        progressBar.setBarColor(mContext.getResources().getColor(R.color.colorAccent));
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar.spin();
        mainLayout.addView(progressBar);
        final TextView brokenImageTextView = (TextView) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.broken_image_text_view, null);

        final ImageView imageView;

        if (mClickListener != null) {
            imageView = new ImageView(mContext);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the failure text is showing, a tap retries the load instead of
                    // reaching the caller's listener.
                    if (brokenImageTextView.getVisibility() == View.VISIBLE) {
                        displayImage(position, imageView, progressBar, brokenImageTextView);
                    } else {
                        mClickListener.onClick(v);
                    }
                }
            });
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

            // A 1080-pixel-wide screen gives a maximum height of 720 pixels, a 3:2 frame.
            int maxImageWidth = metrics.widthPixels;
            int maxImageHeight = (int) (maxImageWidth * 0.6667f);
            // ImageView's max size fields are set through reflection. If that fails, the error is
            // logged and the view keeps its default limits.
            setImageViewFieldValue(imageView, "mMaxWidth", maxImageWidth);
            setImageViewFieldValue(imageView, "mMaxHeight", maxImageHeight);
        } else {
            imageView = new ImageViewZoomable(mContext);
            // In zoomable mode taps on the image are not intercepted, so the retry is attached to
            // the failure text itself.
            brokenImageTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayImage(position, imageView, progressBar, brokenImageTextView);
                }
            });
        }

        // Hidden until the load succeeds or fails, so the spinner is the only thing visible at
        // first.
        imageView.setVisibility(View.INVISIBLE);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mainLayout.addView(imageView);
        mainLayout.addView(brokenImageTextView);
        displayImage(position, imageView, progressBar, brokenImageTextView);
        // The page is added at index 0 of the container. The returned FrameLayout is the key that
        // isViewFromObject and destroyItem receive later.
        container.addView(mainLayout, 0);
        return mainLayout;
    }

    private void setImageViewFieldValue(ImageView imageView, String fieldName, int maxWidth) {
        try {
            Field f = ImageView.class.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(imageView, maxWidth);
        } catch (Exception e) {
            Log.e(TAG, "setImageViewFieldValue", e);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Releases a PhotoViewAttacher stored as the view's tag before the view is removed.
        if (object instanceof ImageView) {
            ImageView iv = (ImageView) object;
            if (iv.getTag() != null && iv.getTag() instanceof PhotoViewAttacher) {
                PhotoViewAttacher pvAttach = (PhotoViewAttacher) iv.getTag();
                pvAttach.cleanup();
            }
        }

        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches a page only when the view is the same object returned by instantiateItem.
        return view.equals(object);
    }


    @Override
    public void startUpdate(ViewGroup container) {}

    @Override
    public void finishUpdate(ViewGroup container) {}

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    /**
     * Null means the pager keeps no adapter state across recreation; restoreState correspondingly
     * ignores its input.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    private void displayImage(int position, final ImageView imageView, final ProgressWheel progressWheel, final TextView textView) {
        // Resetting all three views first lets the method serve both the first load and later
        // retries.
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.setProgress(0.0f);
        progressWheel.spin();
        imageView.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.GONE);
        System.out.println("DISPLAY IMAGE");
        // The URL is taken by position each time, so a retry always reloads the same page's image.
        RequestCreator request = Picasso.get().load(mResources.get(position));

        request.fit();
        request.centerInside();

        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressWheel.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // Goes through the overridable method so subclasses can restyle the failure state.
                setFailedImage(progressWheel, imageView, textView);
            }
        });
    }

    protected void setFailedImage(ProgressWheel progressWheel, ImageView imageView, TextView textView) {
        progressWheel.setVisibility(View.GONE);
        // The placeholder uses the adapter's scaleType, CENTER_CROP unless setScaleType changed
        // it.
        imageView.setScaleType(scaleType);
        imageView.setImageResource(R.drawable.ic_broken_image);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Null is rejected right away, since the value is later passed to ImageView.setScaleType.
        if (scaleType == null) {
            throw new NullPointerException();
        }
        this.scaleType = scaleType;
    }
}
