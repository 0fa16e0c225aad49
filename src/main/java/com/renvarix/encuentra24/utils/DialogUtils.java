/*
 * Static helpers that show alert dialogs, mostly through MaterialDialog and some through AppCompat
 * AlertDialog. showAlerts and showEmbeddedDialog read pending messages from the current user held
 * by LoginUtils, the error, success and info variants all funnel into showCustomDialog, and most
 * paths skip showing anything when the Activity is finishing.
 */
package com.renvarix.encuentra24.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.google.android.material.appbar.AppBarLayout;
import com.renvarix.encuentra24.model.User;

import com.afollestad.materialdialogs.MaterialDialog;

import app.notification.NotificationDialogs;

import app.bridge.AppPreferences;

import util2.StringUtils;

import resources.ResourceStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import java9.util.Optional;

public class DialogUtils {

	/**
	 * One dialog is shown per entry of the user's dialogs map, all at once, so several can stack;
	 * HashMap iteration order is unspecified, so the stacking order is too. Nothing happens when
	 * there is no user or no map.
	 */
	public static void showAlerts(final Context context, final boolean stayOnDismiss) {

		final User user = LoginUtils.getInstance().getCurrentUser();
		if (user != null) {
			final HashMap<String, String> dialogs = user.getDialogs();
			if (dialogs != null) {
				for (final Map.Entry<String, String> entry : dialogs.entrySet()) {
					final String value = entry.getValue();
					DialogUtils.showConfirmExpiredDialog(context, entry.getKey(), value, stayOnDismiss);
				}
			}
		}
	}

	private static void showConfirmExpiredDialog(final Context context, final String key, final String content, final boolean stayOnDismiss) {
		// The context is cast to Activity here, so a non-Activity context throws
		// ClassCastException, unlike showCustomDialog, which checks the type first.
		if (!(((Activity) context).isFinishing())) {
			// Switching on a String throws NullPointerException if the key is null.
			switch (key) {
				case "user.mobile.confirm":
					new MaterialDialog.Builder(context)
							.title(ResourceStrings.getString(R.string.TR_CONFIRMAR_TELEFONO))
							.content(content)
							.positiveText(ResourceStrings.getString(R.string.TR_ENTENDIDO))
							.show();
					break;
				case "user.email.confirm":
					new MaterialDialog.Builder(context)
							.title(ResourceStrings.getString(R.string.TR_CONFIRMAR_EMAIL))
							.content(content)
							.positiveText(ResourceStrings.getString(R.string.TR_ENTENDIDO))
							.show();
					break;
				case "user.plan.expired":
					final AppPreferences appPreferences = AppPreferences.getInstance3();
					final boolean wasRecentlyRenewed = appPreferences.wasRecentlyRenewed(LoginUtils.getInstance().getCurrentUser()
							.getId());
					// A recent renewal replaces the server text with a fixed activation notice,
					// and it neither offers the upgrade nor finishes the Activity.
					if (wasRecentlyRenewed) {
						new MaterialDialog.Builder(context)
								.title(ResourceStrings.getString(R.string.TR_ATENCION))
								.content(ResourceStrings.getString(R.string.TR_SU_NUEVA_MEMBRESIA_ESTA_SIENDO_ACTIVADA)).positiveText(ResourceStrings.getString(R.string.TR_ENTENDIDO))
								.show();
					} else {
						new MaterialDialog.Builder(context)
								.title(ResourceStrings.getString(R.string.TR_CUENTA_EXPIRADA_TITLE))
								.content(content)
								.positiveText(ResourceStrings.getString(R.string.TR_EXTENDER_MEMBRESIA)).onPositive((dialog, which) -> {
									LaunchUtils.launchUpgradeProfile(context, null);
								}).dismissListener(dialog -> {
									if (!stayOnDismiss) {
										((Activity) context).finish();
									}
								}).show();

					}
					break;
				// Unrecognized keys get a generic titled dialog with an icon and the server text.
				default:
					new MaterialDialog.Builder(context)
							.title(ResourceStrings.getString(R.string.TR_ATENCION))
							.iconRes(R.drawable.feedricon)
							.content(content)
							.positiveText(ResourceStrings.getString(R.string.TR_ENTENDIDO))
							.show();
			}
		}
	}

	/**
	 * message is a string resource id resolved through ResourceStrings; the empty positive
	 * listener just lets the button close the dialog.
	 */
	public static void showConfirmNoAction(final Context context, final int message) {
		if (!(((Activity) context).isFinishing())) {
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
			alertDialogBuilder.setMessage(ResourceStrings.getString(message));
			alertDialogBuilder.setCancelable(true);
			alertDialogBuilder.setPositiveButton(ResourceStrings.getString(R.string.TR_ACEPTAR), (dialog, id) -> {
			});
			alertDialogBuilder.show();
		}
	}

