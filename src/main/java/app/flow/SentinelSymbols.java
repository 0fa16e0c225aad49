/*
 * Three distinct e0_2 marker objects, labeled NULL, UNINITIALIZED and DONE, that code can compare
 * by identity.
 */
package app.flow;

import ct.e0_2;

public abstract class SentinelSymbols {
    public static final e0_2 NULL_SYMBOL = new e0_2("NULL");
    public static final e0_2 UNINITIALIZED_SYMBOL = new e0_2("UNINITIALIZED");
    public static final e0_2 DONE_SYMBOL = new e0_2("DONE");
}
