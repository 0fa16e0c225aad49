package com.oblera.scm.nextgenapp.domain.core.usecase;

import io.reactivex.observers.DisposableObserver;

/**
 * Empty callbacks so subclasses override only what they need.
 */
public class UseCaseObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
