package operators;

import fr.QueueSubscription;

import iz.Subscriber;
import iz.Subscription;

import pr.SubscriptionHelper;

import ar.Exceptions;

import rr.RxJavaPlugins;

import wq.FlowableSubscriber;

/**
 * Base class for Subscribers that will be used in operators that support fusion.
 *
 * <p>The class implements the {@code QueueSubscription} and thus
 * operators don't need to implement the same (redundant) features.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BasicFuseableSubscriber<T, R>
        implements FlowableSubscriber<T>, QueueSubscription<R> {
    /** The downstream subscriber. */
    protected final Subscriber<? super R> actual;

    /** The upstream subscription. */
    protected Subscription upstream;

    /** The upstream's QueueSubscription if not null. */
    protected QueueSubscription<T> queue;

    /** Flag indicating no further onXXX event should be accepted. */
    protected boolean done;

    /** The fusion mode established with the upstream's QueueSubscription. */
    protected int sourceMode;

    /**
     * Construct a BasicFuseableSubscriber by wrapping the given child Subscriber.
     * @param actual the Subscriber to wrap
     */
    public BasicFuseableSubscriber(Subscriber<? super R> actual) {
        this.actual = actual;
    }

    // -------------------------------------------------------------------------
    // Subscriber implementation
    // -------------------------------------------------------------------------

    @Override
    public final void onSubscribe(final Subscription subscription) {
        // Upstream and queue are set before actual.onSubscribe, so a downstream that requests or
        // fuses during that call finds them ready.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // Non-fusable upstreams leave queue null, and establishFusion then returns 0.
            if (subscription instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>) subscription;
            }

            // Subclasses can veto here; when they do, the downstream is never subscribed and
            // onStarted does not run.
            if (shouldStart()) {
                this.actual.onSubscribe(this);

                onStarted();
            }
        }
    }

    /**
     * Called after the downstream has been handed this subscription.
     */
    protected void onStarted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // After termination, a late error is routed to RxJavaPlugins.q rather than reaching the
        // downstream a second time.
        if (this.done) {
            RxJavaPlugins.q(throwable);
        } else {
            this.done = true;
            this.actual.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
        // A second completion, or a completion after an error, is ignored.
        if (this.done) { return; }

        this.done = true;
        this.actual.onComplete(); // send signal downstream
    }

    /**
     * Indicates if the downstream should be subscribed to this subscription.
     */
    protected boolean shouldStart() {
        return true;
    }

    /**
     * Valid only after onSubscribe, since upstream is read here. Cancelling first stops further
     * items before the downstream sees the error.
     */
    protected final void fail(Throwable throwable) {
        Exceptions.b(throwable);
        this.upstream.cancel();
        onError(throwable);
    }

    // -------------------------------------------------------------------------
    // QueueSubscription implementation
    // -------------------------------------------------------------------------

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    @Override
    final public boolean offer(final Object v) {
        // Items are pulled from the upstream only; nothing may be pushed in from outside.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void request(long request) {
        this.upstream.request(request);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    /**
     * QueueSubscription interface method.
     * Calling this method when its corresponding observer hasn't been subscriber
     * may cause {@code NullPointerException}.
     */
    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public boolean isEmpty() {
        // Same precondition as clear: only valid once a fusable upstream has set the queue.
        return this.queue.isEmpty();
    }

    // -------------------------------------------------------------------------
    // Helpers to help establishing a fusion mode
    // -------------------------------------------------------------------------

    /**
     * Calls the upstream's {@link QueueSubscription#requestFusion(int)} if the upstream
     * is a QueueSubscription and bit 4 of the mode is not set, and stores a non-zero
     * result in {@link #sourceMode}.
     * @param mode the mode requested
     * @return the established mode or 0 if no fusion was requested
     */
    protected final int establishFusion(int mode) {
        QueueSubscription<T> fusionSubscription = this.queue;
        // Bit 4 in the mode skips the upstream entirely and returns 0.
        if (fusionSubscription != null && (mode & 4) == 0) {
            int established = fusionSubscription.requestFusion(mode);
            // sourceMode is left unchanged on refusal, but the 0 is still returned.
            if (established != 0) {
                sourceMode = established;
            }
            return established;
        }
        return 0;
    }
}
