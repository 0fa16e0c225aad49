/*
 * Compares two byte arrays by OR-ing the XOR of every byte pair, so the loop always covers the
 * full length.
 */
package crypto.ec;

public abstract class ConstantTimeUtil {

    public static boolean constantTimeEquals(final byte[] a, final byte[] b) {
        if (a.length != b.length) {
            return false;
        }

        int result = 0;
        for (int i = 0; i < a.length; i++) {
            result |= a[i] ^ b[i];
        }

        return result == 0;
    }
}
