/*
 * Static helpers for null-safe equality, null checks, three-way comparison and positivity checks.
 */
package util;

import predicates.ObjectMatcher;

public abstract class Preconditions {

    static final ObjectMatcher DEFAULT_IMPL = new DefaultImpl();

    /**
     * True when both references are the same, including both null; otherwise a non-null a decides
     * through equals.
     */
    public static boolean equal(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static Object requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Comparing instead of subtracting avoids overflow; compareInts(Integer.MIN_VALUE, 1) returns
     * -1, whereas MIN_VALUE - 1 would wrap to a positive number.
     */
    public static int compareInts(int a, int b) {
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static int compareLongs(long a, long b) {
        return a < b ? -1 : a > b ? 1 : 0;
    }

    /**
     * Zero and negatives throw. For example, requirePositive(0, "count") fails with "count > 0
     * required but it was 0".
     */
    public static int requirePositive(int val, String name) {
        if (val <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + val);
        }
        return val;
    }

    static final class DefaultImpl implements ObjectMatcher {
    }

}
