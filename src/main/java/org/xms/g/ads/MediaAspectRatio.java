/*
 * Declares MediaAspectRatio with an XImpl wrapper and static helpers that convert between it and
 * n_2. The conversion in toGInstance unwraps an XGettable to its n_2, or else builds an anonymous
 * n_2 whose overridden methods all throw. toZInstance returns the same object as
 * getGInstanceMediaAspectRatio, which for XImpl calls back into toGInstance. The integer getters
 * log and return fixed codes.
 */
package org.xms.g.ads;

import ac.n_2;

import java.lang.annotation.Annotation;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public interface MediaAspectRatio extends XInterface {
    n_2 getGInstanceMediaAspectRatio();

    Object getZInstanceMediaAspectRatio();

    public class XImpl extends XObject implements MediaAspectRatio {
        public XImpl(XBox box) {
            super(box);
        }

        public Class<? extends Annotation> annotationType() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public boolean equals(Object other) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public n_2 getGInstanceMediaAspectRatio() {
            return MediaAspectRatio.toGInstance(this);
        }

        @Override
        public Object getZInstanceMediaAspectRatio() {
            return MediaAspectRatio.toZInstance(this);
        }

        @Override
        public int hashCode() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public String toString() {
            throw new RuntimeException("Not Supported");
        }
    }

    static n_2 toGInstance(MediaAspectRatio ratio) {
        // For XImpl the boxed object is returned after a cast, so a box holding a non-n_2 throws
        // ClassCastException. A plain implementation that is not XGettable gets a fresh anonymous
        // n_2 on every call.
        return (n_2)(ratio instanceof XGettable ? (n_2)((XGettable)ratio).getGInstance() : new n_2() {
            @Override
            public Class<? extends Annotation> annotationType() {
                throw new RuntimeException("Not Supported");
            }

            @Override
            public boolean equals(Object other) {
                throw new RuntimeException("Not Supported");
            }

            @Override
            public int hashCode() {
                throw new RuntimeException("Not Supported");
            }

            @Override
            public String toString() {
                throw new RuntimeException("Not Supported");
            }
        });
    }

    static Object toZInstance(MediaAspectRatio ratio) {
        // Returns the G instance rather than a separate object, so for XImpl the Z and G
        // conversions both end in toGInstance and give the same boxed n_2.
        return ratio.getGInstanceMediaAspectRatio();
    }

    static MediaAspectRatio dynamicCast(Object obj) {
        return (MediaAspectRatio)obj;
    }

    /**
     * The codes are fixed: UNKNOWN 0, ANY 1, LANDSCAPE 2, PORTRAIT 3, SQUARE 4. Values compared
     * against them must use this numbering.
     */
    static int getANY() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.MediaAspectRatio.ANY");
        return 1;
    }

    static int getLANDSCAPE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.MediaAspectRatio.LANDSCAPE");
        return 2;
    }

    static int getPORTRAIT() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.MediaAspectRatio.PORTRAIT");
        return 3;
    }

    static int getSQUARE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.MediaAspectRatio.SQUARE");
        return 4;
    }

    static int getUNKNOWN() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.MediaAspectRatio.UNKNOWN");
        return 0;
    }

    /**
     * Only XGettable objects can pass, so a plain MediaAspectRatio implementation gives false,
     * unlike MuteThisAdListener.isInstance.
     */
    static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable)) {
            return false;
        } else {
            return ((XGettable)obj).getGInstance() instanceof n_2;
        }
    }
}
