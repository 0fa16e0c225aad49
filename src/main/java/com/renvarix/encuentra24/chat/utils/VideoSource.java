/*
 * Lets Glide load a preview bitmap for a video address. VideoSource is the model and also serves
 * as the cache key. Factory's loader turns a source into a FrameFetcher, which decodes one frame
 * with MediaMetadataRetriever and reports either the bitmap or a failure to Glide's callback.
 * Equality by address is what makes repeated requests for the same video hit the cache.
 */
package com.renvarix.encuentra24.chat.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.util.HashMap;

/**
 * The image-loader model for a chat video's preview frame: the video's address. Two sources with
 * the same address are the same model, so the loader's cache keys them alike. {@link Factory}
 * (registered by the app's Glide module) loads the first frame of the video as a bitmap.
 */
public class VideoSource {

    private final String url;

    public VideoSource(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        // A source with a null address is never equal, not even to itself; handles() also refuses
        // such sources, so they never reach a load.
        return o instanceof VideoSource && url != null && url.equals(((VideoSource) o).url);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal addresses give equal hashes, and a null address hashes to
        // 0.
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    public static final class Factory implements ModelLoaderFactory<VideoSource, Bitmap> {
        @NonNull
        @Override
        public ModelLoader<VideoSource, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The loader keeps no state, so a new one per build costs nothing and teardown has
            // nothing to free.
            return new ModelLoader<VideoSource, Bitmap>() {
                @Override
                public LoadData<Bitmap> buildLoadData(@NonNull VideoSource model, int width, int height, @NonNull Options options) {
                    // The model itself is the cache key, so two sources with the same address
                    // share one cached frame.
                    return new LoadData<>(new ObjectKey(model), new FrameFetcher(model.url));
                }

                @Override
                public boolean handles(@NonNull VideoSource model) {
                    return model.url != null;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    private static final class FrameFetcher implements DataFetcher<Bitmap> {
        private final String url;

        FrameFetcher(String url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
            // The decode runs synchronously inside loadData; Glide calls fetchers on its own
            // worker threads, not on the main thread.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The headers form of setDataSource accepts remote addresses; an empty map adds no
                // headers.
                retriever.setDataSource(url, new HashMap<>());
                // Returns null when no frame can be decoded, which is reported as an IOException
                // instead of a null bitmap.
                Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    callback.onDataReady(frame);
                } else {
                    callback.onLoadFailed(new IOException("No frame in " + url));
                }
            } catch (RuntimeException e) {
                // Errors such as a rejected source are reported to Glide as a failed load instead
                // of propagating.
                callback.onLoadFailed(e);
            } finally {
                try {
                    // Runs on both success and failure so the retriever's native resources are
                    // always freed; on newer platform versions release can throw IOException,
                    // which is ignored here.
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Marks the bitmap as fetched from the network, which Glide's disk cache strategy
            // takes into account.
            return DataSource.REMOTE;
        }
    }
}
