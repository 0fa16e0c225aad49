package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API: the player's called members.
 */
public interface YouTubePlayer {

    /**
     * This stub has two error reasons; the YouTube Android Player API's ErrorReason has more, such
     * as EMBEDDING_DISABLED.
     */
    enum ErrorReason {
        NETWORK_ERROR,
        UNKNOWN
    }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;

    void setFullscreenControlFlags(int flags);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void cueVideo(String videoId);

    void play();

    void release();
}
