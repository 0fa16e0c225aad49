/*
 * Hosts the ad insertion screen for a signed-in user and gates it on account requirements. Static
 * builders make launch intents that carry the configured required account fields, plus an optional
 * similar ad, and createFragment passes that whole intent to the fragment. On create it injects
 * dependencies, then binds and initializes the presenter. After sign-in the presenter may show an
 * info dialog; its positive button opens edit account, and that screen's result either re-checks
 * requirements or closes the activity. It also supplies the injector for its fragments.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RequireSignInDrawerActivity;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.utils.DialogActions;
import com.oblera.scm.nextgenapp.utils.DialogFactory;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AdInsertActivity extends RequireSignInDrawerActivity
    implements AdInsertContract.ActivityView, HasSupportFragmentInjector {

  /**
   * Request code used to start edit account and matched again in onActivityResult.
   */
  public static final int REQUEST_EDIT_ACCOUNT = 450;
  /**
   * Read from the config once, when the class is initialized; both intent builders reuse this same
   * array.
   */
  private static String[] requiredFields =
      ConfigContainer.getConfig().getAdInsertionRequiredAccountFields();

  @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  @Inject AdInsertActivityPresenter presenter;

  private InfoDialogFragment infoDialog;

  /**
   * The required fields go into a nested Bundle under "EXTRAS_ARGUMENTS" rather than as top-level
   * extras.
   */
  public static Intent newIntent(Context packageContext) {
    Intent intent = new Intent(packageContext, AdInsertActivity.class);
    Bundle arguments = new Bundle();
    arguments.putStringArray("REQUIRED_FIELDS", requiredFields);
    intent.putExtra("EXTRAS_ARGUMENTS", arguments);
    return intent;
  }

  public static Intent newIntentSimilarAd(Context packageContext, PrivateAd ad) {
    Intent intent = new Intent(packageContext, AdInsertActivity.class);
    Bundle arguments = new Bundle();
    arguments.putStringArray("REQUIRED_FIELDS", requiredFields);
    // A null ad leaves out "SIMILAR_AD", so the intent matches what newIntent builds.
    if (ad != null) {
      arguments.putParcelable("SIMILAR_AD", ad);
    }
    intent.putExtra("EXTRAS_ARGUMENTS", arguments);
    return intent;
  }

  @Override
  protected Fragment createFragment() {
    return AdInsertFragment.newInstance(getIntent());
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so presenter and supportFragmentInjector are already
    // set when fragments restored during super.onCreate ask this activity for their injector.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    // The presenter is bound only after super.onCreate, so its calls to prepareInfoDialog and
    // prepareTitle act on a created activity.
    onPreparePresenter();
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  /**
   * Overridable hook; by default it binds this activity as the view and initializes the presenter.
   */
  protected void onPreparePresenter() {
    initializePresenter();
  }

  private void initializePresenter() {
    // setView must come before initialize, because initialize calls getView() to prepare the
    // dialog and the title.
    presenter.setView(this);
    presenter.initialize();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results for other request codes get only super.onActivityResult.
    if (requestCode == REQUEST_EDIT_ACCOUNT) {
      // Any result other than RESULT_OK, such as backing out, closes the screen. RESULT_OK
      // re-checks the requirements and closes only if some are still unmet.
      if (resultCode != Activity.RESULT_OK) {
        /* User didn't fulfill all the requirements to insert an ad */
        presenter.navigateBack();
      } else {
        /* Check the requirements again */
        presenter.verifyRequirements();
      }
    }
  }

  @Override
  public void onSignedIn() {
    // After sign-in, the info dialog is shown only when the account lacks a required field.
    presenter.fulfillRequirements();
  }

  @Override
  public void goToEditAccount(String[] requirementsToFulfill) {
    // The result comes back to onActivityResult under REQUEST_EDIT_ACCOUNT.
    startActivityForResult(EditAccountActivity.newIntent(this, requirementsToFulfill), REQUEST_EDIT_ACCOUNT);
  }

  @Override
  public void prepareTitle() {
    setTitle(R.string.insert_ad_title);
  }

  @Override
  public void prepareInfoDialog() {
    // Negative action hides the dialog and closes the activity; positive action goes to the
    // presenter, which hides the dialog and opens edit account.
    infoDialog =
        DialogFactory.createInfoDialog(
            this,
            new DialogActions.ActionListener() {
              @Override
              public void onNegativeAction() {
                presenter.hideInfoDialog();
                presenter.navigateBack();
              }

              @Override
              public void onPositiveAction() {
                presenter.redirectToEditAccount();
              }
            });
  }

  @Override
  public void setInfoDialogVisibility(boolean visibility) {
    // Before prepareInfoDialog has run, show and hide requests are ignored.
    if (infoDialog == null) return;
    if (visibility) infoDialog.show(getSupportFragmentManager(), infoDialog.getTag());
    else infoDialog.dismiss();
  }

  @Override
  public void finishActivity() {
    finish();
  }
}
