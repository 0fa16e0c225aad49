/*
 * Static null-check helpers; isNotNull returns the negation of isNull for any value.
 */
package cl.evveria.core.extension;

public final class GeneralExtensinsKt {
    public static final boolean isNull(Object value) {
        return value == null;
    }

    public static final boolean isNotNull(Object value) {
        return !isNull(value);
    }
}
