/*
 * Consumer that forwards an account deletion result to a NotificationsSubsActivity through its
 * static forwardAccountStatus method. The activity is fixed when the consumer is constructed.
 */
package app.notifications;

import app.dialogs.AccountDeletionDialogFragment;

import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;

import java9.util.function.Consumer;


public final class ShowSubscriptionsConsumer implements Consumer {
    public final NotificationsSubsActivity activity;

    public ShowSubscriptionsConsumer(NotificationsSubsActivity flagAdActivity) {
        this.activity = flagAdActivity;
    }

    @Override
    public final void accept(Object result) {
        // The cast throws ClassCastException for any result that is not an AccountDeletionResult.
        NotificationsSubsActivity.forwardAccountStatus(this.activity, (AccountDeletionDialogFragment.AccountDeletionResult) result);
    }

    /**
     * Keeps the interface's default chaining: this consumer runs first, then the given one.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
