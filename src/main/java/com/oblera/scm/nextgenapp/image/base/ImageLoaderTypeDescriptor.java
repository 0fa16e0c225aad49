/*
 * Declares int constants that name image loader types; the annotation is kept only in source, not
 * at runtime.
 */
package com.oblera.scm.nextgenapp.image.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageLoaderTypeDescriptor {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_PICASSO = 0;
    }
}
