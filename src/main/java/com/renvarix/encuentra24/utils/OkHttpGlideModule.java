/*
 * Configures Glide for the whole app. Network image URLs are fetched through an OkHttp client with
 * 15-second connect and read timeouts, in place of the default loader. VideoSource models are
 * decoded to Bitmaps through VideoSource's own factory.
 */
package com.renvarix.encuentra24.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.renvarix.encuentra24.chat.utils.VideoSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.AppGlideModule;

public class OkHttpGlideModule extends AppGlideModule {


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        okhttp3.OkHttpClient okClient = new okhttp3.OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(okClient);
        Registry legacyRegistry = registry; // Glide 4.16 refuses glide.getRegistry() while it builds the registry
        // replace drops any existing GlideUrl-to-InputStream loaders, so every URL load goes
        // through the OkHttp client. append adds the video loader after the loaders already
        // registered.
        legacyRegistry.replace(GlideUrl.class, InputStream.class, factory);
        legacyRegistry.append(VideoSource.class, Bitmap.class, new VideoSource.Factory());
    }
}
