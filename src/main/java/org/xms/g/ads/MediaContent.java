/*
 * Declares MediaContent, which requires only getDuration, and an XImpl that wraps an o_2.
 * getAspectRatio, getMainImage and setMainImage cast the boxed object to o_2 and forward to it,
 * while getDuration throws RuntimeException.
 */
package org.xms.g.ads;

import ac.o_2;

import android.graphics.drawable.Drawable;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public interface MediaContent extends XInterface {
    float getDuration();

    public class XImpl extends XObject implements MediaContent {
        public XImpl(XBox box) {
            super(box);
        }

        public float getAspectRatio() {
            // Unlike the image methods, this forwards without writing a debug log line.
            return ((o_2)this.getGInstance()).a();
        }

        @Override
        public float getDuration() {
            throw new RuntimeException("Not Supported");
        }

        public Drawable getMainImage() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.MediaContent) this.getGInstance()).getMainImage()");
            return ((o_2)this.getGInstance()).b();
        }

        public void setMainImage(Drawable drawable) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.MediaContent) this.getGInstance()).setMainImage(param0)");
            ((o_2)this.getGInstance()).c(drawable);
        }
    }
}
