package app.rx.operators;

import wq.f_2;
import wq.t_2;
import wq.u_2;

public final class SingleToFlowable extends f_2 {
    final u_2 source;

    public SingleToFlowable(u_2 source) {
        this.source = source;
    }

    @Override
    public void I(iz.b_2 subscriber) {
        this.source.a(new SingleToFlowableSubscriber(subscriber));
    }

    static final class SingleToFlowableSubscriber extends pr.c_2 implements t_2 {
        private static final long serialVersionUID = 187782011903685568L;

        zq.b_2 upstream;

        SingleToFlowableSubscriber(iz.b_2 downstream) {
            super(downstream);
        }

        @Override
        public void b(zq.b_2 d) {
            // upstream is stored, and this subscriber handed to this.a.d, only when
            // dr.b_2.validate accepts d.
            if (dr.b_2.validate(this.upstream, d)) {
                this.upstream = d;
                this.a.d(this);
            }
        }

        @Override
        public void cancel() {
            // cancel needs b to have stored upstream first.
            super.cancel();
            this.upstream.dispose();
        }

        @Override
        public void onError(Throwable e) {
            this.a.onError(e);
        }

        @Override
        public void onSuccess(Object value) {
            this.e(value);
        }
    }
}
