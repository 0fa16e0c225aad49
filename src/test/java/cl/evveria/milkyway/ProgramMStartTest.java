package cl.evveria.milkyway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Program M starts from its manifest, the home list shows the ads that the stub server serves and the drawer the version. */
@RunWith(ProgramMRunner.class)
public class ProgramMStartTest {

    @Test
    public void homeListShowsTheServersAds() throws Exception {
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        String shown = ProgramMStart.show(home);
        assertTrue(shown, shown.contains("Red car, one owner"));
        assertTrue(shown, shown.contains("Flat with a sea view"));
        assertEquals("1.0.0", ((TextView) home.findViewById(R.id.app_version)).getText().toString()); // the drawer's version label
    }
}
