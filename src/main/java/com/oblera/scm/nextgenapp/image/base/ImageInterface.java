package com.oblera.scm.nextgenapp.image.base;

import android.widget.ImageView;

public interface ImageInterface {

    /**
     * @param url       Loads url to be used to fetch the image
     * @param imageView The target where the Image should be set
     */
    void load(String url, ImageView imageView);

    /**
     * @param url                 Loads url to be used to fetch the image
     * @param imageView           The target where the Image should be set
     * @param scaleTypeDescriptor It should be an integer that represents some scale type options,
     *                            Ex: ImageScaleTypeDescriptor.Scale.CENTER_CROP
     */
    void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, ImageView imageView);

    /**
     * @param url                 Loads url to be used to fetch the image
     * @param imageView           The target where the Image should be set
     * @param scaleTypeDescriptor It should be an integer that represents some scale type options,
     *                            Ex: ImageScaleTypeDescriptor.Scale.CENTER_CROP
     * @param placeHolderResId    An id of an resource to be used as a placeholder
     */
    void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, int placeHolderResId, ImageView imageView);

    /**
     * Fetch a bitmap and not a drawable/Image
     *
     * @param url            Loads url to be used to fetch the image
     * @param bitmapCallback The callback to be called when success or error happen
     */
    void loadBitmap(String url, ImageBitmapCallback bitmapCallback);


    /**
     * @param url                 Loads url to be used to fetch the image
     * @param imageView           The target where the Image should be set
     * @param scaleTypeDescriptor It should be an integer that represents some scale type options,
     *                            Ex: ImageScaleTypeDescriptor.Scale.CENTER_CROP
     * @param callback            The callback to be called when success or error happen
     */
    void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, ImageView imageView, ImageNetworkCallback callback);

    /**
     * @param url                 Loads url to be used to fetch the image
     * @param imageView           The target where the Image should be set
     * @param scaleTypeDescriptor It should be an integer that represents some scale type options,
     *                            Ex: ImageScaleTypeDescriptor.Scale.CENTER_CROP
     * @param callback            The callback to be called when error happen
     */
    void load(String url, @ImageScaleTypeDescriptor.Scale int scaleTypeDescriptor, ImageView imageView, ResponseError callback);

}
