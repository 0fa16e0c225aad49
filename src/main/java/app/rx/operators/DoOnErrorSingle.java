/*
 * Wraps a source so that a consumer sees each error before the downstream observer does, while
 * subscription and success signals pass through unchanged. k subscribes the source with an
 * ErrorHandlingObserver around the given observer.
 */
package app.rx.operators;

import wq.s_2;
import wq.t_2;
import wq.u_2;

public final class DoOnErrorSingle extends s_2 {
    
    final u_2 source;
    
    final cr.d_2 onErrorConsumer;

    public DoOnErrorSingle(u_2 source, cr.d_2 onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    protected void k(t_2 observer) {
        this.source.a(new ErrorHandlingObserver(observer));
    }
    
    final class ErrorHandlingObserver implements t_2 {
        private final t_2 downstream;

        ErrorHandlingObserver(t_2 observer) {
            this.downstream = observer;
        }

        @Override
        public void b(zq.b_2 d) {
            this.downstream.b(d);
        }

        @Override
        public void onError(Throwable e) {
            try {
                // If the consumer throws, ex goes to ar.b_2.b and the downstream receives an
                // ar.a_2 built from both throwables instead of e; either way downstream onError is
                // called once.
                DoOnErrorSingle.this.onErrorConsumer.accept(e);
            } catch (Throwable ex) {
                ar.b_2.b(ex);
                e = new ar.a_2(e, ex);
            }

            this.downstream.onError(e);
        }

        @Override
        public void onSuccess(Object value) {
            this.downstream.onSuccess(value);
        }
    }
}
