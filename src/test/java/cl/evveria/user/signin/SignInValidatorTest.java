/*
 * Checks SignInValidator with its strings resolved through a ResourceProvider over the Robolectric
 * application. Each rejected input leaves behind an exception of a specific subtype. The message
 * of that exception is the matching string resource, and the tests compare it with app.getString.
 */
package cl.evveria.user.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cl.evveria.core.provider.ResourceProvider;
import cl.evveria.user.R;
import cl.evveria.user.signin.exception.LoginUiException;
import cl.evveria.user.signin.exception.RegisterUiException;
import cl.evveria.user.signin.exception.SignInValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The validator answers true when the input is NOT valid, and keeps the error to show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInValidatorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SignInValidator validator = new SignInValidator(new ResourceProvider(app));

    @Test
    public void loginRulesCheckEmailThenPasswordLength() {
        // A whitespace-only email counts as empty and gets the empty-email message, not the
        // invalid one.
        assertTrue(validator.isValidLoginCredential(" ", "password1"));
        assertLoginError(LoginUiException.Email.class, R.string.error_form_fill_email_empty);

        // A non-blank address that fails the format check gets the invalid message instead.
        assertTrue(validator.isValidLoginCredential("user@mail", "password1"));
        assertLoginError(LoginUiException.Email.class, R.string.error_form_fill_email_invalid);

        assertTrue(validator.isValidLoginCredential("user@mail.cl", ""));
        assertLoginError(LoginUiException.Password.class, R.string.error_form_fill_password_empty);

        // Seven characters fail and eight pass, so the shortest password accepted has eight
        // characters.
        assertTrue(validator.isValidLoginCredential("user@mail.cl", "1234567"));
        assertLoginError(LoginUiException.Password.class, R.string.error_form_fill_password);

        assertFalse(validator.isValidLoginCredential("user@mail.cl", "12345678"));
    }

    @Test
    public void signUpAlsoNeedsTheTermsAccepted() {
        // A valid email and password still fail when the terms flag is false, and the stored error
        // is then PrivacyPolicies with the legal message.
        assertTrue(validator.isValidSignUpCredential("user@mail.cl", "12345678", false));
        assertTrue(validator.getRegisterUiException() instanceof RegisterUiException.PrivacyPolicies);
        assertEquals(app.getString(R.string.error_legal_message), validator.getRegisterUiException().getMessage());

        assertFalse(validator.isValidSignUpCredential("user@mail.cl", "12345678", true));
    }

    /**
     * Compares the exact class, so a subclass would not match, and compares the message with the
     * resolved string.
     */
    private void assertLoginError(Class<?> type, int message) {
        assertEquals(type, validator.getLoginUiException().getClass());
        assertEquals(app.getString(message), validator.getLoginUiException().getMessage());
    }
}
