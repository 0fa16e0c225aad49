package com.oblera.scm.nextgenapp.presentation.adreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ReplyToAdDialogFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import cl.evveria.milkyway.ProgramMProcessRunner;

/**
 * M5: from the ad detail the contact button opens the reply form, which names the seller; a valid reply goes to the
 * server and the form closes. On a 393x851 dp phone the contact button is tapped where it shows.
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

        ((TextView) form.requireView().findViewById(R.id.sender_name)).setText("Ana Perez");
        ((TextView) form.requireView().findViewById(R.id.sender_email)).setText("ana@example.com");
        ((TextView) form.requireView().findViewById(R.id.sender_phone)).setText("912345678");
        ((TextView) form.requireView().findViewById(R.id.sender_message)).setText("Is the car still for sale?");
        form.requireView().findViewById(R.id.submit).performClick();
        AdDetailActivityTest.settle(detail);

        assertNull(detail.getSupportFragmentManager().findFragmentByTag(ReplyToAdDialogFragment.TAG));
        String shown = AdDetailActivityTest.settle(detail);
        assertTrue(shown, shown.contains(detail.getString(R.string.message_reply_sent_success)));
    }
}
