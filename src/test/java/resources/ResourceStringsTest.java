/*
 * Checks the translations loaded from a raw resource into a table against the default locale's
 * language: Spanish keys resolve through getString, getFormat, lookup and translate. A language
 * with no entries, or an unknown key, gives back the key itself. Each test sets the locale before
 * its lookups, and the last test switches it between calls.
 */
package resources;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Hashtable;
import java.util.Locale;

import cl.evveria.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceStringsTest {

    /**
     * Filled by load before each test; JUnit builds a new test object, and so a new table, for
     * every test.
     */
    private final Hashtable translations = new Hashtable();

    @Before
    public void loadTranslations() {
        Context context = RuntimeEnvironment.getApplication();
        ResourceStrings.load(context, R.raw.translations, translations);
    }

    @Test
    public void translatesKeysOfTheCurrentLanguage() {
        Locale.setDefault(new Locale("es"));
        assertEquals("Aceptar", ResourceStrings.getString(R.string.TR_ACEPTAR));
        assertEquals("Descuento %s", ResourceStrings.getFormat(R.string.TR_DESCUENTO_PLACEHOLDER));
        assertEquals("Error inesperado", ResourceStrings.lookup("TR_ERROR_INESPERADO"));
    }

    @Test
    public void fallsBackToTheKeyWithoutTranslation() {
        // No French entries are expected, so the key name itself comes back.
        Locale.setDefault(new Locale("fr"));
        assertEquals("TR_ACEPTAR", ResourceStrings.getString(R.string.TR_ACEPTAR));
        Locale.setDefault(new Locale("es"));
        // Even in Spanish, a key absent from the table is returned unchanged.
        assertEquals("TR_NOT_A_KEY", ResourceStrings.translate("TR_NOT_A_KEY"));
    }
}
