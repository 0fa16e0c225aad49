/*
 * Shares one zero-length d_2 array so callers can reuse it instead of allocating a new empty array
 * each time.
 */
package app.flow;

import gs.d_2;

public abstract class EmptyArrays {
    public static final d_2[] EMPTY = new d_2[0];
}
