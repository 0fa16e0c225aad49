/*
 * Shows an ad's media as swipeable pages for a ViewPager, in a fixed order: an optional ExoPlayer
 * page, plain images, 360° panoramas or videos from the ad's VR list, and an optional YouTube
 * page. getCount adds up the four groups, and instantiateItem turns a pager position into a page
 * by subtracting the earlier groups' sizes; getItem and getItemPath rebuild the same order as
 * PageItem values. The VR views it creates are tracked in two lists until destroyItem shuts them
 * down. The YouTube page only makes an empty container whose id is the ad id; loadYoutubeFragment,
 * reached through resumePlayback, later puts the player fragment into it.
 */
package app.addetail;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.YouTubePlayer;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.request.target.BaseTarget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.model.LazyHeaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import cl.evveria.R;

import app.glide.GlideApp;

import com.zenmeren.commons.widget.ZoomableImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.VRImageVideo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import resources.ResourceStrings;

import com.bumptech.glide.load.model.GlideUrl;

import com.google.android.exoplayer2.ExoPlayer;

import util2.DimensionUtils;
import util2.StringUtils;

public class ImageAdPagerAdapter extends PagerAdapter {
    private final boolean greyBackground;

    /**
     * The ad may be null; the VR and YouTube groups then count as zero and every page after the
     * player page is treated as an image.
     */
    private final Ad ad;
    private final ExoPlayer player;
    /**
     * Live VR video views, added when their page is created and removed in destroyItem, so callers
     * can pause or resume the ones on screen.
     */
    private final ArrayList vrVideoViews = new ArrayList();
    private final Context context;
    /**
     * Set only when the YouTube fragment finishes initializing; until then resumePlayback loads
     * the fragment instead of playing.
     */
    private YouTubePlayer youtubePlayer;
    /**
     * Live panorama views, kept in step with the pager the same way as vrVideoViews.
     */
    private final ArrayList vrPanoramas = new ArrayList();
    private boolean initialized;
    private final boolean skipBottomPadding;
    private final List imageUrls = new ArrayList();
    /**
     * Set when the YouTube page is created; loadYoutubeFragment needs it to post the delayed play
     * call.
     */
    private ViewGroup currentContainer;
    /**
     * currentPath and currentIndex hold the one VR video that last failed to load: the message and
     * its image position, with -1 meaning none.
     */
    private String currentPath = "";
    private final LayoutInflater inflater;
    private int currentIndex = -1;
    private final OnImageClickListener listener;

    public ImageAdPagerAdapter(Context context, OnImageClickListener listener, boolean greyBackground, Ad ad, boolean skipBottomPadding) {
        // Without a player there is no player page, so image positions start at pager position 0.
        this(context, listener, greyBackground, ad, skipBottomPadding, null);
    }

