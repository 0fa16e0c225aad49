/*
 * Feeds literal reply bodies to UserParser and UserProfileService and checks the resulting ok
 * flag, fields and error text. The error test loads Spanish translations first, because the
 * fallback message comes from them.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Hashtable;
import java.util.Locale;

import cl.evveria.R;
import jwt.JwtResponse;
import jwt.UserProfileService;
import resources.ResourceStrings;
import user.response.UserParser;
import user.response.UserResponse;

/**
 * What a call's body turns into before NetworkService hands it to the screen: the parsers'
 * success and error paths and the message an error shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiResponseParsingTest {

    @Test
    public void successBodyBecomesAnOkResponse() {
        UserResponse user = new UserParser().load("{\"id\": 42, \"email\": \"ana@example.org\"}");
        assertTrue(user.isOk());
        // The id is read as a long, hence 42L.
        assertEquals(42L, user.getUser().getId());

        JwtResponse jwt = new UserProfileService().load("{\"jwt\": \"a.b.c\"}");
        assertTrue(jwt.isOk());
        assertEquals("a.b.c", jwt.getToken());
    }

    @Test
    public void errorBodyShowsFieldErrorsThenMessageThenDefault() {
        // The locale is set before ResourceStrings.load so the fallback text asserted below is the
        // Spanish one.
        Locale.setDefault(new Locale("es"));
        ResourceStrings.load(RuntimeEnvironment.getApplication(), R.raw.translations, new Hashtable());

        UserResponse fieldErrors = new UserParser().load("{\"status\": \"error\", \"errors\": {\"email\": \"Email taken\"}}");
        assertFalse(fieldErrors.isOk());
        // An errors object yields its field message.
        assertEquals("Email taken", fieldErrors.getErrorMessage());

        UserResponse messages = new UserParser().load("{\"status\": \"error\", \"errors\": [\"First\", \"Second\"]}");
        // An errors array yields its entries joined by newlines.
        assertEquals("First\nSecond", messages.getErrorMessage());

        // A body with no jwt and no errors is not ok and falls back to the translated default
        // message.
        JwtResponse noJwt = new UserProfileService().load("{}");
        assertFalse(noJwt.isOk());
        assertEquals("Error obteniendo informacion", noJwt.getErrorMessage());
    }

    @Test
    public void failedOrBrokenBodiesAreNotOk() {
        // A failed request gives a null body; NetworkService reports that as an unexpected error.
        assertNull(new UserProfileService().load(null));
        // A non-JSON body gives a response that is not ok, not null and not an exception.
        assertFalse(new UserParser().load("<html>502</html>").isOk());
    }
}
