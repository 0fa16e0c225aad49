/*
 * Supplies the pages of a ViewPager for one ad: an optional ExoPlayer video page first, then one
 * page per image URL, then one page per VR panorama or 360 video of the ad, then an optional
 * YouTube page. instantiateItem maps each pager position to one of these kinds using the same
 * offsets that getCount adds up, and destroyItem tears down the VR views and the YouTube player it
 * built. Taps on images and videos either open the image viewer or send an ad-detail broadcast,
 * depending on vrEnabled. The YouTube player is created only when playVideo runs after the YouTube
 * page has been instantiated, because that step stores the container it needs.
 */
package app.addetail;

import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.request.target.BaseTarget;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.load.model.LazyHeaders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import cl.evveria.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.VRImageVideo;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.model.GlideUrl;

import com.google.android.exoplayer2.ExoPlayer;

import util2.StringUtils;

import resources.ResourceStrings;

import app.glide.GlideApp;

public class ImageAdListAdapter extends PagerAdapter {

    /**
     * onPlaybackEnded fires when a 360 video or the YouTube video finishes; onPlaybackPaused fires
     * when the YouTube player's fullscreen listener reports false.
     */
    public interface PlaybackListener {
        void onPlaybackEnded();
        void onPlaybackPaused();
    }

    private final Ad ad;
    private final Context context;
    /**
     * vrEnabled adds the VR and YouTube pages and routes taps to the image viewer; fullscreen
     * hides the VR views' fullscreen and stereo buttons and is passed on to the viewer.
     */
    private final boolean vrEnabled, fullscreen;
    /**
     * Live VR views, added in instantiateItem and removed in destroyItem, and exposed through
     * getPanoViews and getVideoViews.
     */
    private final ArrayList<VrPanoramaView> panoViews = new ArrayList<>();
    private final ArrayList<VrVideoView> videoViews = new ArrayList<>();
    private String transitionName;
    /**
     * A single error slot: errorMessage applies only to errorPosition, and -1 means no page has
     * failed.
     */
    private String errorMessage = "";
    private int errorPosition = -1;
    private final ArrayList<String> imageUrls = new ArrayList<>();
    private final LayoutInflater inflater;
    private final ExoPlayer exoPlayer;
    private final PlaybackListener playbackListener;
    /**
     * Pager container saved when the YouTube page is built; playVideo does nothing until it is
     * set, and the delayed autoplay is posted onto it.
     */
    private ViewGroup container;
    /**
     * Set once YouTube initialization succeeds and null until then.
     */
    private YouTubePlayer youtubePlayer;

    public ImageAdListAdapter(Context context, PlaybackListener listener, Ad ad, boolean fullscreen, boolean vrEnabled) {
        this(context, listener, ad, fullscreen, vrEnabled, null);
    }

    public ImageAdListAdapter(Context context, PlaybackListener listener, Ad ad, boolean fullscreen, boolean vrEnabled, ExoPlayer exoPlayer) {
        // A null context falls back to the application context so the inflater can still be
        // obtained.
        if (context != null) {
            this.context = context;
        } else {
            this.context = Encuentra24Application.getInstance2().getApplicationContext();
        }
        this.inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.ad = ad;
        this.fullscreen = fullscreen;
        this.vrEnabled = vrEnabled;
        this.exoPlayer = exoPlayer;
        playbackListener = listener;
    }

    /**
     * Replaces the whole image list; the pager picks up a changed count only after
     * notifyDataSetChanged is called on it.
     */
    public void setImageUrls(List<String> urls)
    {
        imageUrls.clear();
        imageUrls.addAll(urls);
    }

