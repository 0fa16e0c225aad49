/*
 * Holds compile-time constants for the image package: the chosen image loader type and a retry
 * count.
 */
package com.oblera.scm.nextgenapp.image;

import com.oblera.scm.nextgenapp.image.base.ImageLoaderTypeDescriptor;

public class ImageConfig {
    static final int IMAGE_LOADER_TYPE = ImageLoaderTypeDescriptor.Type.TYPE_PICASSO;
    public static final int IMAGE_LOADER_RETRY = 3;
}
