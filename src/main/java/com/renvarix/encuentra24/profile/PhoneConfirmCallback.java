/*
 * Handles the reply to a submitted phone confirmation code: any reply reloads the phone list and
 * shows a confirmed toast, and errors are ignored.
 */
package com.renvarix.encuentra24.profile;

import android.widget.Toast;

import cl.evveria.R;

import errors.ServiceError;

import api.ApiResponse;
import api.ResponseCallback;

import resources.ResourceStrings;

class PhoneConfirmCallback implements ResponseCallback {

    final EditProfileActivity activity;

    PhoneConfirmCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallObtained(String s, ApiResponse apiResponse) {
        // The reload runs on the callback's thread; only the toast is posted to the UI thread.
        EditProfileActivity.reloadPhones(activity);
        activity.runOnUiThread(this::showConfirmedToast);
    }

    @Override
    public void onError(ServiceError serviceError) {

    }

    private void showConfirmedToast() {
        Toast.makeText(
                activity,
                ResourceStrings.getString(R.string.TR_TELEFONO_CONFIRMADO),
                Toast.LENGTH_SHORT
        ).show();
    }
}
