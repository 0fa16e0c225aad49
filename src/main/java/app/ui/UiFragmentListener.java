package app.ui;

import app.dialogs.AccountDeletionDialogFragment;

/**
 * Injects the dialog that deletes the user's account.
 */
public interface UiFragmentListener {
    void injectAccountDeletion(AccountDeletionDialogFragment accountDeletionDialogFragment);
}