	public static void showCustomDialog(final Context context, final String title, final String message, final int icon, final boolean cancelOnBackPress,
			final String yes, final MaterialDialog.SingleButtonCallback onPositiveListener, final String no, final MaterialDialog.SingleButtonCallback onNegativeListener) {
		// A non-Activity context passes this check, so application contexts still reach the
		// builder.
		if (!((context instanceof Activity) && (((Activity) context).isFinishing()))) {
			final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

			if (!(StringUtils.isEmpty(title))) {
				builder.title(title);
			}

			builder.content(message);

			// An icon of 0 or less means no icon; showLacksBasicInfoDialog relies on this by
			// passing 0.
			if (icon > 0) {
				builder.iconRes(icon);
			}
			builder.positiveText(yes);

			if (onPositiveListener != null) {
				builder.onPositive(onPositiveListener);
			}

			// The negative button appears only with a non-empty label; its callback may still be
			// null, as in showLacksBasicInfoDialog.
			if (!(StringUtils.isEmpty(no))) {
				builder.negativeText(no);
				builder.onNegative(onNegativeListener);
			}

			builder.cancelable(cancelOnBackPress);
			builder.show();
		}
	}

	/**
	 * Two independent steps run here: user messages, run through DialogsMapFunction or replaced by
	 * an empty map when absent, go to NotificationDialogs.showNextMessage, and then stored
	 * notification actions go to showNextAction if there are any.
	 */
	public static void showEmbeddedDialog(final Context context, final ViewGroup rootView, final Toolbar toolbar, final AppBarLayout appBarLayout) {
		final User user = LoginUtils.getInstance().getCurrentUser();
		if (user != null) {
			final DialogsMapFunction mapFunction = new DialogsMapFunction();
			final HashMap dialogs = (HashMap) Optional.ofNullable(user.getDialogs()).map(mapFunction).orElseGet(HashMap::new);
			NotificationDialogs.showNextMessage(context, dialogs, rootView, toolbar, appBarLayout);
		}
		if (AppPreferences.getInstance3().getNotificationActionsAll() != null) {
			final ArrayList allActions = AppPreferences.getInstance3().getNotificationActionsAll();

			if (!(allActions.isEmpty())) {
				NotificationDialogs.showNextAction(context, allActions, rootView, toolbar, appBarLayout);
			}
		}
	}

	public static void showErrorDialog(final Context context, final String title, final String content) {
		DialogUtils.showCustomDialog(context, title, content, R.drawable.img_failure, true, ResourceStrings.getString(R.string.TR_ACEPTAR), null, null,
				null);
	}

	public static void showErrorDialogWithActivityToFinish(Activity context, final String title, final String content) {

		// The dialog is not cancelable, so the back key cannot skip the positive button that
		// finishes the Activity.
		DialogUtils.showCustomDialog(context, title, content, R.drawable.img_failure, false, ResourceStrings.getString(R.string.TR_ACEPTAR),
				(dialog, which) -> {
					context.finish();
				}, null, null);
	}

	public static void showErrorDialogWithPositiveButton(final Context context, final String title, final String message,
			final DialogInterface.OnClickListener onClickListener) {
		if (!(((Activity) context).isFinishing())) {
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
			alertDialogBuilder.setMessage(message);
			alertDialogBuilder.setTitle(title);
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setPositiveButton(ResourceStrings.getString(R.string.TR_ACEPTAR), onClickListener);
			// Any exception from show is printed and dropped, so the caller never learns that the
			// dialog failed.
			try {
				alertDialogBuilder.show();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void showLacksBasicInfoDialog(final Context context) {
		// The positive button opens profile editing through LaunchUtilsBase; cancel only closes
		// the dialog because its callback is null.
		showCustomDialog(context, ResourceStrings.getString(R.string.TR_HOLA), ResourceStrings.getString(R.string.TR_NOS_GUSTARIA_SABER_MAS),
				0, true, ResourceStrings.getString(R.string.TR_ACEPTAR) , (dialog, which) -> LaunchUtilsBase.launchEditProfileActivity(context, false, true),
				ResourceStrings.getString(R.string.TR_CANCELAR), null);
	}

	public static void showSuccessDialog(final Context context, final String title, final String content, final boolean cancelOnBackPress,
			final MaterialDialog.SingleButtonCallback onPositiveListener) {
		DialogUtils.showCustomDialog(context, title, content, R.drawable.img_success_dialog, cancelOnBackPress,
				ResourceStrings.getString(R.string.TR_ACEPTAR), onPositiveListener, null, null);
	}

	public static void showErrorDialog(final Context context, final String title, final String content, final boolean cancelOnBackPress,
			final MaterialDialog.SingleButtonCallback onPositiveListener) {
		showCustomDialog(context, title, content, R.drawable.img_failure, cancelOnBackPress, ResourceStrings.getString(R.string.TR_ACEPTAR),
				onPositiveListener, null, null);
	}
}
