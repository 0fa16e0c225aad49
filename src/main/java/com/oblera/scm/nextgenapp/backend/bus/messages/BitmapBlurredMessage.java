/*
 * Bus message wrapping one Bitmap reference, set at construction and returned unchanged.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import android.graphics.Bitmap;

public class BitmapBlurredMessage {

    private Bitmap mBitmap;

    public BitmapBlurredMessage(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

}
