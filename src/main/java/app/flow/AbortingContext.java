/*
 * Wraps another g_2 and forwards each of its four operations unchanged, adding only a public cause
 * field that travels with the context.
 */
package app.flow;

import gs.g_2;

import os.o_2;

public final class AbortingContext implements g_2 {
    public final Throwable cause;

    private final g_2 context;

    @Override
    public g_2 V(final g_2.c_2 key) {
        return this.context.V(key);
    }

    @Override
    public g_2.b_2 e(final g_2.c_2 key) {
        return this.context.e(key);
    }

    @Override
    public g_2 b0(g_2 context) {
        // Combining returns the inner context's result, so neither this wrapper nor its cause is
        // part of what b0 returns.
        return this.context.b0(context);
    }

    @Override
    public Object j(final Object initial, final o_2 operation) {
        return this.context.j(initial, operation);
    }

    public AbortingContext(final Throwable cause, final g_2 context) {
        this.cause = cause;
        this.context = context;
    }
}
