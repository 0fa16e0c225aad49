/*
 * Polls the repository on a fixed timer to sync an account's favorites. On each tick of an
 * interval on the io scheduler, it calls syncFavorites with the account id from Params and merges
 * the results into one Observable of string lists. Errors are logged with Timber and then passed
 * on. share() lets several subscribers use one timer.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncFavorites extends UseCase<List<String>, SyncFavorites.Params> {

    /**
     * Seconds before the first tick. TIME_PERIOD is the gap between later ticks, so syncs start
     * 180 s, 190 s and 200 s after subscription, and so on.
     */
    private static final int TIME_INITIAL_DELAY = 180;
    private static final int TIME_PERIOD = 10;
    private final FavoriteRepository repository;
    private final Scheduler scheduler;

    @Inject
    public SyncFavorites(ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread,
                         FavoriteRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
        // The interval runs on Schedulers.io(), which is fixed here rather than injected.
        this.scheduler = Schedulers.io();
    }

    @Override
    public Observable<List<String>> buildUseCaseObservable(final Params params) {
        return Observable.interval(TIME_INITIAL_DELAY, TIME_PERIOD, TimeUnit.SECONDS, scheduler)
                .flatMap(new Function<Long, ObservableSource<? extends List<String>>>() {
                    @Override
                    public ObservableSource<? extends List<String>> apply(Long tick) throws Exception {
                        return repository.syncFavorites(params.accountId);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    // Only logs the message; the error still ends the stream for every subscriber,
                    // and a new subscription after that restarts the 180-second delay.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.d(throwable.getMessage());
                    }
                }).share();
    }

    public static class Params {
        private String accountId;

        public Params(String accountId) {
            this.accountId = accountId;
        }

        public static Params with(String accountId) {
            return new Params(accountId);
        }
    }
}
