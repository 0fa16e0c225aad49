package com.oblera.scm.nextgenapp.domain.core.usecase;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.utils.Preconditions;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Base for one-shot use cases. The work runs on the ThreadExecutor scheduler and the result
 * arrives on the PostExecutionThread scheduler. Every observer passed to execute() is kept until
 * dispose().
 */
public abstract class SingleUseCase<T, Params> {

    private final PostExecutionThread postExecutionThread;
    private final ThreadExecutor threadExecutor;
    private final CompositeDisposable compositeDisposable;

    public SingleUseCase(PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
        this.postExecutionThread = postExecutionThread;
        this.threadExecutor = threadExecutor;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Builds a {@link Single} which will be used when executing the current {@link SingleUseCase}.
     */
    public abstract Single<T> buildUseCaseObservable(Params params);

    /**
     * Executes the current use case.
     *
     * @param DisposableObserver {@link Disposable} which will be listening to the emitted items from the use case's execution.
     * @param params             Parameters (Optional) used to build/execute this use case.
     */
    public void execute(DisposableSingleObserver<T> DisposableObserver, Params params) {
        Preconditions.checkNotNull(DisposableObserver);
        final Single<T> observable = this.buildUseCaseObservable(params)
                .subscribeOn(threadExecutor.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
        // subscribeWith starts the work at once, and the observer is tracked only afterwards.
        observable.subscribeWith(DisposableObserver);
        // If dispose() already ran, the container disposes this observer on add, so no result
        // reaches it.
        addDisposable(DisposableObserver);
    }

    /**
     * Once disposed, the container stays disposed. Later execute() calls still subscribe, but
     * their observers are cut off immediately.
     */
    public void dispose() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private void addDisposable(Disposable disposable) {
        Preconditions.checkNotNull(disposable);
        Preconditions.checkNotNull(compositeDisposable);
        compositeDisposable.add(disposable);
    }
}
