/*
 * Turns four callbacks into a Subscriber that is also a Subscription and a Disposable. Its own
 * reference slot holds the upstream subscription. The CANCELLED sentinel in that slot marks both a
 * terminal event and disposal. Each terminal path checks the sentinel first, so for serial signals
 * at most one of the error and complete callbacks runs, and neither runs after cancel.
 */
package operators;

import java.util.concurrent.atomic.AtomicReference;

import ar.CompositeException;
import ar.Exceptions;

import cr.Action;
import cr.Consumer;

import iz.Subscription;

import pr.SubscriptionHelper;

import rr.RxJavaPlugins;

import wq.FlowableSubscriber;

import zq.Disposable;

/**
 * A Subscriber implementation that wraps lambda event delegates and calls them.
 * @param <T> the value type
 */
public final class LambdaSubscriber<T> extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;

    final Consumer<? super T>       onNextConsumer;
    final Consumer<? super Throwable> onErrorConsumer;
    final Action                    onCompleteAction;
    final Consumer<? super Subscription> onSubscribeConsumer;

    public LambdaSubscriber(Consumer<? super T>             onNextConsumer,
                            Consumer<? super Throwable>       onErrorConsumer,
                            Action                    onCompleteAction,
                            Consumer<? super Subscription> onSubscribeConsumer) {
        super();
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onSubscribe(final Subscription subscription) {

        if (SubscriptionHelper.setOnce(this, subscription)) {
            try {
                // The consumer gets this object rather than the raw subscription, so its requests
                // and cancels go through request and cancel here. If it throws, upstream is
                // cancelled and the error goes to onError.
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable throwed) {
                Exceptions.b(throwed);
                subscription.cancel();
                onError(throwed);
            }
        }
    }

    @Override
    public void onNext(final T item) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(item);
            } catch (Throwable throwed) {
                // Upstream is cancelled directly without setting CANCELLED in this reference, so
                // the following onError still runs the error consumer.
                Exceptions.b(throwed);
                get().cancel();
                onError(throwed);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

        if (get() != SubscriptionHelper.CANCELLED) {
            // Marked terminated before the consumer runs, so a later onError or onComplete never
            // reaches the consumers.
            lazySet(SubscriptionHelper.CANCELLED);

            try {
                this.onErrorConsumer.accept(throwable);
            } catch (Throwable inner) {
                Exceptions.b(inner);
                // An exception thrown by the error consumer is combined with the original error
                // and routed to RxJavaPlugins.q.
                RxJavaPlugins.q(new CompositeException(throwable, inner));
            }
        } else {
            // Errors that arrive after termination or cancel go to RxJavaPlugins.q instead of
            // being dropped.
            RxJavaPlugins.q(throwable);
        }
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);

            try {
                this.onCompleteAction.run();
            } catch (Throwable throwable) {
                Exceptions.b(throwable);
                RxJavaPlugins.q(throwable);
            }
        }
    }

    @Override
    public void request(long request) {
        get().request(request);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    /**
     * True after cancel, dispose, onError or onComplete.
     */
    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

}
