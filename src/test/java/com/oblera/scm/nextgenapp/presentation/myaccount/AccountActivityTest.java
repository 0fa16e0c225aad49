package com.oblera.scm.nextgenapp.presentation.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * M11: a signed-in user's account screen shows the account that the server holds; its edit screen changes the
 * name and phone there.
 */
@RunWith(ProgramMProcessRunner.class)
public class AccountActivityTest {

    @Test
    public void accountScreenShowsTheSignedInAccountAndItsEdit() throws InterruptedException {
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());

        screen = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Ana Perez"));

        shadowOf(screen).clickMenuItem(R.id.edit);
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        EditAccountActivity form = Robolectric.buildActivity(EditAccountActivity.class, edit).setup().get();
        KeywordSearchTest.settle(form);
        ((TextInputLayout) form.findViewById(R.id.edit_user_name)).getEditText().setText("Ana Maria Soto");
        ((TextInputLayout) form.findViewById(R.id.phone)).getEditText().setText("912345678");
        form.findViewById(R.id.update_account_button).performClick();
        KeywordSearchTest.settle(form);

        screen = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Ana Maria Soto"));
        form = Robolectric.buildActivity(EditAccountActivity.class, edit).setup().get();
        KeywordSearchTest.settle(form);
        TextView phone = ((TextInputLayout) form.findViewById(R.id.phone)).getEditText();
        assertEquals("912345678", phone.getText().toString());
    }
}
