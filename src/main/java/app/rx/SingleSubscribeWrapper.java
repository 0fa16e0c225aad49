/*
 * Passes onSuccess and onError straight to a t_2. b puts each received zq.b_2 through b_2.replace
 * into a reference supplied by the caller, so the caller can reach the current one.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import dr.b_2;
import wq.t_2;

public final class SingleSubscribeWrapper implements t_2 {
    final t_2 downstream;
    final AtomicReference reference;

    public SingleSubscribeWrapper(AtomicReference atomicReference, t_2 downstream) {
        this.reference = atomicReference;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void b(zq.b_2 disposable) {
        b_2.replace(this.reference, disposable);
    }

    @Override
    public void onSuccess(Object t) {
        this.downstream.onSuccess(t);
    }
}
