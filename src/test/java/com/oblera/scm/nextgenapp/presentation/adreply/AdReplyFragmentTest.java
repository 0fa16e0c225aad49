package com.oblera.scm.nextgenapp.presentation.adreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ReplyToAdDialogFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.renvarix.encuentra24.ProgramRStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import cl.evveria.milkyway.ProgramMProcessRunner;

/**
 * From the ad detail the contact button opens the reply form, which names the seller; a valid reply goes to the
 * server and the form closes; the recommender that opens then closes by its close button. On a 393x851 dp phone the
 * contact and close buttons are tapped where they show.
 */
@RunWith(ProgramMProcessRunner.class)
public class AdReplyFragmentTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void replyIsSentToTheSeller() throws InterruptedException {
        AdDetailActivity detail = AdDetailActivityTest.openDetail("Red car, one owner");
        AdDetailActivityTest.settle(detail);
        AdInsertActivityTest.tap(detail, R.id.contact_btn_action);
        AdDetailActivityTest.settle(detail);
        AdReplyFragment form = (AdReplyFragment) detail.getSupportFragmentManager().findFragmentByTag(ReplyToAdDialogFragment.TAG);
        assertEquals("Seller: Ana Perez", ((TextView) form.requireView().findViewById(R.id.seller_name)).getText().toString());

        sendReply(detail, form);

        assertNull(detail.getSupportFragmentManager().findFragmentByTag(ReplyToAdDialogFragment.TAG));
        String shown = AdDetailActivityTest.settle(detail);
        assertTrue(shown, shown.contains(detail.getString(R.string.message_reply_sent_success)));

        // The recommender opens after the reply; its close button, tapped where it shows, dismisses it.
        Fragment recommender = detail.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof AdRecommenderFragment).findFirst().get();
        ProgramRStart.tap(recommender.requireView().findViewById(R.id.ad_recommender_close_button));
        AdDetailActivityTest.settle(detail);
        assertFalse(recommender.isAdded());
    }

    /** The process is killed while the recommender is up: the screen comes back from its saved state with it, and it still closes. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void recommenderComesBackAfterTheProcessIsKilled() throws InterruptedException {
        AdDetailActivity detail = AdDetailActivityTest.openDetail("Red car, one owner");
        AdDetailActivityTest.settle(detail);
        AdInsertActivityTest.tap(detail, R.id.contact_btn_action);
        AdDetailActivityTest.settle(detail);
        AdReplyFragment form = (AdReplyFragment) detail.getSupportFragmentManager().findFragmentByTag(ReplyToAdDialogFragment.TAG);
        sendReply(detail, form);

        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(detail, saved);
        Parcel parcel = Parcel.obtain(); // the saved state leaves the process as a parcel
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        detail = Robolectric.buildActivity(AdDetailActivity.class, detail.getIntent()).setup(parcel.readBundle(getClass().getClassLoader())).get();
        AdDetailActivityTest.settle(detail);

        DialogFragment recommender = (DialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof AdRecommenderFragment).findFirst().get();
        assertTrue(recommender.getDialog().isShowing());
        ProgramRStart.tap(recommender.requireView().findViewById(R.id.ad_recommender_close_button));
        AdDetailActivityTest.settle(detail);
        assertFalse(recommender.isAdded());
    }

    /** Fills the reply form with a valid reply and sends it. */
    private static void sendReply(AdDetailActivity detail, AdReplyFragment form) throws InterruptedException {
        ((TextView) form.requireView().findViewById(R.id.sender_name)).setText("Ana Perez");
        ((TextView) form.requireView().findViewById(R.id.sender_email)).setText("ana@example.com");
        ((TextView) form.requireView().findViewById(R.id.sender_phone)).setText("912345678");
        ((TextView) form.requireView().findViewById(R.id.sender_message)).setText("Is the car still for sale?");
        form.requireView().findViewById(R.id.submit).performClick();
        AdDetailActivityTest.settle(detail);
    }
}
