package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cl.evveria.milkyway.ProgramMRunner;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A signed-out user opening a screen for members is asked to sign in; giving up closes that screen. The new
 * sign-in screen answers a wrong password and takes a registration.
 */
@RunWith(ProgramMRunner.class)
public class SignInActivityTest {

    @Test
    public void membersScreenAsksForSignInAndClosesWithoutIt() throws InterruptedException {
        NotificationCenterActivity screen = Robolectric.buildActivity(NotificationCenterActivity.class,
                NotificationCenterActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());

        // The new sign-in screens: a wrong password and a registration each show their progress dialog and end.
        cl.evveria.user.signin.SignInActivity signIn = Robolectric.buildActivity(cl.evveria.user.signin.SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), cl.evveria.user.signin.SignInActivity.class)).setup().get();
        View login = form(signIn, 0);
        ((TextView) login.findViewById(R.id.et_email)).setText("ana@example.com");
        ((TextView) login.findViewById(R.id.et_password)).setText("wrong-one");
        login.findViewById(R.id.button_login).performClick();
        String shown = KeywordSearchTest.settle(signIn);
        assertTrue(shown, shown.contains(signIn.getString(R.string.error_invalid_credentials)));

        View register = form(signIn, 1);
        ((TextView) register.findViewById(R.id.et_email)).setText("bea@example.com");
        ((TextView) register.findViewById(R.id.et_password)).setText("secret34");
        ((CheckBox) register.findViewById(R.id.cb_terms_and_conditions)).setChecked(true);
        register.findViewById(R.id.button_login).performClick();
        KeywordSearchTest.settle(signIn);
        assertTrue(signIn.isFinishing());
    }

    /** The page of the sign-in screen's pager at this position (sign in, register). */
    private static View form(cl.evveria.user.signin.SignInActivity screen, int position) throws InterruptedException {
        ((ViewPager2) screen.findViewById(R.id.pager)).setCurrentItem(position, false);
        KeywordSearchTest.settle(screen);
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }
}
