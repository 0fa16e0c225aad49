/*
 * Defines the int codes for image scale options, grouped under the Scale annotation, which is kept
 * only in source.
 */
package com.oblera.scm.nextgenapp.image.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageScaleTypeDescriptor {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scale {
        /**
         * Codes start at 1, so 0 matches none of them.
         */
        int FIT = 1;
        int FIT_CENTER_CROP = 2;
        int CENTER_INSIDE = 3;
        int FIT_CENTER_INSIDE = 4;
        int CENTER_CROP = 5;
    }
}
