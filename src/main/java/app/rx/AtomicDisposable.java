/*
 * Holds one zq.b_2 in an atomic reference: b sets it once through b_2.setOnce, dispose goes
 * through b_2.dispose, and a() or onError store the b_2.DISPOSED marker.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import ar.d_2;
import dr.b_2;
import rr.a_2;
import wq.c_2;

public final class AtomicDisposable extends AtomicReference implements c_2, zq.b_2 {
    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public void dispose() {
        b_2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == b_2.DISPOSED;
    }

    @Override
    public void a() {
        lazySet(b_2.DISPOSED);
    }

    @Override
    public void onError(Throwable th) {
        // onError also passes th, wrapped in d_2, to a_2.q.
        lazySet(b_2.DISPOSED);
        a_2.q(new d_2(th));
    }

    @Override
    public void b(zq.b_2 disposable) {
        b_2.setOnce(this, disposable);
    }
}
