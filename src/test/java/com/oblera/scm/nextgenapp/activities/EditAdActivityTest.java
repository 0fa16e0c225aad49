package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * M8: from my ads the edit button opens the legacy form filled with the ad; the changed ad goes to the server, the
 * form reports the edit and my ads list the new title.
 */
@RunWith(ProgramMProcessRunner.class)
public class EditAdActivityTest {

    @Test
    public void editedAdIsSubmitted() throws InterruptedException {
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(myAds);
        myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(myAds);

        View row = find(myAds.getWindow().getDecorView(), "Red car, one owner");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.btn_edit).performClick();
        KeywordSearchTest.settle(myAds);
        Intent edit = shadowOf(myAds).getNextStartedActivity();
        assertEquals(EditAdActivity.class.getName(), edit.getComponent().getClassName());

        EditAdActivity form = Robolectric.buildActivity(EditAdActivity.class, edit).setup().get();
        KeywordSearchTest.settle(form);
        TextView title = form.findViewById(R.id.ad_title);
        assertEquals("Red car, one owner", title.getText().toString());
        title.setText("Red car, one owner, new tyres");
        ((TextView) form.findViewById(R.id.ad_description)).setText("Well kept red car with new tyres, one owner since new.");
        form.findViewById(R.id.submit_ad_button).performClick();
        String shown = KeywordSearchTest.settle(form);
        assertTrue(shown, shown.contains(form.getString(R.string.ad_edited_my_ads)));

        // The server took the edit: my ads now list the ad under its new title.
        myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shown = KeywordSearchTest.settle(myAds);
        assertTrue(shown, shown.contains("Red car, one owner, new tyres"));
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
