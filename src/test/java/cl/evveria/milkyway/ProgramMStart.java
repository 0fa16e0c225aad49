package cl.evveria.milkyway;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts program M as the device would: the manifest's application, then the launcher screen
 * RemoteListActivity; prints the visible texts of its view tree.
 */
@RunWith(ProgramMRunner.class)
public class ProgramMStart {

    @Test
    public void start() throws Exception {
        System.out.println("RemoteListActivity shows:\n" + show());
    }

    /** Launches RemoteListActivity, lets its requests to the stub server finish and returns its visible texts. */
    static String show() throws InterruptedException {
        return show(Robolectric.buildActivity(RemoteListActivity.class).setup().get());
    }

    static String show(RemoteListActivity home) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100); // Volley and Retrofit answer on their own threads, then post to the main looper
            ShadowLooper.idleMainLooper();
        }
        StringBuilder out = new StringBuilder();
        texts(home.getWindow().getDecorView(), out);
        return out.toString();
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
