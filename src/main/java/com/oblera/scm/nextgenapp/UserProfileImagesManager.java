/*
 * Supplies the names of two profile image files in the app's private file storage and deletes
 * those files. Each name getter first requires a config to be present in ConfigContainer and
 * throws NullPointerException if none is. The returned name does not depend on that config.
 * deleteProfileImages resolves both names through getFileStreamPath, so it depends on the same
 * config check.
 */
package com.oblera.scm.nextgenapp;

import android.content.Context;

import com.oblera.scm.nextgenapp.config.ConfigContainer;

import java.io.File;
import java.util.Objects;

public class UserProfileImagesManager {
    private static String getBlurredProfileImageFileName() {
        StringBuilder stringBuilder = new StringBuilder();
        // Fails fast with NullPointerException when no config is loaded, even though the fixed
        // name below does not use it.
        Objects.requireNonNull(ConfigContainer.getConfig());
        stringBuilder.append("blur_bg");
        stringBuilder.append(".png");
        return stringBuilder.toString();
    }

    public static String getThumbImageFileName() {
        StringBuilder stringBuilder = new StringBuilder();
        Objects.requireNonNull(ConfigContainer.getConfig());
        stringBuilder.append("round");
        stringBuilder.append(".png");
        return stringBuilder.toString();
    }

    public static void deleteProfileImages(Context context) {
        // A file that does not exist is skipped, so calling this when no images were saved does
        // nothing.
        File blurredImageFile = context.getFileStreamPath(getBlurredProfileImageFileName());
        if (blurredImageFile.exists()) {
            blurredImageFile.delete();
        }
        File thumbImageFile = context.getFileStreamPath(getThumbImageFileName());
        if (thumbImageFile.exists()) {
            thumbImageFile.delete();
        }
    }
}