    /**
     * Needs the YouTube page to have been created first, because the fragment replaces the view
     * whose id was set to the ad id there. A context that is not a FragmentActivity is only
     * logged.
     */
    private void loadYoutubeFragment() {
        try {
            FragmentActivity activity = (FragmentActivity) context;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            //clean old fragments
            for (Fragment fragment : (List<Fragment>) fragmentManager.getFragments()) {
                if (fragment instanceof YouTubePlayerSupportFragmentX) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
            YouTubePlayerSupportFragmentX newVideoIntent = YouTubePlayerSupportFragmentX.newInstance();
            beginTransaction.replace((int) ad.getId(), newVideoIntent);
            beginTransaction.commit();
            newVideoIntent.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider aVar, YouTubePlayer youTubePlayer, boolean b) {
                    ImageAdPagerAdapter.this.youtubePlayer = youTubePlayer;
                    String fieldsetSanitizedString = ad.getFieldsetSanitizedString("f_youtube1");
                    // the video id follows the "v=" parameter
                    String substring = fieldsetSanitizedString.substring(fieldsetSanitizedString.indexOf("v=") + 2);
                    ImageAdPagerAdapter.this.youtubePlayer.cueVideo(substring);
                    // Waits one second after cueing before asking the player to play.
                    currentContainer.postDelayed(() -> playWhenReady(), 1000);
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider aVar, YouTubeInitializationResult b) {
                }

                // A failing play call is only printed, so it cannot break the posted callback.
                private void playWhenReady() {
                    try {
                        youtubePlayer.play();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (ClassCastException ex) {
            Log.e("ImageAdListAdapter", "Can't get fragment manager");
        } catch (IllegalStateException ex2) {
            Log.e("ImageAdListAdapter", "IllegalStateException");
        }
    }

    /**
     * The system LayoutInflater is fetched once and reused for every page.
     */
    public ImageAdPagerAdapter(Context context, OnImageClickListener listener, boolean greyBackground, Ad ad, boolean skipBottomPadding, ExoPlayer player) {
        this.greyBackground = greyBackground;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.ad = ad;
        this.skipBottomPadding = skipBottomPadding;
        this.player = player;
        this.context = context;
    }

    private int getImageCount() {
        return imageUrls.size();
    }

    private int getPlayerItemCount() {
        return hasPlayer() ? 1 : 0;
    }

    private int getVrImageCount() {
        // Yields 0 when the ad is null or either mapping step returns null, since Optional.map
        // turns a null result into empty.
        return (Integer) Optional.ofNullable(ad).map(new VrImagesFunction()).map(new ListSizeFunction()).orElse(0);
    }

    /**
     * Counts 1 only when the ad exists, the device's YouTube service reports SUCCESS, and the
     * f_youtube1 fieldset is present with a non-empty sanitized value.
     */
    private int getYoutubeItemCount() {
        boolean hasYoutubeItem = false;
        if (ad != null) {
            boolean isAvailable = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context) == YouTubeInitializationResult.SUCCESS;
            boolean shouldDisplayYoutube = ad.hasFieldset("f_youtube1")
                    && !StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_youtube1")).isEmpty();
            if (isAvailable && shouldDisplayYoutube) {
                hasYoutubeItem = true;
            }
        }
        return hasYoutubeItem ? 1 : 0;
    }

    public boolean hasPlayer() {
        return player != null;
    }

    /**
     * The tapped view is ignored; every image tap gives the listener the same call.
     */
    private void onImageTapped(View view) {
        listener.onImageClick();
    }

    /**
     * The page view is searched for a panorama, then a VR video; each found one is untracked and
     * shut down so its rendering stops.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        VrPanoramaView vrPanoramaView = view.findViewById(R.id.pano_view);
        VrVideoView vrVideoPlayer = view.findViewById(R.id.video_view);
        if (vrPanoramaView != null) {
            vrPanoramas.remove(vrPanoramaView);
            vrPanoramaView.pauseRendering();
            vrPanoramaView.shutdown();
        } else if (vrVideoPlayer != null) {
            vrVideoViews.remove(vrVideoPlayer);
            vrVideoPlayer.pauseVideo();
            vrVideoPlayer.pauseRendering();
            vrVideoPlayer.shutdown();
        } else if (youtubePlayer != null && position - getPlayerItemCount() == imageUrls.size() + ad.getVrImages().size()) {
            youtubePlayer.release();
        }
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return getPlayerItemCount() + getImageCount() + getVrImageCount() + getYoutubeItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
       // Position with the player page taken off. In the 7-page example, pages 1–3 are images 0–2,
       // pages 4–5 are VR items 0–1, and page 6 gives 5 = 3 + 2, the YouTube slot.
       int imagePosition = this.hasPlayer() ? i - 1 : i;
       GlideUrl imageRequest;
       View view;
        if (i == 0 && hasPlayer()) {
            StyledPlayerView playerView;
            view = (playerView = new StyledPlayerView(container.getContext()));
            playerView.setPlayer(this.player);
            view.setBackgroundColor(-16777216);
            // The 90dp bottom padding keeps the player's video clear of whatever sits over the
            // bottom of the pager.
            view.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0F, container.getContext().getResources().getDisplayMetrics()));
            container.addView(view);
        } else if (this.ad != null && imagePosition == this.imageUrls.size() + this.ad.getVrImages().size()) {
            this.currentContainer = container;
            view = this.inflater.inflate(R.layout.fragment_youtube, container, false);
            view.setId((int) this.ad.getId());
            container.addView(view);
        } else {
            // With no ad, any position past the player page is read as an image index.
            if (imagePosition < this.imageUrls.size() || this.ad == null) {
                // Each image request carries a fixed User-Agent header.
                imageRequest = new GlideUrl((String) this.imageUrls.get(imagePosition),
                        new LazyHeaders.Builder().addHeader("User-Agent",
                                "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());
                view = this.inflater.inflate(R.layout.item_image_viewer, null);
                LinearLayout llImageViewPager = view.findViewById(R.id.ll_image_view_pager);
                if (this.greyBackground) {
                    llImageViewPager.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.background_grey));
                }
                ZoomableImageView viewById = view.findViewById(R.id.img_fragment_image_image);
                // The memory cache is skipped, so a page built again reloads from the disk cache
                // or network; the placeholder covers both loading and failure.
                GlideApp.with(container.getContext())
                        .load(imageRequest)
                        .dontTransform()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(viewById);
                ImageAdPagerAdapter self = this;
                viewById.setOnClickListener(view1 -> self.onImageTapped(view1));
                container.addView(view);
            } else {
                // The index into the VR list is the image position minus the number of plain
                // images.
                VRImageVideo video = (VRImageVideo) ad.getVrImages().get(imagePosition - this.imageUrls.size());
                String path = video.getPath();
                if (video.isIsvideo()) {
                    view = this.inflater.inflate(R.layout.fragment_vr_video, null);
                    view.setBackgroundColor(ContextCompat.getColor(container.getContext(), android.R.color.black));
                    final VrVideoView vrVideoViewById = view.findViewById(R.id.video_view);
                    // Without a gyroscope the view is driven by touch alone; with one, touch
                    // tracking is turned off so the device's motion moves the view.
                    if (!view.getContext().getPackageManager().hasSystemFeature("android.hardware.sensor.gyroscope")) {
                        vrVideoViewById.setPureTouchTracking(true);
                    } else {
                        vrVideoViewById.setTouchTrackingEnabled(false);
                    }
                    vrVideoViewById.setInfoButtonEnabled(false);
                    // The handler keeps imagePosition, so a load error can be reported through
                    // getPathAt.
                    vrVideoViewById.setEventListener(new VideoEventHandler(vrVideoViewById, imagePosition));
                    if (!this.skipBottomPadding) {
                        // Unless the caller asked to skip it, 48dp of bottom padding is added, the
                        // same as for panoramas.
                        vrVideoViewById.setPadding(0, 0, 0, DimensionUtils.dpToPx(container.getContext(), 48));
                    }
                    VrVideoView.Options options = new VrVideoView.Options();
                    options.inputFormat = 1;
                    options.inputType = video.isIsstereo() ? 2 : 1;
                    try {
                        vrVideoViewById.loadVideo(Uri.parse(video.getPath()), options);
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.currentPath = ResourceStrings.getString(R.string.TR_NO_POSIBLE_REPRODUCIR_VIDEO_360);
                        this.currentIndex = imagePosition;
                    }
                    // The tag lets callers find a VR video page by its image position.
                    view.setTag((int) imagePosition);
                    container.addView(view);
                    this.vrVideoViews.add(vrVideoViewById);
                } else {
                    GlideUrl imageRequest3 = new GlideUrl(path, new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());
                    view = this.inflater.inflate(R.layout.fragment_vr, null);
                    view.setBackgroundColor(ContextCompat.getColor(container.getContext(), android.R.color.black));
                    final VrPanoramaView.Options options2 = new VrPanoramaView.Options();
                    final VrPanoramaView panoView = view.findViewById(R.id.pano_view);
                    if (!view.getContext().getPackageManager().hasSystemFeature("android.hardware.sensor.gyroscope")) {
                        panoView.setPureTouchTracking(true);
                    } else {
                        panoView.setTouchTrackingEnabled(false);
                    }
                    if (!this.skipBottomPadding) {
                        panoView.setPadding(0, 0, 0, DimensionUtils.dpToPx(container.getContext(), 48));
                    }
                    panoView.setInfoButtonEnabled(false);
                    options2.inputType = video.isIsstereo() ? VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER : VrPanoramaView.Options.TYPE_MONO;
                    panoView.resumeRendering();
                    // The panorama is loaded as a bitmap through a bare target that requests the
                    // original size (Integer.MIN_VALUE is Glide's original-size value) and passes
                    // the result to the view.
                    GlideApp.with(container.getContext()).asBitmap().load(imageRequest3).into(new BaseTarget() {
                        @Override
                        public void getSize(SizeReadyCallback callback) {
                            callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        }

                        @Override
                        public void removeCallback(SizeReadyCallback callback) {
                        }

                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            // Forwards the untyped callback to the Bitmap overload, because the
                            // target is declared without a type parameter.
                            onResourceReady((Bitmap) resource, transition);
                        }

                        public void onResourceReady(Bitmap bitmap, Transition transition) {
                            panoView.loadImageFromBitmap(bitmap, options2);
                        }
                    });
                    container.addView(view);
                    this.vrPanoramas.add(panoView);
                }
            }
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    public String getPathAt(int i) {
        // Returns the recorded error message only for the position that failed, and "" for any
        // other.
        return i == currentIndex ? currentPath : "";
    }

    // Pages in order: player, images, VR media, YouTube
    public ImageAdPagerAdapter.PageItem getItem(int i) {
        return (ImageAdPagerAdapter.PageItem) Stream.concat(Stream.concat(Stream.generate(ImageAdPagerAdapter.PageItem.PlayerItem::new).limit((long) getPlayerItemCount()), StreamSupport.stream(imageUrls)
                .map(new StringToSourceFunction())), Stream.concat(StreamSupport.stream(ad == null || ad.getVrImages() == null ? new ArrayList() : ad.getVrImages())
                .map(new VrItemToSourceFunction()), Stream.generate(ImageAdPagerAdapter.PageItem.YoutubeItem::new).limit((long) getYoutubeItemCount())))
                .skip((long) i)
                .findFirst()
                .orElse((null));
    }

    public ArrayList getVrPanoramas() {
        return vrPanoramas;
    }

    public String getItemPath(int i) {
        // YouTube pages give the raw fieldset link, VR videos their path, and images their URL;
        // anything else, including the player page and an index past the end, gives null.
        ImageAdPagerAdapter.PageItem item = getItem(i);
        if (item instanceof ImageAdPagerAdapter.PageItem.YoutubeItem) {
            return ad.getFieldsetSanitizedString("f_youtube1");
        }
        if (item instanceof ImageAdPagerAdapter.PageItem.VideoItem) {
            return ((ImageAdPagerAdapter.PageItem.VideoItem) item).getVideo().getPath();
        }
        if (item instanceof ImageAdPagerAdapter.PageItem.ImageItem) {
            return ((ImageAdPagerAdapter.PageItem.ImageItem) item).getPath2();
        }

        return null;
    }

    public ArrayList getVrVideoViews() {
        return vrVideoViews;
    }

    public boolean getInitialized() {
        return initialized;
    }

    /**
     * Plays the cued video when the YouTube player exists; otherwise, once the YouTube page has
     * been created, it builds the fragment. A failing play also falls back to rebuilding the
     * fragment.
     */
    public void resumePlayback() {
        try {
            if (youtubePlayer != null) {
                youtubePlayer.play();
            } else if (currentContainer != null) {
                loadYoutubeFragment();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (currentContainer != null) {
                loadYoutubeFragment();
            }
        }
    }

    /**
     * Only stored here; nothing in the adapter reads this flag.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Replaces the list contents in place. getCount reads this list, so callers must tell the
     * pager that the data changed.
     */
    public void setImageUrls(List list) {
        imageUrls.clear();
        imageUrls.addAll(list);
    }

    /**
     * Entries produced by getItem, one per page kind, so callers can tell pages apart without
     * their views.
     */
    public static abstract class PageItem {
        public static final class VideoItem extends ImageAdPagerAdapter.PageItem {
            private final VRImageVideo video;

            VideoItem(VRImageVideo vRImageVideo) {
                this.video = vRImageVideo;
            }

            public VRImageVideo getVideo() {
                return this.video;
            }
        }

        public static final class PlayerItem extends ImageAdPagerAdapter.PageItem {
        }

        public static final class ImageItem extends ImageAdPagerAdapter.PageItem {
            private final String path;

            public ImageItem(String path) {
                this.path = path;
            }

            public String getPath2() {
                return this.path;
            }
        }

        public static final class YoutubeItem extends ImageAdPagerAdapter.PageItem {
        }
    }

    /**
     * Listens to one VR video page and keeps the shared error record up to date for that page's
     * image position.
     */
    private class VideoEventHandler extends VrVideoEventListener {
        private final VrVideoView videoView;
        private final int position;

        VideoEventHandler(VrVideoView vrVideoView, int i) {
            this.videoView = vrVideoView;
            this.position = i;
        }

        @Override
        public void onCompletion() {
            // Seeking to 0 when the video finishes sends it back to the start.
            this.videoView.seekTo(0);
        }

        @Override
        public void onLoadError(String errorMessage) {
            ImageAdPagerAdapter.this.currentPath = ResourceStrings.getString(R.string.TR_NO_POSIBLE_REPRODUCIR_VIDEO_360);
            ImageAdPagerAdapter.this.currentIndex = this.position;
            super.onLoadError(errorMessage);
        }

        @Override
        public void onLoadSuccess() {
            // Clears the error record on a good load, even when the record belongs to another
            // page.
            ImageAdPagerAdapter.this.currentPath = "";
            ImageAdPagerAdapter.this.currentIndex = -1;
            super.onLoadSuccess();
        }
    }

    /**
     * Gets a call for each tap on a plain image page.
     */
    public interface OnImageClickListener {
        void onImageClick();
    }

}
