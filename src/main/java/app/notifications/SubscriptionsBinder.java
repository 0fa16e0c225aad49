package app.notifications;

import app.dialogs.AccountDeletionDialogFragment;

import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;

import dagger.MembersInjector;

public abstract class SubscriptionsBinder implements b_2 {

    /**
     * This writes straight into the activity field, replacing any previous value with no null
     * check.
     */
    public static void setSubscriptions(NotificationsSubsActivity activity,
                                        AccountDeletionDialogFragment accountManager) {
        activity.accountDeletionDialog = accountManager;
    }
}
