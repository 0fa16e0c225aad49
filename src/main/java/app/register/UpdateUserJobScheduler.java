/*
 * Schedules UpdateUserJob for the stored context and user id when handed a JobScheduler.
 */
package app.register;

import android.app.job.JobScheduler;
import android.content.Context;

import com.renvarix.encuentra24.login.UpdateUserJob;

import java9.util.function.Consumer;

public final class UpdateUserJobScheduler implements Consumer {
    public final Context context;

    public final long userId;

    public UpdateUserJobScheduler(Context context, long userId) {
        this.context = context;
        this.userId = userId;
    }

    /**
     * The argument must be a JobScheduler; anything else throws ClassCastException.
     */
    @Override
    public final void accept(Object jobScheduler) {
         UpdateUserJob.scheduleUpdate(context, userId, (JobScheduler) jobScheduler);
    }

    /**
     * Delegates to the interface's default composition.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
