/*
 * Signs in with a token, opens my ads, finds the ad's row by its title and clicks its delete
 * button, then picks a reason in the delete dialog and submits it. shownDialog looks for a
 * fragment of a given class among the activity's fragments and their direct children. find walks
 * the view tree depth-first for a TextView whose text is exactly the one given. After settling,
 * the ad's title must be gone from the screen's texts, and the success dialog must show its
 * subtitle.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** From my ads, the delete dialog takes a reason from the server's list and removes the ad, which leaves the list. */
@RunWith(ProgramMProcessRunner.class)
public class DeleteAdDialogFragmentTest {

    @Test
    public void adDeletedWithAReasonLeavesMyAds() throws InterruptedException {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        // This first build is never set up; it only gives settle an activity to run on while the
        // token sign-in completes. The screen under test is the second build, made from newIntent
        // and set up.
        MyAdsActivity screen = Robolectric.buildActivity(MyAdsActivity.class).get();
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());
        screen = Robolectric.buildActivity(MyAdsActivity.class,
                MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Red car, one owner"));

        View row = find(screen.getWindow().getDecorView(), "Red car, one owner");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.btn_delete).performClick();
        KeywordSearchTest.settle(screen);

        DeleteAdDialogFragment dialog = shownDialog(screen, DeleteAdDialogFragment.class);
        assertNotNull(dialog);
        // The reason is matched by its whole text, so it must appear in the dialog's view tree as
        // a TextView reading exactly "Sold it".
        find(dialog.getView(), "Sold it").performClick();
        dialog.getView().findViewById(R.id.submit).performClick();
        shown = KeywordSearchTest.settle(screen);

        assertFalse(shown, shown.contains("Red car, one owner"));
        AdDeletedSuccessfullyFragment done = shownDialog(screen, AdDeletedSuccessfullyFragment.class);
        assertNotNull(done);
        assertNotNull(find(done.getView(), screen.getString(R.string.dialog_subtitle_ad_successfully_deleted)));
    }

    /**
     * Searches two levels only, top-level fragments and then their direct children, and returns
     * the first match in fragment-manager order. It returns null when there is none, which the
     * assertNotNull calls turn into a failure.
     */
    private static <T extends Fragment> T shownDialog(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // contentEquals needs the whole text to match: "Red car" would not find "Red car, one
        // owner". Hidden views are searched as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
