/*
 * Abstract pair of checks on a candidate: whether it is accepted, and which d_2 array it resolves
 * to.
 */
package app.flow;

import gs.d_2;

public abstract class SlotMatcher {
    public abstract boolean accepts(final Object candidate);
    public abstract d_2[] resolve(final Object candidate);
}
