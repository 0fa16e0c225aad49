/*
 * Bus message holding one Bitmap, stored by the constructor and returned as is.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import android.graphics.Bitmap;

public class BitmapProfileMessage {

    private Bitmap mBitmap;

    public BitmapProfileMessage(Bitmap bitmap){
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

}
