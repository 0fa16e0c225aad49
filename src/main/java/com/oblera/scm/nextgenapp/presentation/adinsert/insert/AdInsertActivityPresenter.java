/*
 * Decides whether the user may stay on the ad insertion screen by checking the account against the
 * configured required fields. initialize prepares the dialog and title. fulfillRequirements shows
 * the info dialog when fields are missing. verifyRequirements, run after edit account, closes the
 * screen if fields are still missing. destroy detaches the view.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class AdInsertActivityPresenter extends Presenter<AdInsertContract.ActivityView>
    implements AdInsertContract.AdInsertActivityPresenter {

  /**
   * The same array is both checked and handed to edit account, so the screen asks for exactly what
   * is tested.
   */
  private String[] requirements =
      ConfigContainer.getConfig().getAdInsertionRequiredAccountFields();

  @Override
  public void initialize() {
    super.initialize();
    // Prepare
    getView().prepareInfoDialog();
    getView().prepareTitle();
  }

  @Override
  public void fulfillRequirements() {
    // When every requirement is met, nothing happens and the user stays on the form.
    if (!M.getAccountManager().isRequirementsFulfilled(requirements)) {
      getView().setInfoDialogVisibility(true);
    }
  }

  @Override
  public void redirectToEditAccount() {
    getView().setInfoDialogVisibility(false);
    getView().goToEditAccount(requirements);
  }

  @Override
  public void hideInfoDialog() {
    getView().setInfoDialogVisibility(false);
  }

  @Override
  public void verifyRequirements() {
    if (!M.getAccountManager().isRequirementsFulfilled(requirements)) {
      /* Still has not fulfilled all the requirements */
      getView().finishActivity();
    }
  }

  @Override
  public void navigateBack() {
    getView().finishActivity();
  }

  @Override
  public void destroy() {
    setView(null);
  }
}
