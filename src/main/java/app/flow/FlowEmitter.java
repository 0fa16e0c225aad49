/*
 * A collector that forwards each emitted value to a v_2 through o, returns the b_2.f() result
 * unchanged and reports g0_2.a for anything else.
 */
package app.flow;

import at.g_2;

import cs.g0_2;

import gs.d_2;

import hs.b_2;

import zs.v_2;

public final class FlowEmitter implements g_2{
    private final v_2 flow;

    public FlowEmitter(final v_2 flow) {
        this.flow = flow;
    }

    @Override
    public Object emit(final Object value, final d_2 cont) {
        final Object result = flow.o(value, cont);
        // Only the very object b_2.f() returns passes through, because the check compares
        // references.
        if(result == b_2.f()) return result;
        return g0_2.a;
    }
}
