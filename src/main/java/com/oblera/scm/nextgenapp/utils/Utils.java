/*
 * Static helpers used across the app for text and date formatting, input validation, connectivity
 * checks, bitmap sampling and saving, soft keyboard and window control, API URL building, and the
 * first-activation marker. Most methods are independent and stateless, reading only the shared
 * config from ConfigContainer or Android services through the passed Context. The activation
 * methods form a pair: saveAppActivatedFirstTime writes a hidden file on external storage, or
 * falls back to a preference flag, and hasTheAppBeenAlreadyActivated checks the preference before
 * the file.
 */
package com.oblera.scm.nextgenapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.WebViewActivity;
import com.oblera.scm.nextgenapp.backend.managers.PreferencesManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.SiteConfigAbstract;
import com.oblera.scm.nextgenapp.database.dao.CategoryTreeDao;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.models.submodels.ListTime;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Utils {
    /**
     * Preference key used by the activation fallback; hasTheAppBeenAlreadyActivated reads it
     * before checking the file.
     */
    private static final String CAMPAIGN_TRACKED = "Campaign Tracked";

    /**
     * Private so the class is only used through its static methods.
     */
    private Utils() {
    }

    public static void prepareCheckboxForTermsOfUse(final Context context, CheckBox cb, final String url) {
        String completeText = context.getString(R.string.terms_of_use_agreement);
        String moreText = context.getString(R.string.terms_of_use_span_text);
        // indexOf returns -1 when the translated agreement text does not contain the span text,
        // and then the checkbox shows plain text with no link.
        int start = completeText.indexOf(moreText);
        SpannableString spanText = new SpannableString(completeText);
        if (start != -1) {
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        Bundle args = new Bundle();
                        args.putString("ARG_URL", url);
                        args.putString("ARG_TITLE", context.getString(R.string.terms_label));
                        // WebViewActivity receives the URL and title inside a Bundle nested under
                        // one extra, not as top-level extras.
                        intent.putExtra("EXTRAS_ARGUMENTS", args);
                        context.startActivity(intent);
                    } catch (NullPointerException e) {
                        // The cast assumes the context is an Activity; Snacks needs one to show
                        // the alert.
                        Snacks.show((Activity) context, R.string.generic_technical_error_message,
                                Snacks.ALERT);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the default link underline and draws the span in bold primary text
                    // color instead.
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ds.setColor(context.getResources().getColor(R.color.textColorPrimary));
                }
            }, start, start + moreText.length(), 0);
        }
        // Without LinkMovementMethod, taps on the checkbox text would not reach the ClickableSpan.
        cb.setMovementMethod(LinkMovementMethod.getInstance());
        cb.setText(spanText);
    }

    /**
     * Arrays.asList alone gives a fixed-size list, so its items are copied into an ArrayList that
     * callers can grow or shrink.
     */
    public static <M> List<M> value(M... ms) {
        List<M> result = new ArrayList<>(ms.length);
        result.addAll(Arrays.asList(ms));
        return result;
    }

    /**
     * Example: "abc" becomes "\"abc\"" unless the API version is 1.1, where it stays "abc"; a
     * value already wrapped in quotes is returned as is, and null becomes the empty string.
     */
    public static String normalizeEtag(String etag, SiteConfigAbstract.ApiVersion apiVersion) {
        if (etag == null) {
            return "";
        }
        if (etag.startsWith("\"") && etag.endsWith("\"")) {
            return etag;
        }
        if (SiteConfigAbstract.ApiVersion.API_VERSION_1_1.equals(apiVersion)) {
            return etag;
        }

        return "\"" + etag + "\"";
    }

    /**
     * null safe compare method
     *
     * @param lhs an object
     * @param rhs another object
     * @return true if both objects are the same type and are the same
     */
    public static boolean compare(Object lhs, Object rhs) {
        if (lhs == null || rhs == null) {
            return lhs == rhs;
        }

        // Requires the exact same runtime class, so Integer 1 and Long 1 compare as false even
        // though both are numbers.
        Class<?> rhsRealClass = rhs.getClass();
        Class<?> lhsRealClass = lhs.getClass();

        if (!lhsRealClass.equals(rhsRealClass)) {
            return false;
        }

        return lhs.equals(rhs);
    }

    public static String getAdCleanId(String originalId) {
        String cleanId = null;
        if(originalId != null) {
            // String.split drops trailing empty strings, so "a/b/123" gives "123" and "a/b/" gives
            // "b"; a string with no slash is returned unchanged.
            final String[] adIdPieces = originalId.split("/");
            cleanId = adIdPieces[adIdPieces.length - 1];
        }
        return cleanId;
    }

    public static String intToHex(int n) {
        int maxHex = 0x00FFFFFF;
        // Keeps only the low 24 bits, so -1 gives "FFFFFF" and 0x1234 gives "001234"; %06X pads to
        // six uppercase digits.
        n &= maxHex;//delete negative bits
        return String.format("%06X", n);
    }

    /**
     * dateValue is in milliseconds since the epoch and is formatted with the device locale's
     * medium date and time style.
     */
    public static String date(long dateValue) {
        DateFormat df = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.MEDIUM, Locale.getDefault());
        return df.format(new Date(dateValue));
    }

    public static int dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        // The result is truncated by the int cast, e.g. 3dp at density 1.75 is 5.25 and returns 5.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics());
        return px;
    }

    /**
     * This method will return a String with a calculated date label (today, yesterday, 3 days ago)
     *
     * @param context Context
     * @param dateValue ListTime
     * @param daysThreeshold - max days to return relative, outside shows ConfigContainer SIMPLE_DATE_FORMAT
     * @param abbreviate flag if the abbreviated datetime format
     * @return String with the new value
     */
    public synchronized static String getDateLabel(final Context context, final ListTime dateValue,
            final int daysThreeshold, boolean abbreviate) {

        // today ends up as midnight at the start of tomorrow, so every time during the current day
        // is less than one full day before it.
        final Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.add(Calendar.DAY_OF_MONTH, 1);
        long adDate = dateValue.value;
        // dateValue.value is in seconds. Example: an item from 10:00 today is 14 hours before
        // tomorrow's midnight, giving 0 (today); one from 10:00 yesterday is 38 hours, giving 1
        // (yesterday).
        long diff = (int) (today.getTimeInMillis() / 1000 - adDate) / 86400;//1 day in in seconds
        // Times after tomorrow's midnight give a negative difference and are shown as today.
        if (diff < 0) {
            diff = 0;
        }

        // Once the day count reaches the threshold, an absolute date from the shared config
        // formatters is shown instead of a relative label.
        if (diff >= daysThreeshold) {
            if (abbreviate) {
                // Use abbreviated date format
                return ConfigContainer.getConfig().SIMPLE_DATE_FORMAT_ABBR.format(new Date((long) dateValue.value * 1000));
            } else {
                // Use normal date format
                return ConfigContainer.getConfig().SIMPLE_DATE_FORMAT.format(new Date((long) dateValue.value * 1000));
            }
        }

        switch ((int)diff) {
            case 0:
                return context.getResources().getString(R.string.date_today);
            case 1:
                return context.getResources().getString(R.string.date_yesterday);
            default:
                // For days 2 up to threshold minus 1, the count is inserted into the localized
                // "days ago" pattern.
                return String.format(context.getResources().getString(R.string.date_days_ago), String.valueOf(diff));
        }
    }

    /**
     * This method checks if the input String represents a valid email
     *
     * @param target input String
     * @return true if it is valid, false if it isn't
     */
    public static boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * This method checks if the input String represents a valid password
     *
     * @param password input String
     * @return Error message if it isn't valid, null if it is valid
     */
    public static String getPasswordError(Context context, String password, int setFormId) {
        // An empty or null password picks the message by form id: 456 gets the fill-password
        // message and any other id gets the set-password message.
        if (TextUtils.isEmpty(password)) {
            if (setFormId == 456) {
                return context.getResources().getString(R.string.error_form_fill_password_empty);
            } else {
                return context.getResources().getString(R.string.error_form_set_password_empty);
            }
        }

        // The minimum length from the config is enforced only for form ids 123 and 789; other ids
        // accept any non-empty password.
        if ((setFormId == 123 ||
                setFormId == 789) &&
                password.length() < ConfigContainer.getConfig().getAccountPasswordMinimumLength()) {
            return context.getResources().getString(R.string.error_form_fill_password);
        }

        return null;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String filename) {
        FileOutputStream fos = null;
        try {
            // The file goes to the app's private internal storage, replacing any file with the
            // same name.
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // Write failures are only logged; the caller gets no signal and a partial file may
            // remain.
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable ignore) {
            }
        }

    }

    public static boolean isConnected(Activity activity) {
        ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still being set up.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            // No internet connection
            Snacks.show(activity,
                    R.string.list_notification_error_message_device_offline,
                    Snacks.ALERT);
            return false;
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // True only when the active network is Wi-Fi; a connected mobile network returns false.
        return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight, boolean addRetinaFactor) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills outWidth and outHeight without allocating
        // pixels.
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, addRetinaFactor);
        options.inDither = false;
        options.inPurgeable = true;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, boolean addRetinaFactor) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Sampling starts at 2, so the image is at least halved even when it is already smaller
        // than the requested size.
        int inSampleSize = 2;

        // Example: a 1000x2000 source with a 200x200 request has halves 500 and 1000; 250>200 and
        // 500>200 raises the size to 4, then 125 is not above 200, so 4 is kept.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight
                    && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        if (addRetinaFactor) {
            // The extra factor doubles the result, e.g. 4 becomes 8, shrinking each side by
            // another half.
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    // Return the image size name  on the right side of the given pixeles
    public static String calculatePreferredImageSize(float px) {
        // The config list is assumed ordered by ascending pixel bound and must hold at least one
        // entry, or get(0) fails.
        LinkedList<Pair<Integer, String>> imageSizeList = ConfigContainer.getConfig().getOrderedImageSizes();
        int index, roundedPx = Math.round(px);
        // The loop stops before the last entry, so a value larger than every bound falls through
        // to the largest size. Example with bounds 100, 300, 600: 250.4 rounds to 250 and picks
        // the 300 entry; 900 picks the 600 entry.
        for (index = 0; index < imageSizeList.size() - 1; index++) {
            Pair<Integer, String> size = imageSizeList.get(index);
            if (roundedPx <= size.first) {
                break;
            }
        }
        return imageSizeList.get(index).second;
    }

    public static String getMimeType(Uri uri, Context context) {
        return context.getContentResolver().getType(uri);
    }

    /**
     * Generate MD5 of the specified byte array. If any errors occur, an empty string will be returned.
     *
     * @param bytes data to hash
     * @return the hex digits of the digest
     */
    public static String md5(byte[] bytes) {
        try {
            // MD5 is requested by name; if the provider lacks it, the catch logs and returns an
            // empty string.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] encrypt = md.digest();
            StringBuilder sB = new StringBuilder();
            for (byte e : encrypt) {
                // Masking with 0xFF stops negative bytes from sign-extending, so each byte gives
                // exactly two lowercase hex digits and the result is 32 characters long.
                sB.append(String.format("%02x", e & 0xFF));
            }
            return sB.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static long getFileSize(Uri localMediaUri) {
        try {
            // Only works for file paths; File.length returns 0 for a missing file, and a null path
            // throws and is caught, also giving 0.
            File file = new File(localMediaUri.getPath());
            return file.length();
        } catch (Exception e) {
            //probably a Uri content provider
            return 0;
        }
    }

    public static boolean isEmpty(Object[] array) {
        return (array == null || array.length == 0);
    }

    public static boolean isEmpty(Collection collection) {
        return (collection == null || collection.isEmpty());
    }

    public static boolean isEmpty(Map map) {
        return (map == null || map.isEmpty());
    }

    public static boolean isEmptyOrBlank(final CharSequence str) {
        // A string made only of whitespace counts as blank.
        return (TextUtils.isEmpty(str) || TextUtils.getTrimmedLength(str) == 0);
    }

    public static boolean isEmptyOrZero(final CharSequence str) {
        // Only the exact text "0" counts as zero, so " 0 " and "00" return false.
        return (isEmptyOrBlank(str) || str.toString().equals("0"));
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard through the focused view's window token; with no focused view,
            // the window is told to keep the keyboard hidden instead.
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } else {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    static void hideSoftKeyboard(final View v) {
        if (v != null && v.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Package-private overload that hides the keyboard attached to the given view's
            // window.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void toggleSoftKeyboard(final View v) {
        if (v != null && v.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED shows the keyboard if hidden and hides it if shown, depending on its
            // current state.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity != null) {
            // Only sets the window's soft input mode, so the keyboard appears when the window next
            // takes focus rather than at once.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    // HACK to detect a missing zipcode error
    public static void fixZipCodeError(Context context, ErrorDescription description) {
        // HACK IMPORTANT:  field Missing required zipcode is an HACK, it should be parsed from the response directly
        if (description.causes != null) {
            // Only causes with field "locations" and the exact code text are changed; they are
            // moved to the "zipcode" field with a localized label so the zipcode input can show
            // the error.
            for (ErrorCause err : description.causes) {
                if ("locations".compareTo(err.field) == 0) {
                    if ("Missing required zipcode".compareTo(err.code) == 0) {
                        err.field = "zipcode";
                        err.label = context.getString(R.string.message_error_zipcode_required);
                    }
                }
            }
        }
    }

    /**
     * If the menuItem is disabled applies a opaque effect over the icon
     *
     * @param menuItem
     * @param disabledColor
     */
    public static void setMenuItemEnabled(MenuItem menuItem, int disabledColor) {
        if (menuItem.isEnabled()) {
            menuItem.getIcon().setColorFilter(null);
        } else {
            // MULTIPLY darkens the icon by the given color; a null filter restores the original
            // drawing when the item is enabled.
            menuItem.getIcon().setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    public static String getUrl(String url, TreeMap<String, List<String>> parameters) {
        List<String> missedParameters = new ArrayList<>();
        if (parameters != null) {
            // Every parameter key starts as missed; keys used in the URL template are removed, and
            // the rest become query parameters.
            missedParameters.addAll(parameters.keySet());
        }

        // Each template key gets the first value of its list, or an empty string when the key has
        // no values.
        String newUrl = ParameterInjector.process(url, k -> {
            missedParameters.remove(k);
            List<String> valueList = parameters.get(k);
            return (valueList != null && valueList.size() != 0) ? valueList.get(0) : "";
        });

        // The template result is appended to the API base URL from the config, so it must be a
        // path relative to that base.
        Uri.Builder uriBuilder = Uri.parse(ConfigContainer.getConfig().getApiUrl() + newUrl).buildUpon();

        if (parameters != null && missedParameters.size() > 0) {
            for (String k : missedParameters) {
                if (parameters.get(k) != null) {
                    // A missed key with several values is appended once per value, in list order.
                    for (String v : parameters.get(k)) {
                        uriBuilder.appendQueryParameter(k, v);
                    }
                }
            }
        }

        String builtUrl = uriBuilder.build().toString();
        // The contact and job validate-form endpoints are sent to a separate public API host by
        // replacing the base prefix.
        if (builtUrl.contains("/buyers/items/contact")) {
            builtUrl = builtUrl.replace("https://apps.marketplace.example/api", "https://public-api.marketplace.example");
        } else if (builtUrl.contains("/job/validate-form/")) {
            builtUrl = builtUrl.replace("https://apps.marketplace.example/api", "https://public-api.marketplace.example");
        }
        return builtUrl;
    }

    public static void stripHoloDialogBar(Dialog dialog) {
        // Looks up the platform's own title divider id by name; getIdentifier returns 0 when there
        // is none, and then findViewById finds nothing and the dialog is left unchanged.
        int dividerId = dialog.getContext().getResources().getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(dialog.getContext().getResources().getColor(R.color.colorPrimary));
        }
    }

    public static String getItemLabel(Context context, String name) {
        String nameRetrieved = name;
        int resId = context.getResources()
                .getIdentifier("lang_" + name, "string", context.getApplicationContext().getPackageName());

        if (resId > 0) {
            nameRetrieved = context.getString(resId);
        }

        return nameRetrieved;
    }

    public static void toggleActivityInteraction(Activity activity, boolean block) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (block) {
                    // FLAG_NOT_TOUCHABLE makes the window ignore all touches until the flag is
                    // cleared by calling again with block set to false.
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }
    }

    public static void disableCopyAndPaste(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here stops the text selection action mode from starting, so the
                // copy, cut and paste menu never appears.
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public static void saveAppActivatedFirstTime(Context context, String token) {
        // The marker is a hidden file in the root of external storage holding the token bytes; any
        // write failure stores a preference flag instead.
        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard, getCampaignFileName());
        byte[] data = token.getBytes();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            fallbackSaveAppActivatedFirstTime(context);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable ignore) {
            }
        }
    }

    private static void fallbackSaveAppActivatedFirstTime(Context context) {
        PreferencesManager preferencesManager = new PreferencesManager(context);
        preferencesManager.saveBooleanValue(CAMPAIGN_TRACKED, true);
    }

    public static boolean hasTheAppBeenAlreadyActivated(Context context) {
        PreferencesManager preferencesManager = new PreferencesManager(context);
        // The preference flag, set only by the fallback path, takes priority over the file check.
        if (preferencesManager.contains(CAMPAIGN_TRACKED)) {
            return preferencesManager.loadBooleanValue(CAMPAIGN_TRACKED);
        }

        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard, getCampaignFileName());

        // Only the file's presence is checked; its token content is not read.
        return file.exists();
    }

    private static String getCampaignFileName() {
        return ".example.marketplace.campaign";
    }

    public static Map<String, String> getCategoryIconsMap() {
        Map<String, String> categoryMap = null;
        try {
            // Reads the "category_data" tree and maps each top-level child's code to its icon;
            // with duplicate codes the last child wins.
            CategoryTreeDao myCategories = M.getDaoManager().getCategoryTree("category_data");
            List<DbCategoryNode> allCategories = myCategories.getChildren(myCategories.getRoot().getId());
            if (allCategories != null) {
                categoryMap = new HashMap<>();
                for (DbCategoryNode category : allCategories) {
                    categoryMap.put(category.getCode(), category.getIcon());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the tree has no children list or any step throws, so callers must handle null.
        return categoryMap;
    }

    public static String getSinceDateLabel(Context context, String sinceDate) {
        // The input is expected as date and time with six fractional digits; text that fails to
        // parse gives an empty label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
        Date date = null;
        try {
            date = sdf.parse(sinceDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }

        // Formats as full month name and year in the default locale, then uppercases the first
        // letter for locales that write month names in lowercase.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM yyyy");
        String dateString = sdf2.format(date);
        dateString = Character.toUpperCase(dateString.charAt(0)) + dateString.substring(1);
        return context.getString(R.string.label_member_since, dateString);
    }

    public static String getAdId(String url) {
        // Same last-path-segment rule as getAdCleanId, but without the null check, so a null url
        // throws.
        String[] parts = url.split("/");
        return parts[parts.length - 1];
    }
}
