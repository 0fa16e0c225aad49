package com.oblera.scm.nextgenapp.image.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.OkHttp3Downloader;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.image.ImageConfig;
import com.oblera.scm.nextgenapp.image.base.ImageBitmapCallback;
import com.oblera.scm.nextgenapp.image.base.ImageInterface;
import com.oblera.scm.nextgenapp.image.base.ImageNetworkCallback;
import com.oblera.scm.nextgenapp.image.base.ImageScaleTypeDescriptor;
import com.oblera.scm.nextgenapp.image.base.ResponseError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PicassoImageLoader implements ImageInterface {

    private static volatile PicassoImageLoader singleton = null;
    private Picasso picasso;
    private SSLSocketFactory mSSLSocketFactory;
    private final Set<Target> mTargets = new HashSet<>();

    /**
     * It was implemented a simple constructor because the method with() ensures
     * that just one instance is created.
     *
     * @param context of the view
     */
    private PicassoImageLoader(Context context) {
        picasso = Picasso.get();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .sslSocketFactory(checkRequestedServer(context))
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);

                    int tryCount = 0;
                    while (!response.isSuccessful() &&
                        tryCount < ImageConfig.IMAGE_LOADER_RETRY) {
                        tryCount++;
                        response.close();
                        response = chain.proceed(request);
                    }

                    return response;
                }
            });

        // Host names are left unchecked only for servers reached through the unsecure socket factory
        if (ConfigContainer.getConfig().getRequestedServer() != 1) {
            clientBuilder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });
        }

        OkHttpClient okHttpClient = clientBuilder.build();

        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(new OkHttp3Downloader(okHttpClient));
        
        picasso = builder.build();
    }

    /**
     * It will ensure that just one instance of PicassoImageLoader is used
     * during all the application lifecycle.
     *
     * @param context
     * @return the current PicassoImageLoader implementation
     */
    public static PicassoImageLoader with(Context context) {
        if (singleton == null) {
            synchronized (PicassoImageLoader.class) {
                if (singleton == null) {
                    singleton = new PicassoImageLoader(context);
                }
            }
        }
        return singleton;
    }

    /**
     * @param url       Loads url to be used to fetch the image
     * @param imageView The target where the Image should be set
     */
    @Override
    public void load(String url, ImageView imageView) {
        picasso.load(url)
            .into(imageView);
    }

    /**
     * @param url       Loads url to be used to fetch the image
     * @param imageView The target where the Image should be set
     * @param callback  The callback to be called when success or error happen
     */
    @Override
    public void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, ImageView imageView, final ImageNetworkCallback callback) {
        RequestCreator creator = picasso.load(url);
        setScale(creator, scaleTypeDescriptor)
            .into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError();
                }
            });
    }

    /**
     * @param url                 Loads url to be used to fetch the image
     * @param imageView           The target where the Image should be set
     * @param scaleTypeDescriptor It should be an integer that represents some scale type options,
     *                            Ex: ImageScaleTypeDescriptor.Scale.CENTER_CROP
     */
    @Override
    public void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, ImageView imageView) {
        RequestCreator creator = picasso.load(url);
        setScale(creator, scaleTypeDescriptor).into(imageView);
    }

    /**
     * @param url                 Loads url to be used to fetch the image
     * @param scaleTypeDescriptor It should be an integer that represents some scale type options,
     *                            Ex: ImageScaleTypeDescriptor.Scale.CENTER_CROP
     * @param placeHolderResId    An id of an resource to be used as a placeholder
     * @param imageView           The target where the Image should be set
     */
    @Override
    public void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, int placeHolderResId, ImageView imageView) {
        RequestCreator creator = picasso.load(url);
        creator = setScale(creator, scaleTypeDescriptor);
        creator.placeholder(placeHolderResId);
        creator.into(imageView);
    }

    /**
     * Fetch a bitmap and not a drawable/Image
     *
     * @param url            Loads url to be used to fetch the image
     * @param bitmapCallback The callback to be called when success or error happen
     */
    @Override
    public void loadBitmap(String url, final ImageBitmapCallback bitmapCallback) {
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mTargets.remove(this);
                bitmapCallback.onBitmapLoaded(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                mTargets.remove(this);
                bitmapCallback.onError();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        mTargets.add(target);
        picasso.load(url).into(target);
    }

    /**
     * @param url                 Loads url to be used to fetch the image
     * @param imageView           The target where the Image should be set
     * @param scaleTypeDescriptor It should be an integer that represents some scale type options,
     *                            Ex: ImageScaleTypeDescriptor.Scale.CENTER_CROP
     * @param responseError       The callback to be called when error happen
     */
    @Override
    public void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, ImageView imageView, final ResponseError responseError) {
        RequestCreator creator = picasso.load(url);
        setScale(creator, scaleTypeDescriptor).into(imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                responseError.onError();
            }
        });
    }

    /**
     * Maps the scale types to the library's request options. It is used just to mask the third-party library
     *
     * @param creator   A creator object from the library to complete the request
     * @param scaleType One of the ImageScaleTypeDescriptor.Scale values
     * @return The creator, this method was applied just for consistence
     */
    private RequestCreator setScale(RequestCreator creator, @ImageScaleTypeDescriptor.Scale int scaleType) {
        switch (scaleType) {
            case ImageScaleTypeDescriptor.Scale.FIT:
                creator.fit();
                break;
            case ImageScaleTypeDescriptor.Scale.FIT_CENTER_CROP:
                creator.fit();
                creator.centerCrop();
                break;
            case ImageScaleTypeDescriptor.Scale.CENTER_INSIDE:
                creator.centerInside();
                break;
            case ImageScaleTypeDescriptor.Scale.FIT_CENTER_INSIDE:
                creator.fit();
                creator.centerInside();
                break;
            case ImageScaleTypeDescriptor.Scale.CENTER_CROP:
                creator.centerCrop();
                break;
        }

        return creator;
    }

    private SSLSocketFactory checkRequestedServer(Context context) {
        if (ConfigContainer.getConfig().getRequestedServer() == 1) {
            mSSLSocketFactory = ConfigContainer.getConfig().createSSLSocketFactory(context);
        } else {
            mSSLSocketFactory = ConfigContainer.getConfig().createUnsecureSSLSocketFactory();
        }
        return mSSLSocketFactory;
    }

}
