/*
 * Singleton d_2 whose context is always h_2.a and whose resumeWith ignores any result, so resuming
 * it has no effect.
 */
package app.flow;

import gs.d_2;
import gs.g_2;
import gs.h_2;

final class EmptyContinuation implements d_2 {

    private static final g_2 emptyContext = h_2.a;
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public g_2 getContext() {
        return emptyContext;
    }

    @Override
    public void resumeWith(final Object result) {
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private EmptyContinuation() {
    }
}
