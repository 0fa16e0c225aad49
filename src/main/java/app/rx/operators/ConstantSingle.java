/*
 * Emits one fixed value: each subscriber first receives zq.c_2.a() through b, then value through
 * onSuccess.
 */
package app.rx.operators;

import wq.s_2;
import wq.t_2;

public final class ConstantSingle extends s_2 {
    
    final Object value;

    public ConstantSingle(Object value) {
        this.value = value;
    }

    @Override
    protected void k(t_2 observer) {
        observer.b(zq.c_2.a());
        observer.onSuccess(this.value);
    }
}
