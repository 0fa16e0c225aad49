package com.oblera.scm.nextgenapp.image.base;

import android.graphics.Bitmap;

public interface ResponseSuccess {
    /**
     * Callback method be called when the Bitmap image is loaded.
     * @param bitmap The bitmap
     */
    void onBitmapLoaded(Bitmap bitmap);
}
