/*
 * Shows QuestionDialog on a plain AppCompatActivity with a listener that appends each answer to a
 * StringBuilder, then clicks yes. It then shows a second instance with the same listener and
 * clicks no. The main looper is idled after each show and each click, so that fragment
 * transactions and callbacks run before the checks. Firebase is reset and initialized for this
 * application before any activity is built.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.oblera.scm.nextgenapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The yes/no question that guards removals (saved ads, favourites): each answer reaches its callback once and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuestionDialogTest {

    @Test
    public void answersReachTheirCallbackAndCloseTheDialog() {
        // A Firebase app left by an earlier test in this JVM may lack the crash reporter's settings.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        final StringBuilder answers = new StringBuilder();
        QuestionDialog.OnAnswerListener listener = new QuestionDialog.OnAnswerListener() {
            @Override public void onYes() { answers.append("yes;"); }
            @Override public void onNo() { answers.append("no;"); }
        };

        QuestionDialog dialog = QuestionDialog.newInstance(R.string.dialog_title_saved_ad_remove, R.string.dialog_message_saved_ad_remove, listener);
        dialog.show(activity.getSupportFragmentManager(), QuestionDialog.TAG);
        // show() commits a fragment transaction that only runs when the main looper idles; without
        // this, getView() would still be null.
        ShadowLooper.idleMainLooper();
        TextView question = dialog.getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.dialog_message_saved_ad_remove), question.getText().toString());
        dialog.getView().findViewById(R.id.yes).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly "yes;" shows that onYes fired once and onNo did not fire.
        assertEquals("yes;", answers.toString());
        // A null lookup by the tag shows that answering removed the dialog from the fragment
        // manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(QuestionDialog.TAG));

        QuestionDialog second = QuestionDialog.newInstance(R.string.dialog_title_saved_ad_remove, R.string.dialog_message_saved_ad_remove, listener);
        second.show(activity.getSupportFragmentManager(), QuestionDialog.TAG);
        ShadowLooper.idleMainLooper();
        second.getView().findViewById(R.id.no).performClick();
        ShadowLooper.idleMainLooper();
        // "yes;no;" shows that the second dialog reported only no and the first one did not fire
        // again.
        assertEquals("yes;no;", answers.toString());
    }
}
