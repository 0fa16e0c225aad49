/*
 * Static helpers used across the app's screens. They cover title-casing and list joining, a
 * location-provider check whose dialog leads to the system settings, keyboard control, HTML
 * parsing by API level, image link rewriting, localized "time ago" phrases, a cached lookup of an
 * installed messaging package, clickable URL spans, bitmap downscaling with EXIF rotation from a
 * content Uri or a file path, accent stripping and date reformatting. The methods do not depend on
 * each other. The only shared state is the cached package name, which is returned directly once it
 * is non-null. Localized text comes from ResourceStrings, and the active language comes from
 * AppPreferences.
 */
package com.renvarix.encuentra24.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cl.evveria.R;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatterBuilder;

import app.bridge.AppPreferences;

import resources.ResourceStrings;

public class GenericUtils {

    /**
     * Cache for getWhatsAppInstalled. It stays null while neither package is found, so every later
     * call queries the package manager again until one is found.
     */
    private static String whatsappInstalled = null;

    /**
     * Title-cases the text by uppercasing the first character and any character after a space,
     * apostrophe, hyphen or slash, and lowercasing all others. For example, "JEAN-luc o'neil"
     * becomes "Jean-Luc O'Neil". An empty string gives an empty string, and a null argument throws
     * when toCharArray is called.
     */
    public static String changeStringCase(final String text) {
        final StringBuilder result = new StringBuilder();

        boolean capitalize = true;
        for (final char ch : text.toCharArray()) {
            result.append(capitalize ? Character.toUpperCase(ch) : Character.toLowerCase(ch));
            // Looks at the character just appended; the separators have no case, so this matches
            // testing ch itself.
            capitalize = " '-/".indexOf(result.charAt(result.length() - 1)) >= 0;
        }
        return result.toString();
    }

    /**
     * Returns true if either the GPS or the network provider is enabled. Otherwise it shows a
     * dialog whose positive button opens the location source settings, and it returns false at
     * once without waiting for the user's choice.
     */
    public static boolean checkLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // An exception from either provider check is swallowed, and that provider then counts as
        // disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) { }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) { }

        if(!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            dialog.setMessage(ResourceStrings.getString(R.string.TR_LOCATION_NOT_ENABLED_MESSAGE));
            dialog.setPositiveButton(ResourceStrings.getString(R.string.TR_ACEPTAR),
                    (paramDialogInterface, paramInt) -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
            dialog.setNegativeButton(ResourceStrings.getString(R.string.TR_CANCELAR), null);
            dialog.show();
            return false;
        }

        return true;
    }

    public static void forceKeyboardClose(Activity context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports itself active, using the
        // given view's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void forceKeyboardOpen(Activity context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(2, 1);
    }

    public static Spanned fromHtml( String html){
        // On API 24 and above, FROM_HTML_MODE_LEGACY gives the same parsing as the single-argument
        // overload used on older versions.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.N) {
            return Html.fromHtml( html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
    /**
     * Joins the items with ", " and cuts off the final two characters, so ["a", "b"] gives "a, b".
     * An empty list gives "". A null item is appended as the text "null".
     */
    public static String fromListToCommaSpaceString(List<String> sourceFilters) {
        StringBuilder sb = new StringBuilder();
        for (String item: sourceFilters) {
            sb.append(item).append(", ");
        }
        if (sb.length() > 0) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 2));
        }

