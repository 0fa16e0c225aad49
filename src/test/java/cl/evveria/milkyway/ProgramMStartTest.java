package cl.evveria.milkyway;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Program M starts from its manifest and the home list shows the ads that the stub server serves. */
@RunWith(ProgramMRunner.class)
public class ProgramMStartTest {

    @Test
    public void homeListShowsTheServersAds() throws Exception {
        String shown = ProgramMStart.show();
        assertTrue(shown, shown.contains("Red car, one owner"));
        assertTrue(shown, shown.contains("Flat with a sea view"));
    }
}
