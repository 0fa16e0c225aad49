/*
 * Returns the permissions among external storage write, external storage read and camera that are
 * not yet granted, in that order; an empty list means all three are granted.
 */
package com.oblera.scm.nextgenapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils
{
    public static List<String> checkImagePermissions(Context context) {
        String[] IMAGE_PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        List<String> permissionsLack = new ArrayList<>();

        for (String permission : IMAGE_PERMISSIONS) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED){
                permissionsLack.add(permission);
            }
        }

        return permissionsLack;
    }
}
