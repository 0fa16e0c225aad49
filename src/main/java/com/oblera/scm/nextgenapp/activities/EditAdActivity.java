/*
 * Signed-in screen for inserting or editing an ad, hosting a ManagementAdControllerFragment. The
 * title depends on an IS_EDITING_AD extra. The screen gives the account's own-ad list manager to
 * whoever asks. After the first resume it drops the passed ad object from its intent. After
 * sign-in it passes the event to the fragment, then checks the account against the config's
 * required fields. If a field is missing, a non-cancelable dialog offers two choices: OK opens
 * account editing for a result, and Cancel finishes the screen. On return the check runs again,
 * and the screen finishes unless the fields are complete and the result was OK.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.ui.fragments.ManagementAdControllerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class EditAdActivity extends RequireSignInActivity implements RemoteListManagerProvider, HasSupportFragmentInjector {
    private boolean isRequirementsFulfilled;
    /**
     * Request code for the edit-account round trip.
     */
    public final int EDIT_REQUEST = 450;
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setHorizontalPadding();
        Bundle extras = getIntent().getExtras();
        // The insert title is used whenever the flag is missing or false, including when there are
        // no extras at all.
        if (extras == null || !extras.containsKey("IS_EDITING_AD") || !extras.getBoolean("IS_EDITING_AD")) {
            setTitle(R.string.insert_ad_title);
        } else {
            setTitle(R.string.title_edit_ad);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.supportFragmentInjector;
    }

    @Override
    protected Fragment createFragment() {
        return ManagementAdControllerFragment.newInstance();
    }

    /**
     * With a null privateAd no extras are added, not even IS_EDITING_AD, so the screen opens with
     * the insert title whatever isEditing says.
     */
    public static Intent newIntent(Context context, PrivateAd privateAd, boolean isEditing) {
        Intent i = new Intent(context, EditAdActivity.class);
        if (privateAd != null) {
            Bundle bundle = new Bundle();
            // The ad id goes into the nested EXTRAS_ARGUMENTS bundle, while the whole ad object
            // and the editing flag sit at the top level of the intent.
            bundle.putString("EDITING_AD_ID", privateAd.getAd().getCleanPrivateId());
            i.putExtra("EXTRAS_ARGUMENTS", bundle);
            i.putExtra("EDITING_AD_OBJECT", privateAd);
            i.putExtra("IS_EDITING_AD", isEditing);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return i;
    }

    @Override
    public RemoteListManager getRemoteListManager(Bundle arguments) {
        // The arguments are ignored; every caller gets the same own-ad list manager.
        return M.getAccountManager().getMyAdListManager();
    }

    @Override
    public void onSignedIn() {
        ((OnSignedInListener) getFragment()).onSignedIn();
        // The fragment has already been notified at this point; the cast on the line above assumes
        // it implements OnSignedInListener.
        fulfillRequirements(ConfigContainer.getConfig().getAdInsertionRequiredAccountFields());
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume the ad object is gone, so later resumes of this instance no
        // longer find it in getIntent.
        getIntent().removeExtra("EDITING_AD_OBJECT");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST) {
            this.isRequirementsFulfilled = M.getAccountManager().isRequirementsFulfilled(ConfigContainer.getConfig().getAdInsertionRequiredAccountFields());
            // -1 is Activity.RESULT_OK. Fields that are complete but followed by a cancelled edit
            // still finish the screen, and so do missing fields after an OK result.
            if (!this.isRequirementsFulfilled || resultCode != -1) {
                finish();
            }
        }
    }

    public void fulfillRequirements(String[] requirements) {
        this.isRequirementsFulfilled = M.getAccountManager().isRequirementsFulfilled(requirements);
        if (!this.isRequirementsFulfilled) {
            // The message string is the edit-ad variant; the meaning of the 3 passed here is left
            // to InfoDialogFragment.
            final InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.dialog_additional_information_title), getString(R.string.dialog_additional_information_edit_ad), 3);
            dialog.setPositiveText(R.string.button_ok);
            dialog.setNegativeText(R.string.button_cancel);
            dialog.setOKClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = EditAccountActivity.newIntent(EditAdActivity.this, ConfigContainer.getConfig().getAdInsertionRequiredAccountFields());
                    // The result comes back to onActivityResult under EDIT_REQUEST.
                    EditAdActivity.this.startActivityForResult(intent, EDIT_REQUEST);
                }
            });
            dialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    EditAdActivity.this.finish();
                }
            });
            // Not cancelable, so the dialog closes only through OK or Cancel.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }
}
