package com.oblera.scm.nextgenapp.image.base;

public interface ResponseError {
    /**
     * Callback method be called when some error happens.
     */
    void onError();
}
