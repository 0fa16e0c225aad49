package app.openid.auth;

import java.util.regex.Pattern;

/**
 * Implements the validation of an arbitrary code verifier string.
 *
 */
public abstract class PkceVerifier {

    /**
     * The verifier must be 43 to 128 characters long, using only letters, digits, '-', '.', '_'
     * and '~'.
     */
    private static final Pattern VERIFIER_PATTERN = Pattern.compile("^[0-9a-zA-Z\\-\\.\\_\\~]{43,128}$");

    /**
     * Validates the given PKCE code verifier.
     * @throws IllegalArgumentException if the code verifier is not valid.
     */
    public static void validate(String codeVerifier) {
        // Length is checked before the pattern so that an out-of-range value gets its specific
        // message. A null verifier throws NullPointerException here.
        Preconditions.checkArgument(43 <= codeVerifier.length(),
                "codeVerifier length is shorter than allowed by the PKCE specification");
        Preconditions.checkArgument(codeVerifier.length() <= 128,
                "codeVerifier length is longer than allowed by the PKCE specification");
        Preconditions.checkArgument(VERIFIER_PATTERN.matcher(codeVerifier).matches(),
                "codeVerifier string contains illegal characters");
    }
}
