package com.oblera.scm.nextgenapp.image.base;

public interface ImageNetworkCallback {

    /**
     * Callback method be called when image is success on loading, caching, etc.
     */
    void onSuccess();

    /**
     * Callback method be called when some error happens.
     */
    void onError();

}
