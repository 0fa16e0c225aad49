/*
 * Static argument checks that throw at once and otherwise return the checked value, so they can be
 * used inline in assignments. Null references raise NullPointerException and failed conditions
 * raise IllegalArgumentException, each with the message converted by String.valueOf.
 */
package app.openid.auth;

import android.text.TextUtils;

import java.util.Collection;

public abstract class Preconditions {
    public static void checkArgument(boolean condition, Object errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * The message is formatted only when the condition fails.
     */
    public static void checkArgumentFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static Collection checkNotEmptyCollection(Collection collection, Object errorMessage) {
        requireNonNull(collection, errorMessage);
        checkArgument(!collection.isEmpty(), errorMessage);
        return collection;
    }

    public static String checkNotEmptyString(String string, Object errorMessage) {
        requireNonNull(string, errorMessage);
        checkArgument(!TextUtils.isEmpty(string), errorMessage);
        return string;
    }

    /**
     * Calling getClass makes a null argument throw NullPointerException, with no message.
     */
    public static Object checkNotNullClass(Object language) {
        language.getClass();
        return language;
    }

    public static Object requireNonNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Null is accepted and returned; a non-null empty string throws IllegalArgumentException.
     */
    public static String checkNullableNotEmpty(String string, Object errorMessage) {
        if (string != null) {
            checkNotEmptyString(string, errorMessage);
        }

        return string;
    }
}
