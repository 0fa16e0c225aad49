package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cl.evveria.milkyway.ProgramMRunner;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * M12: a signed-out user opening a screen for members is asked to sign in; giving up closes that screen.
 */
@RunWith(ProgramMRunner.class)
public class SignInActivityTest {

    @Test
    public void membersScreenAsksForSignInAndClosesWithoutIt() {
        NotificationCenterActivity screen = Robolectric.buildActivity(NotificationCenterActivity.class,
                NotificationCenterActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
    }
}
