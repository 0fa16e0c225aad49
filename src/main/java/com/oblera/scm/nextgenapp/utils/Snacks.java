/*
 * Shows a message as a Snackbar anchored to the coordinator view, with up to five lines of text
 * and a background colour chosen by type. When the activity has no such view, it logs an error and
 * shows a long Toast instead.
 */
package com.oblera.scm.nextgenapp.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.oblera.scm.nextgenapp.R;

import timber.log.Timber;

/**
 * These codes arrive in the "type" argument but select only the background colour, never the
 * duration.
 */
public class Snacks {
    public static final int ALERT = 0;
    public static final int INFO = 1;
    public static final int CONFIRM = 2;
    public static final int INFO_VERY_LONG = 3;

    public static void show(Activity activity, int messageID, int type) {
        // Resolves the string resource through the activity, then uses the String overload.
        show(activity, activity.getString(messageID), type);
    }

    public static void show(Activity activity, String message, int type) {

        // Looks up the view with id coordinator in the activity's current layout, and the Snackbar
        // attaches to it.
        View view = activity.findViewById(R.id.coordinator);

        if (view != null) {
            buildSnackbar(view, message, type);
        } else {
            Timber.e("Coordinator view not found");
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }


    }

    public static void show(View view, int messageId, int type) {

        if (view != null) {
            // Here the caller supplies the anchor view directly instead of relying on the lookup
            // by id.
            buildSnackbar(view, view.getContext().getString(messageId), type);
        } else {
            Timber.e("Coordinator view not found");
            Toast.makeText(null, messageId, Toast.LENGTH_LONG).show();
        }


    }

    private static void buildSnackbar(View view, String message, int type) {

        // Every type is created with LENGTH_LONG, and the text and colour are set before show().
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        setUpText(snackbar);
        setUpType(snackbar, type);

        snackbar.show();
    }

    private static void setUpText(Snackbar snackbar) {
        TextView snackTextView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Lets long messages wrap over as many as five lines.
        snackTextView.setMaxLines(5);
    }

    private static void setUpType(Snackbar snackbar, int type) {
        View view = snackbar.getView();

        // A type outside the four constants leaves the Snackbar's default background.
        switch (type) {
            case INFO_VERY_LONG:
                // Uses the same colour as INFO.
                view.setBackgroundResource(R.color.scm_toast_info);
                snackbar.setDuration(Snackbar.LENGTH_LONG);
                break;
            case ALERT:
                view.setBackgroundResource(R.color.snackbar_alert_background);
                break;
            case CONFIRM:
                view.setBackgroundResource(R.color.scm_toast_confirm);
                break;
            case INFO:
                view.setBackgroundResource(R.color.scm_toast_info);
                break;
        }
    }
}
