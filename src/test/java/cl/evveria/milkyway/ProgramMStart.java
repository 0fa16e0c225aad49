package cl.evveria.milkyway;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts program M as the device would: the manifest's application, then the launcher screen
 * RemoteListActivity; prints the visible texts of its view tree.
 */
@RunWith(ProgramMRunner.class)
public class ProgramMStart {

    @Test
    public void start() {
        ActivityController<RemoteListActivity> controller = Robolectric.buildActivity(RemoteListActivity.class).setup();
        ShadowLooper.idleMainLooper();
        StringBuilder out = new StringBuilder();
        texts(controller.get().getWindow().getDecorView(), out);
        System.out.println("RemoteListActivity shows:\n" + out);
    }

    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
