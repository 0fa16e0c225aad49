/*
 * Static helper that assigns an AccountDeletionDialogFragment to a NotificationsSubsActivity's
 * accountManager field, in the manner of a Dagger members injector.
 */
package app.notifications;

import app.dialogs.AccountDeletionDialogFragment;

import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;

import dagger.MembersInjector;

public abstract class SubscriptionsBinder implements MembersInjector<NotificationsSubsActivity> {

    /**
     * Overwrites any value already in the field. Passing null clears it.
     */
    public static void setSubscriptions(NotificationsSubsActivity activity,
                                        AccountDeletionDialogFragment accountManager) {
        activity.accountManager = accountManager;
    }
}
