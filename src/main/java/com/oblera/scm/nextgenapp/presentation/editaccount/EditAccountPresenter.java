/*
 * Validates the edit-account form and, when every check passes, builds update parameters and runs
 * the update use case. Errors and results are reported back to the view. updateAccount runs four
 * validation steps in order and stops at the first failing step. Within the empty-field and length
 * steps, every field is still checked, so all of that step's errors appear together. When
 * eventBusActions is set, events are posted on page load, on submit and on logout.
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import com.facebook.login.LoginManager;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.domain.usecase.account.UpdateAccountUseCase;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.editaccount.observers.UpdateAccountObserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditAccountPresenter extends Presenter<EditAccountContract.View>
    implements EditAccountContract.UserActionListener {

  private static final String IDENTIFIER_SEPARATOR = "-";

  /**
   * The first character can be anything but '0', followed by 4 to 10 digits, a hyphen, and one
   * digit or k/K. For example, "12345678-k" matches as '1', "2345678", '-', 'k', while "01234-5"
   * fails on its leading zero.
   */
  private static final String IDENTIFIER_PATTERN = "^[^0][0-9]{4,10}-[0-9kK]{1}$";
  private static final int NAME_MIN_LENGTH = 2;
  private static final int PHONE_LENGTH = 9;
  /**
   * Both password limits are read once when the class initializes, so the config must be loaded
   * before this class is first used.
   */
  private static final int PASS_MIN_LENGTH =
      ConfigContainer.getConfig().getAccountPasswordMinimumLength();
  private static final int PASS_MAX_LENGTH =
      ConfigContainer.getConfig().getAccountPasswordMaximumLength();
  private UpdateAccountUseCase updateAccountUseCase;
  private EditAccountContract.EventBusActions eventBusActions;

  public EditAccountPresenter(UpdateAccountUseCase updateAccountUseCase) {
    this.updateAccountUseCase = updateAccountUseCase;
  }

  public void setEventBusActions(EditAccountContract.EventBusActions eventBusActions) {
    this.eventBusActions = eventBusActions;
  }

  @Override
  public void initialize() {
    super.initialize();
    // Because validateMinLengthFields rejects phones shorter than PHONE_LENGTH, a phone passes
    // only at exactly that length when the view enforces this maximum.
    getView().setPhoneMaxLength(PHONE_LENGTH);
  }

  @Override
  public void loadAccountInfo() {
    Account account = M.getAccountManager().getAccount();
    // With no account, only the error is shown and no page event is posted.
    if (account == null) {
      getView().showErrorAccount();
    } else {
      getView().populateAccountFields(account);
      if (this.eventBusActions != null) {
        this.eventBusActions.postEventPageEditAccount();
      }
    }
  }

  @Override
  public void updateAccount(
      String password,
      String passwordRepeat,
      String userName,
      String phone,
      String companyId,
      boolean showPhone,
      boolean isProfessional,
      RegionPathApiModel regionPathApiModel) {
    // Validate fields before request to API
    if (!validatePassword(password, passwordRepeat)) return;
    // Password errors return before any field errors are shown. All string arguments must be
    // non-null, since each validator calls methods on them.
    if (!validateEmptyFields(userName, phone, companyId, isProfessional)) return;
    if (!validateMinLengthFields(userName, phone)) return;
    if (!validateIdentifierFormat(companyId, isProfessional)) return;

    UpdateAccountUseCase.Params.Builder builder =
        new UpdateAccountUseCase.Params.Builder(
            M.getAccountManager().getAccountId(), userName, phone);

    // An empty password passes validation only when the repeat is also empty, and it is then left
    // out of the request.
    if (!password.isEmpty()) {
      builder.setPassword(password);
    }
    // The identifier is sent only for professional accounts, matching the validators, which skip
    // identifier checks otherwise.
    if (isProfessional) {
      builder.setIdentifier(companyId);
    }
    builder.setPhoneHidden(showPhone);
    builder.setProfessional(isProfessional);
    builder.setLocation(regionPathApiModel);

    getView().setProgressIndicator(true);

    if (this.eventBusActions != null) {
      this.eventBusActions.postEventClickUpdateAccount();
    }
    UpdateAccountUseCase.Params params = new UpdateAccountUseCase.Params(builder);
    // The observer gets both the view and this presenter to report the outcome;
    // feedbackUpdateAccount hides the submit message before showing the result.
    updateAccountUseCase.execute(new UpdateAccountObserver(getView(), this), params);
  }

  @Override
  public void openLogoutDialog() {
    getView().showLogoutDialog();
  }

  @Override
  public void logout() {
    if (this.eventBusActions != null) {
      this.eventBusActions.postEventClickLogout();
    }
    // Signs out of both the app account and the Facebook login before leaving the screen.
    M.getAccountManager().signOut();
    LoginManager.getInstance().logOut();
    getView().navigateListing();
  }

  @Override
  public void cancelUpdateAccount() {
    getView().hideSubmitMessage();
    M.getAccountManager().cancelUpdateAccount();
  }

  @Override
  public void feedbackUpdateAccount(boolean success, Throwable error) {
    getView().hideSubmitMessage();

    if (success) {
      getView().showUpdateAccountSuccess();
    } else {
      getView().showUpdateAccountFail(error);
    }
  }

  @Override
  public void destroy() {
    // The use case is disposed before the view is cleared, to stop pending work.
    updateAccountUseCase.dispose();
    setView(null);
  }

  private boolean validatePassword(String password, String repeatPassword) {
    // Length limits apply only to a non-empty password, but the match check always runs. For
    // example, "" with repeat "x" fails only on matching.
    if (!password.isEmpty()) {
      if (password.length() < PASS_MIN_LENGTH) {
        getView().showErrorPasswordMinLength(PASS_MIN_LENGTH);
        return false;
      } else if (password.length() > PASS_MAX_LENGTH) {
        getView().showErrorPasswordMaxLength(PASS_MAX_LENGTH);
        return false;
      }
    }
    if (!password.equals(repeatPassword)) {
      getView().showErrorPasswordMatch();
      return false;
    }
    return true;
  }

  private boolean validateEmptyFields(
      String userName, String phone, String identifier, boolean isProfessional) {
    boolean isValid = true;

    // The checks do not short-circuit, so an empty name and an empty phone both show errors in one
    // pass.
    if (userName.isEmpty()) {
      getView().showErrorNameEmpty();
      isValid = false;
    }

    if (phone.isEmpty()) {
      getView().showErrorPhoneEmpty();
      isValid = false;
    }

    if (isProfessional && identifier.isEmpty()) {
      getView().showErrorIdentifierEmpty();
      isValid = false;
    }

    return isValid;
  }

  private boolean validateMinLengthFields(String userName, String phone) {
    boolean isValid = true;

    // For example, name "A" (1 < 2) and phone "12345" (5 < 9) report both errors and return false.
    if (userName.length() < NAME_MIN_LENGTH) {
      getView().showErrorNameMinLength(NAME_MIN_LENGTH);
      isValid = false;
    }

    if (phone.length() < PHONE_LENGTH) {
      getView().showErrorPhoneLength();
      isValid = false;
    }

    return isValid;
  }

  private boolean validateIdentifierFormat(String identifier, boolean isProfessional) {
    boolean isValid = true;
    // Non-professional accounts skip format checks entirely.
    if (!isProfessional) return true;

    // Check identifier contains separator character.
    if (!identifier.contains(IDENTIFIER_SEPARATOR)) {
      getView().showErrorIdentifierFormatSeparator();
      isValid = false;
    }

    // Check identifier validating format.
    Pattern pattern = Pattern.compile(IDENTIFIER_PATTERN);

    Matcher matcher = pattern.matcher(identifier);
    // matches() requires the whole string to fit the pattern, not just a part of it.
    if (!matcher.matches()) {
      getView().showErrorIdentifierFormat();
      isValid = false;
    }

    return isValid;
  }
}
