/*
 * Observer whose callbacks do nothing, so subclasses override only onSuccess or onError; disposal
 * comes from DisposableSingleObserver.
 */
package com.oblera.scm.nextgenapp.domain.core.usecase;

import io.reactivex.observers.DisposableSingleObserver;

public class SingleUseCaseObserver<T> extends DisposableSingleObserver<T> {
    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {
    }
}
