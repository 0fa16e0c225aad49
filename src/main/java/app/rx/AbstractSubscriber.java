/*
 * Base for a stage between an upstream zq.b_2 and a downstream q_2. b stores the upstream and
 * adopts it as the queue when it is an e_2. By default it then passes itself downstream through b
 * and runs onStart. A shared done flag lets a() and onError forward only one terminal call; later
 * errors go to a_2.q.
 */
package app.rx;

import dr.b_2;
import fr.e_2;
import rr.a_2;
import wq.q_2;

public abstract class AbstractSubscriber implements q_2, e_2 {
    protected final q_2 downstream;
    protected zq.b_2 upstream;
    protected e_2 queue;
    protected boolean done;
    protected int fusionMode;

    public AbstractSubscriber(q_2 downstream) {
        this.downstream = downstream;
    }

    /**
     * queue is set only in b, and only when the upstream is an e_2, so clear and isEmpty depend on
     * that case.
     */
    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void a() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.a();
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            a_2.q(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    /**
     * If b_2.validate rejects d, nothing is stored and the downstream is not told.
     */
    @Override
    public final void b(zq.b_2 d) {
        if (b_2.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof e_2) {
                this.queue = (e_2) d;
            }
            if (shouldStart()) {
                this.downstream.b(this);
                onStart();
            }
        }
    }

    protected void onStart() {
    }

    protected boolean shouldStart() {
        return true;
    }

    /**
     * Order: ar.b_2.b(th), then upstream disposal, then onError, which sends th to a_2.q instead
     * if done is already set.
     */
    protected final void fail(Throwable th) {
        ar.b_2.b(th);
        this.upstream.dispose();
        onError(th);
    }

    // Requests fusion from the upstream queue unless the mode bit 4 is set; remembers the granted mode.
    protected final int upstreamFusion(int i) {
        e_2 qs = this.queue;
        if (qs == null || (i & 4) != 0) {
            return 0;
        }
        int requestFusion = qs.requestFusion(i);
        if (requestFusion != 0) {
            this.fusionMode = requestFusion;
        }
        return requestFusion;
    }
}
