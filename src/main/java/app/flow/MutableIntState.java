/*
 * Integer value kept in a b0_2 built with 1, Integer.MAX_VALUE and DROP_OLDEST and seeded with the
 * initial value; reads and additions lock on this object.
 */
package app.flow;

import at.b0_2;
import at.k0_2;

import zs.a_2;

final class MutableIntState extends b0_2 implements k0_2 {
    @Override
    public Integer getValue() {
        synchronized (this) {
            return ((Number) this.L()).intValue();
        }
    }

    public final boolean tryAdd(final int x) {
        synchronized (this) {
            // Reading and writing under one lock means two tryAdd calls cannot both add to the
            // same old value, and the result is whatever a reports.
            return this.a(((Number) this.L()).intValue() + x);
        }
    }

    public MutableIntState(final int init) {
        super(1, Integer.MAX_VALUE, a_2.DROP_OLDEST);
        this.a(init);
    }
}
