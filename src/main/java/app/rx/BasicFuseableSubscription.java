/*
 * Delivers at most one value or error to a q_2, either at once or, once fusion is granted, by
 * holding it for poll. The inherited integer is both state and guard: every emitter checks it
 * before calling downstream.
 */
package app.rx;

import rr.a_2;
import wq.q_2;

// State values: 2 terminated, 4 disposed, 8 fused and empty, 16 fused with a value ready, 32 fused value consumed.
public abstract class BasicFuseableSubscription extends WipQueue {
    private static final long serialVersionUID = -5502432239815349361L;

    protected final q_2 downstream;
    protected Object value;

    public BasicFuseableSubscription(q_2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    public final void complete() {
        // 54 is 2|4|16|32, so only state 0 or the fused-empty 8 passes; for example, 16 & 54 = 16
        // blocks a second emit.
        if ((get() & 54) == 0) {
            lazySet(2);
            this.downstream.a();
        }
    }

    public void dispose() {
        set(4);
        this.value = null;
    }

    public final void emit(Object t) {
        int i = get();
        if ((i & 54) == 0) {
            q_2 observer = this.downstream;
            // In fused mode the value waits in the field for poll and c gets null; otherwise c
            // gets the value directly.
            if (i == 8) {
                this.value = t;
                lazySet(16);
                observer.c(null);
            } else {
                lazySet(2);
                observer.c(t);
            }
            // a() is skipped when dispose ran during c.
            if (get() != 4) {
                observer.a();
            }
        }
    }

    public final void fail(Throwable t) {
        if ((get() & 54) != 0) {
            a_2.q(t);
            return;
        }
        lazySet(2);
        this.downstream.onError(t);
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final Object poll() {
        if (get() != 16) {
            return null;
        }
        Object obj = this.value;
        this.value = null;
        lazySet(32);
        return obj;
    }

    @Override
    public final int requestFusion(int i) {
        // Only a request with bit 2 is granted: it returns 2 and moves to state 8. Requesting 1
        // returns 0 and leaves the state as it was.
        if ((i & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }
}
