/*
 * Singleton collector that discards each emitted value and returns g0_2.a without calling anything
 * else.
 */
package app.flow;

import at.g_2;

import cs.g0_2;

import gs.d_2;

public final class NoOpCollector implements g_2 {

    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public Object emit(final Object value, final d_2 cont) {
        return g0_2.a;
    }

    private NoOpCollector() {
    }
}
