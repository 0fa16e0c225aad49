/*
 * On devices whose Build.MANUFACTURER equals one fixed value, shows up to two dialogs in the same
 * call. The first offers to open a vendor protected-apps screen. The second explains a
 * notifications setting, with part of its text in bold. Each dialog is suppressed by an
 * AppPreferences flag, which is set only when the user ticks the checkbox prompt and presses the
 * positive button. The first flag is also set when the vendor screen cannot be resolved. Both
 * dialog references are kept so that dismissDialogs can close whatever is still showing.
 */
package com.renvarix.encuentra24.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import cl.evveria.R;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import app.bridge.AppPreferences;

import resources.ResourceStrings;

public class HuaweiProtectedAppManagement {
    private MaterialDialog dialogProtected;
    private MaterialDialog dialogNotifications;
    /**
     * True when at least one activity resolves with MATCH_DEFAULT_ONLY. This check guards the
     * startActivity call in the dialog.
     */
    private static boolean isCallable(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Null checks cover any dialog that ifHuaweiAlert never created.
     */
    public void dismissDialogs() {
        if(dialogProtected != null) { dialogProtected.dismiss(); }
        if(dialogNotifications != null){ dialogNotifications.dismiss(); }
    }

    public void ifHuaweiAlert(Context context) {
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            if(!AppPreferences.getInstance3().isHuaweiProtected()) {
                Intent intent = new Intent();
                intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");

                if (isCallable(context, intent)) {
                    dialogProtected = new MaterialDialog.Builder(context)
                            .title(ResourceStrings.getString(R.string.TR_HUAWEI_PROTECTED_APPS_TITLE))
                            .content(String.format(ResourceStrings.getFormatString(R.string.TR_HUAWEI_PROTECTED_APPS_MESSAGE), context.getString(R.string.app_name)))
                            .positiveText(ResourceStrings.getString(R.string.TR_PROTECTED_APP))
                            .onPositive((dialog, which) -> {
                                context.startActivity(intent);
                                // The flag is saved only if the box is ticked when the positive
                                // button is pressed. Otherwise the dialog appears again on the
                                // next call.
                                if (dialog.isPromptCheckBoxChecked()) {
                                    AppPreferences.getInstance3().markHuaweiProtected();
                                }
                            }).checkBoxPrompt(ResourceStrings.getString(R.string.TR_NO_VOLVER_A_MOSTRAR), false, null)
                            .show();
                } else {
                    // When no activity resolves the vendor screen, the check is marked done so it
                    // is skipped from then on.
                    AppPreferences.getInstance3().markHuaweiProtected();
                }
            }
            if(!AppPreferences.getInstance3().isHuaweiNotificationsHidden()) {
                String textForbold = String.format(ResourceStrings.getFormatString(R.string.TR_HUAWEI_NOTIFICATIONS_MESSAGE), context.getString(R.string.app_name));
                Spannable sb = new SpannableString(textForbold);
                // The bold range runs from the first word up to the second, found by indexOf in
                // the translated message. That message must contain both words in this order, or
                // setSpan rejects the range. Spanish uses one pair of words, and every other
                // language uses the English pair.
                if(AppPreferences.getInstance3().getLanguage().equals("es")) {
                    sb.setSpan(new StyleSpan(Typeface.BOLD), textForbold.indexOf("Ajustes"), textForbold.indexOf("y active"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    sb.setSpan(new StyleSpan(Typeface.BOLD), textForbold.indexOf("Settings"), textForbold.indexOf("and enable"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                dialogNotifications = new MaterialDialog.Builder(context)
                        .title(ResourceStrings.getString(R.string.TR_HUAWEI_NOTIFICATIONS_TITLE))
                        .content(sb)
                        .positiveText(ResourceStrings.getString(R.string.TR_ACEPTAR))
                        .onPositive((dialog, which) -> {
                            if (dialog.isPromptCheckBoxChecked()) {
                                AppPreferences.getInstance3().markHuaweiNotifications();
                            }
                        }).checkBoxPrompt(ResourceStrings.getString(R.string.TR_NO_VOLVER_A_MOSTRAR), false, null)
                        .show();
            }
        }
    }
}
