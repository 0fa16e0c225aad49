package operators;

import fr.ConditionalSubscriber;
import fr.QueueSubscription;

import iz.Subscription;

import pr.SubscriptionHelper;

import ar.Exceptions;

import rr.RxJavaPlugins;

/**
 * Base for fusion-capable operators whose downstream is a ConditionalSubscriber. It keeps the
 * upstream, an optional fused queue and a terminal flag.
 */
public abstract class BasicFuseableObserver implements ConditionalSubscriber, QueueSubscription {

    /** The downstream subscriber. */
    protected final ConditionalSubscriber actual;

    /** The upstream subscription. */
    protected Subscription upstream;

    /** The upstream's QueueSubscription if not null. */
    protected QueueSubscription queue;

    /** Flag indicating no further onXXX event should be accepted. */
    protected boolean done;

    /** The fusion mode established with the upstream's QueueSubscription. */
    protected int sourceMode;

    /**
     * Construct a BasicFuseableObserver by wrapping the given child Subscriber.
     * @param actual the Subscriber to wrap
     */
    public BasicFuseableObserver(ConditionalSubscriber actual) {
        this.actual = actual;
    }

    // -------------------------------------------------------------------------
    // Subscriber implementation
    // -------------------------------------------------------------------------

    @Override
    public final void onSubscribe(final Subscription subscription) {
        // The upstream and queue are stored before the downstream sees this object, so requests or
        // fusion calls made from actual.onSubscribe find them set.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // Queue stays null when the upstream cannot fuse; establishFusion then always returns
            // 0.
            if (subscription instanceof QueueSubscription) {
                this.queue = (QueueSubscription) subscription;
            }

            // A subclass returning false here keeps the downstream unsubscribed, and onStarted is
            // skipped.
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
    public void onError(Throwable e) {
        // Once done, further errors go to RxJavaPlugins.q instead of downstream, so the downstream
        // gets at most one terminal signal.
        if (this.done) {
            RxJavaPlugins.q(e);
        } else {
            this.done = true;
            this.actual.onError(e);
        }
    }

    @Override
    public void onComplete() {
        // A repeated completion is dropped silently.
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
     * Requires onSubscribe to have run, otherwise upstream is null. The upstream is cancelled
     * before onError so no further items arrive after the error.
     */
    protected final void fail(Throwable throwed) {
        Exceptions.b(throwed);
        this.upstream.cancel();
        onError(throwed);
    }

    // -------------------------------------------------------------------------
    // QueueSubscription implementation
    // -------------------------------------------------------------------------

    @Override
    final public boolean offer(final Object o) {
        // Values only ever come from the upstream, so offering into this queue is rejected.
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
        // Same precondition as clear: the queue must have been set by a fusable upstream.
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
        QueueSubscription fusionSubscription = this.queue;
        // With bit 4 of the mode set, the upstream is not asked and the result is 0.
        if (fusionSubscription != null && (mode & 4) == 0) {
            int established = fusionSubscription.requestFusion(mode);
            // A refusal (0) leaves sourceMode at its previous value; the 0 is still returned to
            // the caller.
            if (established != 0) {
                sourceMode = established;
            }
            return established;
        }
        return 0;
    }

}
