/*
 * Defines three interfaces through which the account-editing screen, the logic handling its
 * actions and its event posting work together. View lists what the screen must be able to do: fill
 * fields, show progress, show per-field validation errors and update results, navigate, and open
 * dialogs. UserActionListener lists the actions the screen triggers. EventBusActions is
 * package-private and pairs register/unregister with three methods that post page and click
 * events.
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class EditAccountContract {

    public interface View extends Presenter.View {
        void populateAccountFields(Account account);

        void clearErrors();

        void setPhoneMaxLength(int phoneMaxLength);

        void setProgressIndicator(boolean active);

        void showSubmitMessage();

        void hideSubmitMessage();

        void showErrorNameEmpty();

        /**
         * The length limits are passed in as arguments, so the View does not hold its own copy of
         * the minimum or maximum.
         */
        void showErrorNameMinLength(int minLength);

        void showErrorPhoneEmpty();

        void showErrorPhoneLength();

        void showErrorIdentifierEmpty();

        void showErrorIdentifierFormat();

        void showErrorIdentifierFormatSeparator();

        void showErrorPasswordMatch();

        void showErrorPasswordMinLength(int minLength);

        void showErrorPasswordMaxLength(int maxLength);

        void showErrorAccount();

        void showUpdateAccountSuccess();

        void showUpdateAccountFail(Throwable error);

        void navigateListing();

        void showLogoutDialog();

        void showSelectLocation();
    }

    public interface UserActionListener {
        void loadAccountInfo();

        /**
         * Receives every raw field value at once, including both password entries, whose mismatch
         * the View can report through showErrorPasswordMatch.
         */
        void updateAccount(String name, String phone, String identifier, String password0, String password1,
                           boolean showEmail, boolean showMobile, RegionPathApiModel location);

        /**
         * Pairs with the View's showUpdateAccountSuccess and showUpdateAccountFail(Throwable).
         */
        void feedbackUpdateAccount(boolean success, Throwable error);

        void cancelUpdateAccount();

        void openLogoutDialog();

        void logout();
    }

    interface EventBusActions {
        void register();

        void unregister();

        void postEventPageEditAccount();

        void postEventClickUpdateAccount();

        void postEventClickLogout();
    }
}
