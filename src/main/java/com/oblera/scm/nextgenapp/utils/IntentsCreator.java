/*
 * Builds ready-to-launch Android intents for mailing support, opening social and store pages,
 * dialing, texting, sharing text and picking an image. Most methods only assemble an intent from
 * fixed URIs or from their arguments. The page and store methods ask the PackageManager whether
 * any activity resolves the preferred intent, and fall back to a web URL when none does. The image
 * chooser combines a gallery content request with one explicit capture intent per camera activity
 * found. Methods that take a context throw ActivityNotFoundException when it is null, before
 * building anything.
 */
package com.oblera.scm.nextgenapp.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;

import java.util.ArrayList;
import java.util.List;

public class IntentsCreator
{
    /**
     * Opens a mail view for the address userMail, with the device information from DeviceUtils as
     * the body and title as the subject; the address is appended to the scheme without encoding.
     */
    public static Intent createContactCustomerServiceIntent(String title, String userMail)
    {
        Intent contactCustomerIntent = new Intent(Intent.ACTION_VIEW);
        contactCustomerIntent.setData(Uri.parse("mailto:" + userMail));
        contactCustomerIntent.putExtra(Intent.EXTRA_TEXT, DeviceUtils.getDeviceInfo());
        contactCustomerIntent.putExtra(Intent.EXTRA_SUBJECT, title);

        return contactCustomerIntent;
    }

    /**
     * Same as the two-argument form, but the body is the device information followed directly by
     * the localized customer service message, with no separator inserted between them.
     */
    public static Intent createContactCustomerServiceIntent(String title, Context context, String userMail)
    {
        Intent contactCustomerIntent = new Intent(Intent.ACTION_VIEW);
        contactCustomerIntent.setData(Uri.parse("mailto:" + userMail));
        contactCustomerIntent.putExtra(Intent.EXTRA_TEXT,
                                       DeviceUtils.getDeviceInfo() +
                                       context.getResources().getString(R.string.customer_service_email_message));
        contactCustomerIntent.putExtra(Intent.EXTRA_SUBJECT, title);

        return contactCustomerIntent;
    }

    /**
     * Reads the page id from the configuration and first builds an intent for the app's own fb
     * scheme; if queryIntentActivities finds no handler for it, the same id is put into a mobile
     * web URL instead.
     */
    public static Intent createGoToFacebookIntent(Context context)
    {
        String facebookPageId = ConfigContainer.getConfig().getFacebookPageId(context);

        String url = "fb://page/" + facebookPageId;
        Intent goToFacebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolved = packageManager.queryIntentActivities(goToFacebookIntent, 0);
        // Verifies if the facebook app is installed, if not open a web browser
        if (resolved.size() == 0) {
            url = "http://touch.facebook.com/" + facebookPageId;
            goToFacebookIntent =  new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        return goToFacebookIntent;
    }

    public static Intent createGoToInstagramIntent(Context context)
    {
        Intent intentInstagram = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/exampleaccount"));

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolved = packageManager.queryIntentActivities(intentInstagram, 0);
        boolean instagramAppInstalled = resolved.size() > 0;
        // Verifies if the instagram app is installed, if not open a web browser
        if (!instagramAppInstalled) {
            intentInstagram = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/exampleaccount"));
        }

        return intentInstagram;
    }

    public static Intent createGoToYoutubeIntent()
    {
        Intent intentYoutube = new Intent(Intent.ACTION_VIEW,
                                          Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
        return intentYoutube;
    }

    public static Intent createGoToLinkedinIntent()
    {
        Intent intentLinkedin = new Intent(Intent.ACTION_VIEW,
                                           Uri.parse("https://www.linkedin.com/company/example-company"));
        return intentLinkedin;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed; phone is appended to tel: as given.
     */
    public static Intent createCallIntent(String phone)
    {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));

        return callIntent;
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the targets to apps that handle mail addresses, and
     * Uri.fromParts encodes the address, unlike the string concatenation in the customer service
     * intents.
     */
    public static Intent createEmailIntent(String to, String subject, String body)
    {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);

        return emailIntent;
    }

    public static Intent createSmsIntent(String phone)
    {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:" + phone));

        return smsIntent;
    }

    /**
     * Builds the store-app intent for the fixed package id; a null context is rejected with
     * ActivityNotFoundException before anything is built.
     */
    private static Intent createGoToPlayStoreIntent(Context context)
            throws ActivityNotFoundException
    {
        if(context == null) {
            throw new ActivityNotFoundException();
        }

        final Uri uri = Uri.parse("market://details?id=com.example.app");
        final Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);

        return storeIntent;
    }