        return sb.toString();
    }

    /**
     * Same as the method above with a bare comma: ["a", "b"] gives "a,b", and an empty list gives
     * "".
     */
    public static String fromListToCommaString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String item: list) {
            sb.append(item).append(",");
        }
        if (sb.length() > 0) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }

        return sb.toString();
    }

    /**
     * Returns a new list in which each link has its first "normal" replaced by "large" and its
     * first "or_fh_m" replaced by "or_fh_l". For example, ".../normal/x_or_fh_m.jpg" becomes
     * ".../large/x_or_fh_l.jpg". A null or empty input is returned as the same object, and the
     * input list is never modified.
     */
    public static ArrayList<String> getLargeImages(ArrayList<String> images) {
        if (images == null || images.isEmpty()) {
            return images;
        }

        ArrayList<String> largeLinks = new ArrayList<>();
        for (String link: images) {
            String largeLink = link.replaceFirst("normal", "large");
            largeLink = largeLink.replaceFirst("or_fh_m", "or_fh_l");
            largeLinks.add(largeLink);
        }
        return largeLinks;
    }

    /**
     * Parses a yyyy-MM-dd date as local midnight and builds a phrase for the time elapsed until
     * now, using a year/month/day/time Joda Period. It prints the two largest relevant units.
     * These are years and months if at least a year has passed, months and days if at least a
     * month has passed, and days and hours if more than one day has passed. Otherwise it returns
     * the fixed "moment" string. Because the input has no time of day, the hours come from the
     * current clock time. Unparseable input prints the stack trace and returns "".
     */
    public static String getTimestampDiff(String sourceTimestamp){
        SimpleDateFormat dateParse = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            long sourceTimeStamp = dateParse.parse(sourceTimestamp).getTime();
            Period elapsedTime = new Period(sourceTimeStamp, System.currentTimeMillis(), PeriodType.yearMonthDayTime());
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
            // Spanish puts the "ago" literal before the numbers, English puts it after them, and
            // any other language gets no literal.
            if(AppPreferences.getInstance3().getLanguage().equals("es")) {
                builder.appendLiteral(ResourceStrings.getString(R.string.TR_HACE_AGO) + " ");
            }
            if(elapsedTime.getYears() > 0){
                    // appendSuffix takes the singular text for a value of 1 and the plural
                    // otherwise. By Joda's default a zero field is left out, so 2 years and 0
                    // months prints only the years part.
                    builder.appendYears().appendSuffix(" " + ResourceStrings.getString(R.string.TR_ANYO).toLowerCase(), " " + ResourceStrings.getString(R.string.TR_ANYOS))
                            .appendSeparator(" " + ResourceStrings.getString(R.string.TR_Y) + " ").appendMonths().appendSuffix(" " + ResourceStrings.getString(R.string.TR_MES).toLowerCase(), " " + ResourceStrings.getString(R.string.TR_MESES));
                if(AppPreferences.getInstance3().getLanguage().equals("en")) {
                    builder.appendLiteral(" " + ResourceStrings.getString(R.string.TR_HACE_AGO));
                }
            }else if(elapsedTime.getMonths() > 0){
                    builder.appendMonths().appendSuffix(" " + ResourceStrings.getString(R.string.TR_MES).toLowerCase(), " " + ResourceStrings.getString(R.string.TR_MESES))
                            .appendSeparator(" " + ResourceStrings.getString(R.string.TR_Y) + " ").appendDays().appendSuffix(" " + ResourceStrings.getString(R.string.TR_DIA), " " + ResourceStrings.getString(R.string.TR_DIAS));
                if(AppPreferences.getInstance3().getLanguage().equals("en")) {
                    builder.appendLiteral(" " + ResourceStrings.getString(R.string.TR_HACE_AGO));
                }
            }else{
                // Exactly one elapsed day is not greater than 1, so it also falls through to the
                // "moment" string, just as zero days does.
                if(elapsedTime.getDays() > 1){
                        builder.appendDays().appendSuffix(" " + ResourceStrings.getString(R.string.TR_DIA), " " + ResourceStrings.getString(R.string.TR_DIAS))
                                .appendSeparator(" " + ResourceStrings.getString(R.string.TR_Y) + " ").appendHours().appendSuffix(" " + ResourceStrings.getString(R.string.TR_HORA), " " + ResourceStrings.getString(R.string.TR_HORAS));
                    if(AppPreferences.getInstance3().getLanguage().equals("en")) {
                        builder.appendLiteral(" " + ResourceStrings.getString(R.string.TR_HACE_AGO));
                    }
                }
                else{
                    return ResourceStrings.getString(R.string.TR_HACE_UN_MOMENTO);
                }
            }

            // The formatter prints only the fields appended above, so weeks, minutes and seconds
            // never appear.
            return elapsedTime.toString(builder.toFormatter());
        }
        catch (ParseException process)
        {
            process.printStackTrace();
            return "";
        }
    }

    /**
     * Checks the first package name and then the second, caching whichever is found first. It
     * returns null if neither is installed.
     */
    public static String getWhatsAppInstalled(Context context) {
        if(whatsappInstalled != null) {
            return whatsappInstalled;
        }

        final PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatsappInstalled = "com.whatsapp";
        } catch (PackageManager.NameNotFoundException e) {
            try {
                pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                whatsappInstalled = "com.whatsapp.w4b";
            }catch (PackageManager.NameNotFoundException exception){
                exception.printStackTrace();
            }
        }

        return whatsappInstalled;
    }
    /**
     * Matches from the scheme up to the next whitespace, so trailing punctuation such as a closing
     * period becomes part of the link.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("((http|https|rstp):\\/\\/\\S*)");
    /**
     * Changes sp in place by putting a CustomClickURLSpan with the given listener over each match.
     * The spans are exclusive at both ends, so text typed at their edges is not pulled into the
     * link.
     */
    public static void linkifyUrl(Spannable sp, CustomClickURLSpan.OnClickListener onClickListener) {
        Matcher matcher = URL_PATTERN.matcher(sp);
        while(matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String url = sp.toString().substring(matcher.start(), matcher.end());
            CustomClickURLSpan clickableSpan = new CustomClickURLSpan(url);
            clickableSpan.setOnClickListener(onClickListener);
            sp.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Loads the full-size bitmap through MediaStore and reads the EXIF orientation from a second
     * stream on the same Uri. If the longer side exceeds maxDimension, it scales that side down to
     * maxDimension and keeps the aspect ratio. It then applies the EXIF rotation in a single
     * createBitmap call. The original bitmap is returned if neither step is needed. Only the 90,
     * 180 and 270 orientations are handled, so mirrored orientations get no rotation.
     */
    public static Bitmap resizeBitmapDependingOnRatioByMaxDimension(Context applicationContext, Uri selectedImageUri, int maxDimension) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(applicationContext.getContentResolver(), selectedImageUri);
        androidx.exifinterface.media.ExifInterface exif;
        // try-with-resources closes the EXIF stream as soon as the header has been read.
        try (InputStream exifStream = applicationContext.getContentResolver().openInputStream(selectedImageUri)) {
            exif = new androidx.exifinterface.media.ExifInterface(exifStream);
        }
        // The default of 0 covers a missing tag, which matches no case and leaves the angle at 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        float angle = 0;
        switch(orientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
            {
                angle = 90;
                break;
            }

            case ExifInterface.ORIENTATION_ROTATE_180:
            {
                angle = 180;
                break;
            }

            case ExifInterface.ORIENTATION_ROTATE_270:
            {
                angle = 270;
                break;
            }
        }

        // The value -1 means "do not scale". A square image goes to the width branch.
        int scaledWidth = -1;
        int scaledHeight = -1;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            if (bitmap.getHeight() > maxDimension)
            {
                int maxDim = maxDimension;

                scaledHeight = maxDim;
                // Example: a 3000x4000 portrait with a maxDimension of 1024 gets a height of 1024
                // and a width of 3000 / 4000 * 1024 = 768.
                scaledWidth = (int) (bitmap.getWidth() * 1.0 / bitmap.getHeight() * 1.0 * maxDim);

            }
        } else {
            if (bitmap.getWidth() > maxDimension) {
                int maxDim = maxDimension;
                scaledWidth = maxDim;
                scaledHeight = (int) (bitmap.getHeight() * 1.0 / bitmap.getWidth() * 1.0 * maxDim);
            }
        }

        Matrix matrix = new Matrix();
        boolean mustTransform = false;
        if (scaledWidth != -1 && scaledHeight != -1) {
            // The scale is added before the rotation. For 90 or 270 degrees, the output's width
            // and height swap.
            matrix.postScale((float) scaledWidth / bitmap.getWidth(), (float) scaledHeight / bitmap.getHeight());
            mustTransform = true;
        }

        if (angle != 0) {
            matrix.postRotate(angle);
            mustTransform = true;
        }

        if (mustTransform) {
            // Passing true filters the pixels while scaling. The source rectangle is the whole
            // bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }


        return bitmap;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks. Removing every
     * non-ASCII character then drops those marks, so "Ñandú" becomes "Nandu". Other non-ASCII
     * characters, such as "€", are removed completely.
     */
    public static String stripDiacritics(String str) {

        str = Normalizer.normalize(str, Normalizer.Form.NFD);

        str = str.replaceAll("[^\\p{ASCII}]", "");

        return str;

    }

    /**
     * Parses dateStr with the from pattern and formats it with the to pattern, both in the default
     * locale. For example, yyyy-MM-dd to dd/MM/yyyy moves the day to the front. Any failure during
     * parsing or formatting is printed and returns "".
     */
    @NonNull
    public static String transformDateFormat(String dateStr, String from, String to) {

        DateFormat inputFormat = new SimpleDateFormat(from, Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat(to, Locale.getDefault());

        Date date;
        String formatted = "";

        try {
            date = inputFormat.parse(dateStr);
            Objects.requireNonNull(date);
            formatted = outputFormat.format(date);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return formatted;
    }

    /**
     * File-path variant of the method above. It decodes at inSampleSize 2, which halves each
     * dimension, reads the EXIF data from the same file, then scales and rotates in the same way.
     * maxDimension is compared with the halved size. A 4000x3000 file decodes to 2000x1500, and a
     * maxDimension of 1024 then gives 1024x768.
     */
    public static Bitmap resizeBitmapDependingOnRatioByMaxDimension(String imagePath, int maxDimension) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        ExifInterface exif = new ExifInterface(imagePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        float angle = 0;
        switch(orientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
            {
                angle = 90;
                break;
            }

            case ExifInterface.ORIENTATION_ROTATE_180:
            {
                angle = 180;
                break;
            }

            case ExifInterface.ORIENTATION_ROTATE_270:
            {
                angle = 270;
                break;
            }
        }
        int scaledWidth = -1;
        int scaledHeight = -1;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            if (bitmap.getHeight() > maxDimension)
            {
                int maxDim = maxDimension;

                scaledHeight = maxDim;
                scaledWidth = (int) (bitmap.getWidth() * 1.0 / bitmap.getHeight() * 1.0 * maxDim);

            }
        } else {
            if (bitmap.getWidth() > maxDimension) {
                int maxDim = maxDimension;
                scaledWidth = maxDim;
                scaledHeight = (int) (bitmap.getHeight() * 1.0 / bitmap.getWidth() * 1.0 * maxDim);
            }
        }

        Matrix matrix = new Matrix();
        boolean mustTransform = false;
        if (scaledWidth != -1 && scaledHeight != -1) {
            matrix.postScale((float) scaledWidth / bitmap.getWidth(), (float) scaledHeight / bitmap.getHeight());
            mustTransform = true;
        }

        if (angle != 0) {
            matrix.postRotate(angle);
            mustTransform = true;
        }

        if (mustTransform) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }
}