    /**
     * Compared with the ad id in instantiateItem to decide which image takes part in a
     * shared-element transition.
     */
    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }

    /**
     * Opens the image viewer when a VR panorama is tapped, at the index passed in, which is the
     * page index without the player offset.
     */
    private class PanoramaClickListener extends VrPanoramaEventListener {
        private final int position;

        PanoramaClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick() {
            super.onClick();
            Activity context = (Activity) getContext(ImageAdListAdapter.this);
            ArrayList<String> images = getImageUrls(ImageAdListAdapter.this);
            LaunchUtilsBase.launchImageViewerActivity(context,
                    GenericUtils.getLargeImages(images),
                    position,
                    getAd(ImageAdListAdapter.this),
                    isFullscreen(ImageAdListAdapter.this));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page kind is found by which VR view the page contains; pages with neither are image,
        // player or YouTube pages.
        View itemView = ((View) object);
        VrPanoramaView panoView = itemView.findViewById(R.id.pano_view);
        VrVideoView videoView = itemView.findViewById(R.id.video_view);
        if(panoView != null) {
            // Removing the view from the tracking list first keeps getPanoViews free of views that
            // are about to be shut down.
            panoViews.remove(panoView);
            panoView.pauseRendering();
            panoView.shutdown();
        } else if(videoView != null) {
            videoViews.remove(videoView);
            videoView.pauseVideo();
            videoView.pauseRendering();
            videoView.shutdown();
        } else if(youtubePlayer != null){
            // Only the YouTube page releases the player; with a player page, 3 images and 2 VR
            // items that page is position 6, since 6 - 1 equals 3 + 2.
            if(position - getPlayerPageCount() == imageUrls.size() + ad.getVrImages().size())
                youtubePlayer.release();
        }
        container.removeView(itemView);
    }

    @Override
    public int getCount() {
        // The order matches instantiateItem: player page, images, VR items, YouTube page. With a
        // player, 3 images, 2 VR items and a video link this gives 1 + 3 + 2 + 1 = 7.
        return getPlayerPageCount() + getImageCount() + getVrImageCount() + hasYoutubePage();
    }

    private int getPlayerPageCount() {
        return hasExoPlayer() ? 1 : 0;
    }

    private int getImageCount() {
        return imageUrls.size();
    }

    private int getVrImageCount() {
        return vrEnabled? ad.getVrImages().size() : 0;
    }

    /**
     * Returns 1 only when VR is enabled, the YouTube service reports SUCCESS, and the ad's
     * f_youtube1 value is non-empty after sanitizing; it is evaluated again on every getCount
     * call.
     */
    private int hasYoutubePage() {
        boolean showVrTour = vrEnabled;
        boolean isGooglePlayServicesAvailable = YouTubeInitializationResult.SUCCESS == YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context);
        boolean hasYoutubeFieldSet = ad.hasFieldset("f_youtube1") && !StringUtils.sanitize(ad.getFieldsetSanitizedString("f_youtube1")).isEmpty();
        return showVrTour && isGooglePlayServicesAvailable && hasYoutubeFieldSet ? 1 : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView;

        // Use an offset position if we are hosting an extra exoplayer page at the start
        final int adjustedPosition = hasExoPlayer() ? position - 1 : position;

        // Page 0 is the shared ExoPlayer, with its controls hidden and taps handled by
        // GestureVideoView.
        if(position == 0 && hasExoPlayer()){
            GestureVideoView videoView = new GestureVideoView(this, container.getContext(), position);
            itemView = videoView;
            videoView.setPlayer(exoPlayer);
            videoView.setUseController(false);
            itemView.setBackgroundColor(Color.BLACK);
            container.addView(itemView);
        }else if(adjustedPosition == imageUrls.size() + ad.getVrImages().size()){
            this.container = container;
            itemView = inflater.inflate(R.layout.fragment_youtube, container, false);
            itemView.setId((int) ad.getId());
            container.addView(itemView);
        }else if(adjustedPosition >= imageUrls.size()){
            // Adjusted positions from imageUrls.size() onward index the VR list, so adjusted
            // position 3 with 3 images picks VR item 0.
            VRImageVideo vrImage = ad.getVrImages().get(adjustedPosition - imageUrls.size());
            String path = vrImage.getPath();
            boolean isVideo = vrImage.isIsvideo();
            if(!isVideo) {
                // Images are requested through Glide with a fixed User-Agent header supplied by
                // LazyHeaders.
                final GlideUrl glideUrl = new GlideUrl(path, new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());

                itemView = inflater.inflate(R.layout.fragment_vr, null);
                final VrPanoramaView panoView = itemView.findViewById(R.id.pano_view);
                final VrPanoramaView.Options viewOptions = new VrPanoramaView.Options();

                // Without a gyroscope the image can only be panned by touch.
                if (!itemView.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
                    panoView.setPureTouchTracking(true);
                } else {
                    // With a gyroscope, touch dragging is turned off and the view follows device
                    // motion.
                    panoView.setTouchTrackingEnabled(false);
                }

                panoView.setInfoButtonEnabled(false);
                // The listener gets the adjusted position, the same value stored in the view's
                // tag.
                panoView.setEventListener(new PanoramaClickListener(adjustedPosition));
                if (fullscreen) {
                    panoView.setFullscreenButtonEnabled(false);
                    panoView.setStereoModeButtonEnabled(false);
                }

                // Stereo items are read as over-under pairs and all others as a single mono image.
                viewOptions.inputType = vrImage.isIsstereo() ? VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER : VrPanoramaView.Options.TYPE_MONO;

                // The bitmap arrives asynchronously, and the panorama stays empty until
                // onResourceReady hands it over.
                GlideApp.with(this.context)
                        .asBitmap()
                        .load(glideUrl) // image url
                        .into(new BaseTarget<Bitmap>() {
                            @Override
                            public void getSize(SizeReadyCallback callback) {
                                // Load the bitmap at its original size.
                                callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            }

                            // Nothing needs undoing here because getSize answers at once.
                            @Override
                            public void removeCallback(SizeReadyCallback callback) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // loaded bitmap is here (bitmap)
                                panoView.loadImageFromBitmap(resource, viewOptions);
                            }
                        });

                itemView.setTag(adjustedPosition);
                container.addView(itemView);
                panoViews.add(panoView);
            }else{
                itemView = inflater.inflate(R.layout.fragment_vr_video, null);

                final VrVideoView videoView = itemView.findViewById(R.id.video_view);

                // Without a gyroscope the video can only be panned by touch.
                if (!itemView.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
                    videoView.setPureTouchTracking(true);
                } else {
                    videoView.setTouchTrackingEnabled(false);
                }

                videoView.setInfoButtonEnabled(false);
                // The handler rewinds the video on completion and records load errors under this
                // adjusted position.
                videoView.setEventListener(new VideoEventHandler(videoView,adjustedPosition));
                if(fullscreen) {
                    videoView.setFullscreenButtonEnabled(false);
                    videoView.setStereoModeButtonEnabled(false);
                }

                VrVideoView.Options options = new VrVideoView.Options();
                options.inputFormat = VrVideoView.Options.FORMAT_DEFAULT;
                // The stereo layout constants come from the panorama options and are reused for
                // the video input.
                options.inputType = vrImage.isIsstereo() ? VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER : VrPanoramaView.Options.TYPE_MONO;
                // A failed load only shows a toast; the page is still added and tracked.
                try {
                    videoView.loadVideo(Uri.parse(vrImage.getPath()), options);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context,
                            ResourceStrings.get(R.string.TR_NO_POSIBLE_REPRODUCIR_VIDEO_360),
                            Toast.LENGTH_SHORT)
                            .show();

                }
                itemView.setTag(adjustedPosition);
                container.addView(itemView);
                videoViews.add(videoView);
            }
        }else{
            // The remaining positions are plain images, indexed by adjusted position.
            final GlideUrl glideUrl = new GlideUrl(imageUrls.get(adjustedPosition), new LazyHeaders.Builder()
                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());

            itemView = inflater.inflate(R.layout.fragment_image, null);
            ImageView imageView = itemView.findViewById(R.id.img_fragment_image_image);

            // Only the first image of the ad whose id string equals transitionName gets the name;
            // for example, ad 42 with transitionName "42" at adjusted position 0.
            if (String.valueOf(ad.getId()).equals(transitionName) && adjustedPosition == 0)
                imageView.setTransitionName(transitionName);

            // The placeholder shows while the image loads and also when loading fails, with a
            // cross-fade to the loaded image.
            GlideApp.with(this.context)
                    .load(glideUrl)
                    .placeholder(R.drawable.ad_placeholder)
                    .error(R.drawable.ad_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
            container.addView(itemView);
            itemView.setOnClickListener(view -> onImageClicked(position, view));
        }
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, because instantiateItem returns the view it added.
        return view == object;
    }

    /**
     * With VR on, opens the image viewer on the large versions of all image URLs at this position;
     * otherwise sends the ad-detail broadcast.
     */
    private void onImageClicked(int position, View sharedElement) {
        if (vrEnabled) {
            LaunchUtilsBase.launchImageViewerActivity((Activity) context, GenericUtils.getLargeImages(imageUrls), position, ad, fullscreen);
        } else {
            sendAdDetailBroadcast(position);
        }
    }

    /**
     * Sends an implicit broadcast that carries the ad and the position as extras to whatever
     * receiver is registered for this action.
     */
    private void sendAdDetailBroadcast(int position) {
        Intent i = new Intent();
        i.setAction("com.renvarix.encuentra24.ACTION_LAUNCH_AD_DETAIL");
        i.putExtra("AD", ad);
        i.putExtra("EXTRA_KEY_INTENT_AD_POSITION", position);
        context.sendBroadcast(i);
    }

    /**
     * Returns the message only for the page whose 360 video last failed to load, and an empty
     * string for every other position.
     */
    public String getErrorMessageAt(int position){
        return position == errorPosition ? errorMessage : "";
    }

    public ArrayList<VrPanoramaView> getPanoViews(){
        return panoViews;
    }

    /**
     * Uses the same ranges as instantiateItem but with no player offset. With 3 images and 2 VR
     * items, positions 0–2 give image URLs, 3–4 give VR paths and 5 gives the f_youtube1 value.
     */
    public String getPathAt(int position) {
        if(position == imageUrls.size() + ad.getVrImages().size())
        {
            return ad.getFieldsetSanitizedString("f_youtube1");
        }
        else {
            if (position >= imageUrls.size()) {
                return ad.getVrImages().get(position - imageUrls.size()).getPath();
            } else {
                return imageUrls.get(position);
            }
        }
    }

    public ArrayList<VrVideoView> getVideoViews(){
        return videoViews;
    }

    private boolean hasExoPlayer(){
        return exoPlayer != null;
    }

    /**
     * Player view that sends every touch to a gesture detector, so taps do not reach the player's
     * own controls.
     */
    private class GestureVideoView extends StyledPlayerView {
        final ImageAdListAdapter adapter;
        final int position;
        private final GestureDetectorCompat gestureDetector;

        /**
         * index is stored as the pager position reported when the view is tapped.
         */
        GestureVideoView(ImageAdListAdapter adapter, Context context, int index) {
            super(context);
            this.gestureDetector = new GestureDetectorCompat(getContext(),
                    new GestureTapListener(this));
            this.adapter = adapter;
            this.position = index;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * Static, so it reaches the adapter only through the video view's reference and the static
     * accessors below.
     */
    private static class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
        final GestureVideoView videoView;

        GestureTapListener(GestureVideoView gestureVideoView) {
            this.videoView = gestureVideoView;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override public boolean onSingleTapUp(MotionEvent event) {

            // Same choice as onImageClicked: the image viewer when VR is enabled, the ad-detail
            // broadcast otherwise.
            if(isVrEnabled(videoView.adapter)){
                Activity context = (Activity) getContext(videoView.adapter);
                ArrayList<String> images = getImageUrls(videoView.adapter);
                LaunchUtilsBase.launchImageViewerActivity(context,
                        GenericUtils.getLargeImages(images),
                        videoView.position,
                        getAd(videoView.adapter),
                        isFullscreen(videoView.adapter));
            } else {
                openAdDetailAt(videoView.adapter, videoView.position);
            }
            return true;
        }
    }

    /**
     * Listener for one 360 video page; it writes to the adapter's single error slot, so the most
     * recent load result wins.
     */
    private class VideoEventHandler extends VrVideoEventListener {
        private final VrVideoView videoView;
        private final int position;

        VideoEventHandler(VrVideoView videoView, int position) {
            this.videoView = videoView;
            this.position = position;
        }

        @Override
        public void onClick() {
            super.onClick();
            Activity context = (Activity) getContext(ImageAdListAdapter.this);
            ArrayList<String> images = getImageUrls(ImageAdListAdapter.this);
            LaunchUtilsBase.launchImageViewerActivity(context,
                    GenericUtils.getLargeImages(images),
                    position,
                    getAd(ImageAdListAdapter.this),
                    isFullscreen(ImageAdListAdapter.this));
        }

        @Override
        public void onCompletion() {
            // Rewinds before reporting the end, so the video starts from the beginning the next
            // time it plays.
            videoView.seekTo(0);
            getPlaybackListener(ImageAdListAdapter.this).onPlaybackEnded();
        }

        @Override
        public void onLoadError(String errorMessage) {
            // A localized text replaces the library message in the slot; the original message is
            // only passed to super.
            setErrorMessage(ImageAdListAdapter.this, ResourceStrings.get(R.string.TR_NO_POSIBLE_REPRODUCIR_VIDEO_360));
            setErrorPosition(ImageAdListAdapter.this, position);
            super.onLoadError(errorMessage);
        }

        @Override
        public void onLoadSuccess() {
            // A successful load clears the slot, even if a different page had set it.
            setErrorMessage(ImageAdListAdapter.this, "");
            setErrorPosition(ImageAdListAdapter.this, -1);
            super.onLoadSuccess();
        }
    }

    /**
     * Plays an existing YouTube player, or builds the player fragment once the YouTube page has
     * been instantiated; if play throws, the fragment is rebuilt instead.
     */
    public void playVideo(){
        try {
            if(youtubePlayer != null) {
                youtubePlayer.play();
            }else{
                if(container != null)
                    showYoutubeFragment();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if(container != null) {
                showYoutubeFragment();
            }
        }
    }

    /**
     * Requires the context to be a FragmentActivity; a ClassCastException or IllegalStateException
     * is only logged.
     */
    private void showYoutubeFragment() {
        try {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            final List<Fragment> al = fragmentManager.getFragments();
            Fragment fragment;
            // Each old YouTube fragment is removed in its own transaction, separate from the one
            // that adds the new fragment.
            for (Fragment al2 : al) {
                fragment = al2;
                if (fragment instanceof YouTubePlayerSupportFragmentX) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
            YouTubePlayerSupportFragmentX youTubeFragment = YouTubePlayerSupportFragmentX.newInstance();
            // Targets the view whose id was set to the ad id when the YouTube page was built.
            transaction.replace((int) ad.getId(), youTubeFragment);
            transaction.commit();
            youTubeFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    // The field is filled here, so youtubePlayer stays null until the asynchronous
                    // initialization succeeds.
                    youtubePlayer = player;
                    youtubePlayer.setFullscreenControlFlags(5);
                    youtubePlayer.setOnFullscreenListener(this::e);

                    String url = ad.getFieldsetSanitizedString("f_youtube1");
                    // Everything after the first "v=" is taken as the video id; for example, a
                    // value ending in v=abc123 cues abc123.
                    url = url.substring(url.indexOf("v=") + 2);
                    youtubePlayer.cueVideo(url);

                    // Cueing loads the video without playing it; f starts playback one second
                    // later through the saved container.
                    container.postDelayed(this::f, 1000);
                    youtubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        @Override
                        public void onAdStarted() {

                        }

                        @Override
                        public void onVideoEnded() {
                            getPlaybackListener(ImageAdListAdapter.this).onPlaybackEnded();

                        }

                        @Override
                        public void onVideoStarted() {

                        }

                        @Override
                        public void onLoaded(String s) {

                        }

                        @Override
                        public void onError(YouTubePlayer.ErrorReason reason) {

                        }

                        @Override
                        public void onLoading() {

                        }
                    });

                }

                // A failure leaves youtubePlayer null, so the next playVideo call builds the
                // fragment again.
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

                }

                // Fullscreen listener: a false argument is reported to the playback listener as a
                // pause.
                private void e(boolean isPlaying) {
                    if (!isPlaying)
                        getPlaybackListener(ImageAdListAdapter.this).onPlaybackPaused();
                }

                // Any error from play is printed and caught, so the posted runnable cannot crash.
                private void f() {
                    try {
                        getYoutubePlayer(ImageAdListAdapter.this).play();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (ClassCastException e) {
            Log.e(ImageAdListAdapter.class.getSimpleName(), "Can't get fragment manager");
        }catch (IllegalStateException e){
            Log.e(ImageAdListAdapter.class.getSimpleName(), "IllegalStateException");
        }
    }

    /**
     * Static accessors that the nested listener classes use to read and write the adapter's
     * private state.
     */
    private static PlaybackListener getPlaybackListener(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.playbackListener;
    }

    private static ViewGroup getContainer(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.container;
    }

    private static Context getContext(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.context;
    }

    private static Ad getAd(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.ad;
    }

    private static boolean isFullscreen(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.fullscreen;
    }

    private static boolean isVrEnabled(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.vrEnabled;
    }

    private static YouTubePlayer getYoutubePlayer(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.youtubePlayer;
    }

    private static ArrayList<String> getImageUrls(ImageAdListAdapter imageAdListAdapter) {
        return imageAdListAdapter.imageUrls;
    }

    private static void setErrorMessage(ImageAdListAdapter imageAdListAdapter, String errorMessage) {
        imageAdListAdapter.errorMessage = errorMessage;
    }

    private static void setErrorPosition(ImageAdListAdapter imageAdListAdapter, int errorPosition) {
        imageAdListAdapter.errorPosition = errorPosition;
    }

    private static void setYoutubePlayer(ImageAdListAdapter imageAdListAdapter, YouTubePlayer youtubePlayer) {
        imageAdListAdapter.youtubePlayer = youtubePlayer;
    }

    private static void openAdDetailAt(ImageAdListAdapter imageAdListAdapter, int position) {
        imageAdListAdapter.sendAdDetailBroadcast(position);
    }
}
