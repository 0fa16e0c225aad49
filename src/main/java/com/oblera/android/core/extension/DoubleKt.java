package com.oblera.android.core.extension;

/**
 * Kotlin-style extension helpers, called as static methods on a nullable Double.
 */
public final class DoubleKt {
    /**
     * A null Double becomes 0.0, so callers cannot tell a missing value from a real zero.
     */
    public static final double safeDouble(Double $this$safeDouble) {
        return $this$safeDouble != null ? $this$safeDouble.doubleValue() : 0.0d;
    }
}
