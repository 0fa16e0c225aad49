package com.oblera.scm.nextgenapp.image.base;

import android.graphics.Bitmap;

public interface ImageBitmapCallback {

    /**
     * Callback method be called when the Bitmap image is loaded.
     *
     * @param bitmap The bitmap
     */
    void onBitmapLoaded(Bitmap bitmap);


    /**
     * Callback method be called when some exception happens.
     */
    void onError();

}
