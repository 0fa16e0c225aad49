/*
 * Builds the app's dialogs without showing them; the caller must show the returned object.
 * Certificate warnings and the no-email-app notice are `AlertDialog`s. Confirmations for logout,
 * additional information and leaving payment are `InfoDialogFragment`s wired to caller-supplied
 * listeners. The logout and exit-payment dialogs dismiss themselves before calling back, while the
 * information dialog leaves dismissal to its listener.
 */
package com.oblera.scm.nextgenapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;

/**
 * Take care of creating and returning proper displayable dialog
 *         
 */
public class DialogFactory {

    /**
     * Create a warning alert dialog with the given context and SslErrorHandler.
     * 
     * @param context
     *            the context to be used
     * @param handler
     *            the SslErrorHandler
     * @return A dialog that can be displayed
     */
    public static Dialog createCertificateAlertDialog(Context context, final SslErrorHandler handler) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CompatDialogStyle);
        builder.setTitle(R.string.message_title_warning);
        builder.setMessage(R.string.message_error_certificate);

        // Continue calls `handler.proceed()`, letting the WebView load despite the certificate
        // error; Cancel calls `handler.cancel()`, which aborts the load.
        builder.setPositiveButton(R.string.button_continue, (dialog, which) -> handler.proceed());
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> handler.cancel());

        return builder.create();
    }

    public static Dialog createEmailDialog(Context context, String adminEmail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.main_menu_customer_service);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        // `adminEmail` is substituted into the string resource through `String.format`.
        builder.setMessage(String.format(context.getString(R.string.error_no_email_app_available),
                adminEmail));
        AlertDialog dialog = builder.create();
        Utils.stripHoloDialogBar(dialog);
        return dialog;
    }

    public static DialogFragment createLogoutDialog(Context context,
            final DialogActions.PositiveListener msgHandler) {

        final InfoDialogFragment dialog = InfoDialogFragment.newInstance(
                context.getString(R.string.dialog_confirm_signout_title),
                context.getString(R.string.dialog_confirm_signout), 3);

        dialog.setPositiveText(R.string.button_yes);
        dialog.setNegativeText(R.string.button_no);

        dialog.setOKClickListener(view -> {
            // The dialog is dismissed before the listener runs.
            dialog.dismiss();
            msgHandler.onPositiveAction();
        });

        // Cancel only closes the dialog; a `PositiveListener` has no negative callback to call.
        dialog.setCancelClickListener(view -> dialog.dismiss());

        return dialog;
    }

    /**
     * Create an additional information dialog.
     * 
     * @param context
     *            the context
     * @param msgHandler
     *            the msg handler that will be the listener
     * @return A dialog that can be displayed.
     */
    public static InfoDialogFragment createInfoDialog(Context context,
            final DialogActions.ActionListener msgHandler) {

        final InfoDialogFragment dialog = InfoDialogFragment.newInstance(
                context.getString(R.string.dialog_additional_information_title),
                context.getString(R.string.dialog_additional_information),
                3);

        dialog.setPositiveText(R.string.button_ok);
        dialog.setNegativeText(R.string.button_cancel);
        // Back presses and outside taps cannot close this dialog. Neither button dismisses it, so
        // `msgHandler` must close it in both `onPositiveAction` and `onNegativeAction`.
        dialog.setCancelable(false);

        dialog.setOKClickListener(view -> msgHandler.onPositiveAction());

        dialog.setCancelClickListener(view -> msgHandler.onNegativeAction());

        return dialog;
    }

    public static DialogFragment createExitPaymentDialog(Context context,
            final DialogActions.PositiveListener msgHandler) {

        // Reuses the sign-out title resource, paired with the exit-payment message.
        final InfoDialogFragment dialog = InfoDialogFragment.newInstance(
                context.getString(R.string.dialog_confirm_signout_title),
                context.getString(R.string.dialog_confirm_exit_payment), 3);

        dialog.setPositiveText(R.string.button_yes);
        dialog.setNegativeText(R.string.button_no);

        dialog.setOKClickListener(view -> {
            dialog.dismiss();
            msgHandler.onPositiveAction();
        });

        dialog.setCancelClickListener(view -> dialog.dismiss());

        return dialog;
    }
}
