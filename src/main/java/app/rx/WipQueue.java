/*
 * Atomic integer base for e_2 types whose offer always throws; subclasses such as
 * BasicFuseableSubscription keep their state in the integer.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicInteger;

import fr.e_2;

public abstract class WipQueue extends AtomicInteger implements e_2 {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