    public static Intent createGoToUrlIntent(Context context, String url)
    {
        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
        urlIntent.setData(Uri.parse(url));

        return urlIntent;
    }

    /**
     * Web counterpart of the store-app intent, used when no activity resolves the market scheme.
     */
    private static Intent createGoToPlayStoreWebIntent(Context context)
            throws ActivityNotFoundException
    {
        if(context == null) {
            throw new ActivityNotFoundException();
        }

        final Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.example.app");
        final Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);

        return storeIntent;
    }

    /**
     * Prefers the store-app intent when queryIntentActivities finds at least one handler,
     * otherwise tries the web store intent, and returns null when neither resolves, so callers
     * must check for null before starting it. For example, a device with a browser but no store
     * app gets the web intent.
     */
    public static Intent createPlayStoreIntent(Context context)
            throws ActivityNotFoundException
    {
        if(context == null) {
            throw new ActivityNotFoundException();
        }

        final PackageManager packageManager = context.getPackageManager();
        boolean hasPlayStoreInstalled;

        Intent intent = createGoToPlayStoreIntent(context);
        List<ResolveInfo> playStoreApps = packageManager.queryIntentActivities(intent, 0);
        hasPlayStoreInstalled = playStoreApps.size() > 0;

        if (hasPlayStoreInstalled) {
            return intent;
        } else {
            intent = createGoToPlayStoreWebIntent(context);
            List<ResolveInfo> webBrowsers = packageManager.queryIntentActivities(intent, 0);
            boolean hasWebBrowsersInstalled = webBrowsers.size() > 0;

            if (hasWebBrowsersInstalled) {
                return intent;
            } else {
                return null;
            }
        }
    }

    /**
     * Sends plain text with subject and body, wrapped in a system chooser titled from the share
     * string resource so the user picks the target app each time.
     */
    public static Intent createShareIntent(Context context, String shareSubject, String shareText)
            throws ActivityNotFoundException
    {
        if(context == null) {
            throw new ActivityNotFoundException();
        }

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

        return Intent.createChooser(shareIntent, context.getString(R.string.action_share));
    }

    /**
     * Wraps the gallery intent in a chooser and adds the per-camera capture intents as
     * EXTRA_INITIAL_INTENTS, so camera apps are offered next to the gallery sources; uri is where
     * each camera is asked to write the photo.
     */
    public static Intent createImageChooserIntent(Context context, Uri uri)
            throws ActivityNotFoundException
    {
        if(context == null) {
            throw new ActivityNotFoundException();
        }

        final Intent galleryIntent = IntentsCreator.createGalleryIntent();
        final Intent chooserIntent = Intent.createChooser(galleryIntent,
                context.getResources().getString(R.string.title_choose_image));

        // setFlags replaces any flags the chooser already had rather than adding to them.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        List<Intent> cameraIntents = IntentsCreator.createCameraIntents(context, uri);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(
                new Parcelable[cameraIntents.size()]
        ));

        return chooserIntent;
    }

    /**
     * Requests any image type through ACTION_GET_CONTENT, allowing several images at once and only
     * content already on the device.
     */
    private static Intent createGalleryIntent()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        return intent;
    }

    /**
     * Queries every activity that handles image capture and returns one copy of the capture intent
     * per activity, or an empty list when none is installed.
     */
    private static List<Intent> createCameraIntents(Context context, Uri imageUri) throws ActivityNotFoundException
    {
        if(context == null) {
            throw new ActivityNotFoundException();
        }

        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            // The explicit component makes each copy target exactly one camera activity, so the
            // chooser lists them as separate entries.
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            cameraIntents.add(intent);
        }

        return cameraIntents;
    }
}
