/*
 * Signed-in ad insertion screen that hosts a ManagementAdControllerFragment. After sign-in it
 * passes the event to the fragment, then checks the account against the config's required fields.
 * If a field is missing, a non-cancelable dialog offers two choices. OK opens EditAccountActivity
 * for a result; Cancel closes this screen. When account editing returns, the check runs again and
 * the screen finishes unless the fields are now complete and the result was OK. Back first steps
 * through the fragment's nested back stack and resets the title, and only leaves the screen when
 * there is no nested step left.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.ui.fragments.ManagementAdControllerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AdInsertActivity extends RequireSignInDrawerActivity implements OnSignedInListener, HasSupportFragmentInjector {
    public static final String TAG = AdInsertActivity.class.getSimpleName();
    private ManagementAdControllerFragment fragmentContainer;
    /**
     * Result of the latest requirements check; it is set on sign-in and again when account editing
     * returns.
     */
    private boolean isRequirementsFulfilled;
    /**
     * Request code for the edit-account round trip.
     */
    public final int EDIT_REQUEST = 450;
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    /**
     * Non-null requiredFields go into a nested bundle under EXTRAS_ARGUMENTS; with null, the
     * intent carries no extras bundle at all.
     */
    public static Intent newIntent(Context context, String[] requiredFields) {
        Intent i = new Intent(context, AdInsertActivity.class);
        if (requiredFields != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("REQUIRED_FIELDS", requiredFields);
            i.putExtra("EXTRAS_ARGUMENTS", bundle);
        }
        // setFlags replaces every flag already on the intent, leaving only NO_ANIMATION.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST) {
            // The fields are re-read from the config rather than reused, so the check reflects
            // what was saved during editing.
            this.isRequirementsFulfilled = M.getAccountManager().isRequirementsFulfilled(ConfigContainer.getConfig().getAdInsertionRequiredAccountFields());
            // -1 is Activity.RESULT_OK. Fields that are complete but followed by a cancelled edit
            // (resultCode 0) still finish the screen, and so do missing fields after an OK result.
            if (!this.isRequirementsFulfilled || resultCode != -1) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that supportFragmentInjector is set before any
        // fragment restored by the superclass asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setHorizontalPadding();
        setAdInsertTitle();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.supportFragmentInjector;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is kept so that back handling can inspect its child back stack; the field
        // stays null until this runs.
        this.fragmentContainer = ManagementAdControllerFragment.newInstance();
        return this.fragmentContainer;
    }

    @Override
    public void onSignedIn() {
        ((OnSignedInListener) getFragment()).onSignedIn();
        // The fragment is notified before the requirements check, and the cast assumes the hosted
        // fragment implements OnSignedInListener.
        fulfillRequirements(ConfigContainer.getConfig().getAdInsertionRequiredAccountFields());
    }

    public void fulfillRequirements(String[] requirements) {
        this.isRequirementsFulfilled = M.getAccountManager().isRequirementsFulfilled(requirements);
        if (!this.isRequirementsFulfilled) {
            showInfoDialogFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // A nested step inside the fragment is popped instead of the activity being left.
        if (isFragmentContainerVisible()) {
            goToAdInsert();
        } else {
            super.onBackPressed();
        }
    }

    private void showInfoDialogFragment() {
        InfoDialogFragment dialog = getInfoDialogFragment();
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private InfoDialogFragment getInfoDialogFragment() {
        // The message text here is the insertion variant; EditAdActivity shows a different string.
        final InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.dialog_additional_information_title), getString(R.string.dialog_additional_information), 3);
        dialog.setPositiveText(R.string.button_ok);
        dialog.setNegativeText(R.string.button_cancel);
        // Not cancelable, so the dialog closes only through OK or Cancel, and each of those leads
        // either to account editing or to finishing.
        dialog.setCancelable(false);
        dialog.setOKClickListener(view -> goToEditAccountActivity(dialog));
        dialog.setCancelClickListener(view -> dismissInfoDialog(dialog));
        return dialog;
    }

    private void goToEditAccountActivity(InfoDialogFragment dialog) {
        dialog.dismiss();
        // The result comes back to onActivityResult under EDIT_REQUEST, which runs the
        // requirements check again.
        startActivityForResult(EditAccountActivity.newIntent(this, ConfigContainer.getConfig().getAdInsertionRequiredAccountFields()), EDIT_REQUEST);
    }

    private void dismissInfoDialog(InfoDialogFragment dialog) {
        dialog.dismiss();
        finish();
    }

    private boolean isFragmentContainerVisible() {
        // A count of 0 or 1, or a null fragment, hands back handling to the superclass; only a
        // count of 2 or more pops a nested step.
        return this.fragmentContainer != null && this.fragmentContainer.getChildFragmentManager().getBackStackEntryCount() > 1;
    }

    private void goToAdInsert() {
        setAdInsertTitle();
        // popBackStack is queued, not immediate, so the title changes before the fragment actually
        // goes away.
        this.fragmentContainer.getChildFragmentManager().popBackStack();
    }

    private void setAdInsertTitle() {
        setTitle(R.string.insert_ad_title);
    }
}
