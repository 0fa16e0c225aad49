package com.renvarix.encuentra24.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Images sent to the API inside JSON bodies: the file's bytes as Base64 text.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /**
     * The Base64 form (no line breaks) of the file at the path; null when it can't be read.
     */
    public static String encodeTobase64(String imagePath) {
        try (InputStream in = new FileInputStream(imagePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
