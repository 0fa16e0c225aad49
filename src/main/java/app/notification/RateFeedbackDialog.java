package app.notification;

import android.app.Activity;
import android.app.AlertDialog;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.LaunchUtilsBase;

/**
 * Shown when the user says the app does not deserve a good rating: asks for feedback and opens the
 * contact form on request.
 */
public class RateFeedbackDialog {

    private final Activity activity;

    public RateFeedbackDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_feedback_title)
                .setMessage(R.string.rate_feedback_message)
                .setPositiveButton(R.string.rate_feedback_send, (dialog, which) -> LaunchUtilsBase.launchContactActivity(activity))
                .setNegativeButton(R.string.rate_feedback_later, null)
                .show();
    }
}
