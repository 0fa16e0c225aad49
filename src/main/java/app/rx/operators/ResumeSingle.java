/*
 * Subscribes a source and, on error, switches to another u_2 that resumeFunction produces from the
 * throwable; successes pass straight down. ResumeObserver is both the observer given to the source
 * and the object handed downstream through b, and it keeps the current upstream in its
 * AtomicReference state.
 */
package app.rx.operators;

import cr.e_2;

import java.util.concurrent.atomic.AtomicReference;

import wq.s_2;
import wq.t_2;
import wq.u_2;

public final class ResumeSingle extends s_2 {
    
    final u_2 source;
    
    final e_2 resumeFunction;

    public ResumeSingle(u_2 source, e_2 resumeFunction) {
        this.source = source;
        this.resumeFunction = resumeFunction;
    }

    @Override
    protected void k(t_2 observer) {
        this.source.a(new ResumeObserver(observer, this.resumeFunction));
    }

    static final class ResumeObserver extends AtomicReference<zq.b_2> implements t_2, zq.b_2 {

        private static final long serialVersionUID = -5314538511045349925L;
        final t_2 downstream;
        final e_2 resumeFunction;

        ResumeObserver(t_2 actual, e_2 resumeFunction) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
        }

        @Override
        public void b(zq.b_2 d) {
            // The downstream is handed this observer, not d, and only when dr.b_2.setOnce accepts
            // d.
            if (dr.b_2.setOnce(this, d)) {
                this.downstream.b(this);
            }

        }

        @Override
        public void dispose() {
            dr.b_2.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return dr.b_2.isDisposed((zq.b_2) this.get());
        }

        @Override
        public void onError(Throwable e) {
            u_2 source;
            try {
                // If resumeFunction or the er.b_2.d step throws, ex goes to ar.b_2.b and the
                // downstream gets an ar.a_2 built from the original error and ex.
                source = (u_2) er.b_2.d(resumeFunction.apply(e), "The nextFunction returned a null SingleSource.");
            } catch (Throwable ex) {
                ar.b_2.b(ex);
                downstream.onError(new ar.a_2(e, ex));
                return;
            }
            // The fallback source is subscribed with a gr.f_2 built from this observer and the
            // same downstream.
            source.a(new gr.f_2(this, this.downstream));
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }
    }

}
