/*
 * Wraps a source so that a consumer runs on each success value before the downstream sees it,
 * while subscription and error signals pass through unchanged.
 */
package app.rx.operators;

import wq.s_2;
import wq.t_2;
import wq.u_2;

public final class DoOnSuccessSingle extends s_2 {
    
    final u_2 source;
    
    final cr.d_2 onSuccessConsumer;

    public DoOnSuccessSingle(u_2 source, cr.d_2 onSuccessConsumer) {
        this.source = source;
        this.onSuccessConsumer = onSuccessConsumer;
    }

    @Override
    protected void k(t_2 observer) {
        this.source.a(new SuccessObserver(observer));
    }
    
    final class SuccessObserver implements t_2 {
        private final t_2 downstream;

        SuccessObserver(t_2 observer) {
            this.downstream = observer;
        }

        @Override
        public void b(zq.b_2 d) {
            this.downstream.b(d);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSuccess(Object value) {
            try {
                // The consumer runs first; if it throws, ex goes to ar.b_2.b, the downstream gets
                // onError(ex), and the return skips onSuccess, so the downstream never gets both.
                DoOnSuccessSingle.this.onSuccessConsumer.accept(value);
            } catch (Throwable ex) {
                ar.b_2.b(ex);
                this.downstream.onError(ex);
                return;
            }

            this.downstream.onSuccess(value);
        }
    }
}
