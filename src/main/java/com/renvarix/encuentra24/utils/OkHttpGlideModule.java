package com.renvarix.encuentra24.utils;

import android.content.Context;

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
        eu.z_2 okClient = new eu.z_2.a_2()
                .N(15, TimeUnit.SECONDS)
                .f(15, TimeUnit.SECONDS)
                .c();

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(okClient);
        Registry legacyRegistry = glide.j();
        legacyRegistry.s(GlideUrl.class, InputStream.class, factory);
    }
}
