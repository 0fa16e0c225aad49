package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import java.io.IOException;

/**
 * Stand-in for the Google VR SDK's 360-degree video widget: it keeps the video address and the
 * play position; there is no player behind it, so loading reports an error to the listener.
 */
public class VrVideoView extends VrWidgetView {

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int FORMAT_HLS = 2;
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;
        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }

    private VrVideoEventListener eventListener;
    private Uri video;
    private long position;
    private boolean playing;

    public VrVideoView(Context context) {
        super(context);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrVideoEventListener listener) {
        eventListener = listener;
    }

    public void loadVideo(Uri uri, Options options) throws IOException {
        if (uri == null) {
            throw new IOException("No video");
        }
        video = uri;
        position = 0;
        if (eventListener != null) {
            eventListener.onLoadError("360-degree video is not available here");
        }
    }

    public void playVideo() {
        playing = video != null;
    }

    public void pauseVideo() {
        playing = false;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }
}
