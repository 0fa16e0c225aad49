/*
 * An a0_2 subclass whose a0 treats a ChildCancelledException from a child as handled and passes
 * any other throwable on to O.
 */
package app.flow;

import ct.a0_2;

import gs.d_2;
import gs.g_2;

final class ScopedChildHandler extends a0_2 {
    public ScopedChildHandler(final g_2 context, final d_2 continuation) {
        super(context, continuation);
    }

    @Override
    public boolean a0(final Throwable child) {
        return (child instanceof ChildCancelledException) || O(child);
    }
}
