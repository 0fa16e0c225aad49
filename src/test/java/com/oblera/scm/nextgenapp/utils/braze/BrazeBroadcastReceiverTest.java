package com.oblera.scm.nextgenapp.utils.braze;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cl.evveria.milkyway.ProgramMRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** M21: an opened push notification with a listing link opens the home list searching its keyword. */
@RunWith(ProgramMRunner.class)
public class BrazeBroadcastReceiverTest {

    @Test
    public void openedListNotificationSearchesItsKeyword() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app.getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("uri", "milkyway://list?keyword=red_car"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RemoteListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("red car", M.getMainAdListManager(app).getSearchParameters().getTextSearch());
    }
}
