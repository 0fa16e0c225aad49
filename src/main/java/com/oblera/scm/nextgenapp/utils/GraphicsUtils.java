package com.oblera.scm.nextgenapp.utils;

import android.graphics.Color;
import android.os.Environment;

import java.io.File;

import timber.log.Timber;

/**
 * Utils for graphics such as images and color.
 */
public class GraphicsUtils {

    private static final String RELEASE_IMAGES_DIRECTORY_NAME = "release";

    /**
     * Method that returns the images directory, and if it doesn't exist, it create it.
     */
    private static File getImagesDirectory() {
        File imagesDirectory;

        String dirName = "" + Environment.getExternalStorageDirectory()
                + File.separator + ".release" + File.separator;
        imagesDirectory = new File(dirName);
        if(imagesDirectory.mkdirs())
            Timber.d("The image directory has been created");

        return imagesDirectory;
    }

    /**
     * Clear all the images in the images temporary directory.
     */
    public static void clearImagesDirectory() {
        File dir = getImagesDirectory();
        if (dir.isDirectory()) {
            for (String file : dir.list()) {
                File f = new File(dir, file);
                if (f.delete()) {
                    Timber.d("Image deleted: %s", file);
                }
            }
        }
    }

    /**
     * Method which create an album in storage and returns a file already created.
     * @return File already created.
     */
    public static File createImageFile() {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                GraphicsUtils.RELEASE_IMAGES_DIRECTORY_NAME
        );
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.mkdirs()) {
            Timber.e("Could not create album directory: %s", mediaStorageDir.toString());
        }

        // Create a media file name
        return new File(mediaStorageDir, System.currentTimeMillis() + ".jpg");
    }

    /**
     * The method get a color and increment or decrement the color based on display factor.
     */
    public static int getFadeColor(int color, int factor, int alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        //fade
        if (factor > 0) {
            red += factor;
            green += factor;
            blue += factor;

            if (red > 255) {
                red = 255;
            }
            if (green > 255) {
                green = 255;
            }
            if (blue > 255) {
                blue = 255;
            }

            //go to black
        } else {
            red += factor;
            green += factor;
            blue += factor;

            if (red < 0) {
                red = 0;
            }
            if (green < 0) {
                green = 0;
            }
            if (blue < 0) {
                blue = 0;
            }

        }

        return Color.argb(alpha, red, green, blue);
    }
}
