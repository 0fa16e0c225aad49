/*
 * Wraps a downstream Subscriber and itself enforces a single onSubscribe and positive requests.
 * Every signal goes through the h_2 helpers, together with this object (an AtomicInteger) and its
 * c_2 queue. The downstream receives this object as its subscription. Requests made before
 * upstream is set accumulate in requested and are passed on once upstream arrives.
 */
package operators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import iz.Subscriber;
import iz.Subscription;

import pr.SubscriptionHelper;

import qr.c_2;
import qr.h_2;

import wq.FlowableSubscriber;

/**
 * Subscriber that accepts onSubscribe only once, rejects non-positive requests
 * and forwards its signals to the downstream through a serializing helper.
 */
public class DrainSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
    private static final long serialVersionUID = -4945028590049415624L;

    final Subscriber         actual;
    final c_2 queue;
    final AtomicLong         requested;
    final AtomicReference<Subscription>    upstream;
    final AtomicBoolean              once;

    volatile boolean done;

    public DrainSubscriber(Subscriber actual) {
        this.actual = actual;
        this.queue = new c_2();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onSubscribe(final Subscription subscription) {
        if (once.compareAndSet(false, true)) {
            // Downstream is handed this subscription before upstream is stored, so its early
            // requests go through deferredRequest and are replayed by deferredSetOnce.
            actual.onSubscribe(this);

            SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
        } else {
            // A second subscription is refused, the first one is cancelled as well, and then the
            // stream fails.
            subscription.cancel();
            cancel();
            onError(new IllegalStateException(
                    "§2.12 violated: onSubscribe must be called at most once"
            ));
        }
    }

    @Override
    public void onNext(final Object item) {
        h_2.c(this.actual, item, this, this.queue);
    }

    @Override
    public void onError(Throwable throwable) {
        // done is set before the helper call, so cancel no longer reaches upstream after a
        // terminal event.
        this.done = true;
        h_2.b(this.actual, throwable, this, this.queue);
    }

    @Override
    public void onComplete() {
        this.done = true;
        h_2.a(this.actual, this, this.queue);
    }

    @Override
    public void request(long request) {
        // Zero or negative amounts, for example request(0), cancel upstream and fail the stream
        // instead of being forwarded.
        if (request <= 0) {
            cancel();
            onError(new IllegalArgumentException(
                    "§3.9 violated: positive request amount required but it was " + request
            ));
        } else {
            SubscriptionHelper.deferredRequest(this.upstream, this.requested, request);
        }
    }

    @Override
    public void cancel() {
        if (!done) {
            SubscriptionHelper.cancel(this.upstream);
        }
    }

}
