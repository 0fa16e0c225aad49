/*
 * Fragment version of the runtime-permission helper, with the same type codes 1, 2 and 3, which
 * are also the request codes. It works like the activity version but passes no id to
 * permissionGranted. For phone calls it keeps a number and an optional callback supplied by
 * launchPhoneCall. The positive button in rationale mode requests both location permissions for
 * types 1 and 2. Returning from the settings page through request code 0 runs the check again.
 */
package com.renvarix.encuentra24.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cl.evveria.R;

import app.functions.VoidCallback;

import com.afollestad.materialdialogs.MaterialDialog;

import resources.ResourceStrings;

import app.bridge.AppPreferences;

import util2.StringUtils;

public abstract class PermissionCheckFragment extends Fragment {
    private int permissionRationaleStringR;
    private boolean rationale;
    private int permissionStringR;
    private int permissionIconR;
    private int permissionType;

    /**
     * Set only by launchPhoneCall and read again whenever checkPermission reaches makePhoneCall
     * for type 3.
     */
    private String phoneNumber;

    /**
     * Optional callback that runs just before the dialer is opened.
     */
    private VoidCallback iCallPhone;

    /**
     * Types 1 and 2 share a branch here, so type 1 asks for fine location too, while
     * checkPermission asks only for coarse.
     */
    private final MaterialDialog.SingleButtonCallback permissionOktListener = (dialog, which) -> {
        if (rationale) {
            switch (permissionType) {
                case 1:
                case 2:
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionType);
                    break;
                case 3:
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, permissionType);
                    break;
            }
        } else {
            startSettings();
        }
    };

    /**
     * Called only for location types 1 and 2.
     */
    protected abstract void permissionGranted();

    /**
     * Runs the callback first, then opens the dialer with the trimmed number through ACTION_DIAL,
     * which fills in the number without placing the call.
     */
    private void makePhoneCall() {
        if (iCallPhone != null) {
            iCallPhone.invoke();
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())));
    }

    private void showPermissionRequired() {
        DialogUtils.showCustomDialog(getActivity(), ResourceStrings.getString(R.string.TR_PERMISSION_REQUIRED), ResourceStrings.getString(rationale ? permissionRationaleStringR : permissionStringR), permissionIconR, false, ResourceStrings.getString(rationale ? R.string.TR_ACEPTAR : R.string.TR_AJUSTES), permissionOktListener, ResourceStrings.getString(R.string.TR_AHORA_NO), null);
    }

    /**
     * Same decision flow as the activity version, using the fragment's own rationale and request
     * methods.
     */
    public void checkPermission() {
        switch (permissionType) {
            case 1:
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        this.rationale = true;
                        showPermissionRequired();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, permissionType);
                    }
                } else {
                    permissionGranted();
                }
                break;
            case 2:
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        this.rationale = true;
                        showPermissionRequired();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionType);
                    }
                } else {
                    permissionGranted();
                }
                break;
            case 3:
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        rationale = true;
                        showPermissionRequired();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, permissionType);
                    }
                } else {
                    makePhoneCall();
                }
                break;
        }
    }

    /**
     * Null or empty numbers are ignored, and nothing is stored. Otherwise the dialer opens at
     * once, without checking permissions.
     */
    public void launchPhoneCall(String phoneNumber, VoidCallback iCall) {
        if (!StringUtils.isEmpty(phoneNumber)) {
            this.phoneNumber = phoneNumber;
            this.iCallPhone = iCall;
            makePhoneCall();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is the request code used by startSettings, so coming back from settings runs the check
        // again.
        if (requestCode == 0) {
            checkPermission();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike the activity version, this does not call super first. The denial handling is the
     * same: after the rationale it stores a marker, and for types 2 and 3 a later denial with that
     * marker set shows the settings-mode dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermission();
        } else {
            switch (requestCode) {
                case 1:
                    if (rationale) {
                        rationale = false;
                        AppPreferences.getInstance().setLocationPermission(true);
                        return;
                    }
                    return;
                case 2:
                    if (!rationale) {
                        if (AppPreferences.getInstance().hasLocationPermission()) {
                            showPermissionRequired();
                            return;
                        }
                        return;
                    } else {
                        rationale = false;
                        AppPreferences.getInstance().setLocationPermission(true);
                        return;
                    }
                case 3:
                    if (!rationale) {
                        if (AppPreferences.getInstance().hasPhoneCallPermission()) {
                            showPermissionRequired();
                            return;
                        }
                        return;
                    } else {
                        rationale = false;
                        AppPreferences.getInstance().setPhoneCallPermission(true);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Must be called before checkPermission or launchPhoneCall needs the type.
     */
    public void setPermissionCheck(int permissionRationaleStringR, int permissionStringR, int permissionIconR, int permissionType) {
        this.permissionRationaleStringR = permissionRationaleStringR;
        this.permissionStringR = permissionStringR;
        this.permissionIconR = permissionIconR;
        this.permissionType = permissionType;
    }

    private void startSettings() {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with request code 0.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(intent, 0);
    }
}
