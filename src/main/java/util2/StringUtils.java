package util2;

import android.util.Patterns;

/**
 * String checks and display helpers shared by program R's screens, parsers and requests.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isValidEmail(CharSequence s) {
        return !isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    public static boolean isEmail(CharSequence s) {
        return isValidEmail(s);
    }

    /** A phone number: an optional leading +, then 7 to 15 digits. */
    public static boolean isValidPhone(CharSequence s) {
        return !isEmpty(s) && s.toString().trim().matches("\\+?[0-9]{7,15}");
    }

    public static boolean isValidUrl(CharSequence s) {
        return !isEmpty(s) && Patterns.WEB_URL.matcher(s).matches();
    }

    public static boolean isNumeric(CharSequence s) {
        return !isEmpty(s) && s.toString().matches("[0-9]+");
    }

    /** String form of a number or other value; null gives the empty string. */
    public static String valueOf(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static String asString(Object o) {
        return valueOf(o);
    }

    public static String longToString(long l) {
        return String.valueOf(l);
    }

    public static String fromLong(long l) {
        return String.valueOf(l);
    }

    public static String formatNumber(long l) {
        return String.valueOf(l);
    }

    public static String nullToEmpty(Object s) {
        return s == null ? "" : s.toString();
    }

    public static String emptyIfNull(String s) {
        return nullToEmpty(s);
    }

    public static String orEmpty(Object s) {
        return nullToEmpty(s);
    }

    /** Text for display: null becomes empty, surrounding white space is dropped. */
    public static String toDisplayText(String s) {
        return nullToEmpty(s).trim();
    }

    public static String sanitize(String s) {
        return toDisplayText(s);
    }

    public static String normalize(String s) {
        return toDisplayText(s);
    }

    public static String format(String s) {
        return toDisplayText(s);
    }

    /** Drops the backslashes of JSON-style escapes such as \" and \/. */
    public static String unescape(String s) {
        return nullToEmpty(s).replace("\\\"", "\"").replace("\\/", "/").replace("\\'", "'");
    }

    public static String capitalize(String s) {
        if (isEmpty(s)) {
            return nullToEmpty(s);
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /** Country dialling prefix shown as 00NNN (the form the registration form asks for), whether stored as NNN, +NNN or 00NNN. */
    public static String formatPrefix(String prefix) {
        String digits = nullToEmpty(prefix).trim();
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        } else if (digits.startsWith("00")) {
            digits = digits.substring(2);
        }
        return digits.isEmpty() ? "" : "00" + digits;
    }

    /** A name safe for a file: anything but letters, digits, dot, dash and underscore becomes _. */
    public static String toFileName(String s) {
        return nullToEmpty(s).replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
