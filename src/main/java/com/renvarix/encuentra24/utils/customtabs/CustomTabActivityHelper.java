/*
 * Launches URLs in a Custom Tab and manages an optional warm connection to the browser service.
 * The static openCustomTab works on its own: it asks CustomTabsClient for a package that supports
 * Custom Tabs, then either pins the intent to it or hands the Uri to the fallback. The instance
 * methods share client, session and connection. bindCustomTabsService fills client once the
 * service connects, and mayLaunchUrl opens a session on it the first time it is needed.
 * unbindCustomTabsService clears all three fields, and a disconnect clears client and session, so
 * mayLaunchUrl only sends a hint after a bind has connected.
 */
package com.renvarix.encuentra24.utils.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

/**
 * Opens pages in a Custom Tab when a browser offers one, else through the caller's fallback; can
 * keep a connection to the browser to pre-load a page the user will likely open.
 */
public class CustomTabActivityHelper {

    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    private CustomTabsSession session;
    private CustomTabsClient client;
    private CustomTabsServiceConnection connection;
    private ConnectionCallback connectionCallback;

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        // A null package list means the default lookup is used. A null result means no installed
        // browser supports Custom Tabs.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // With no Custom Tab browser and no fallback, nothing opens.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package sends the intent to the browser that was found.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public void bindCustomTabsService(Activity activity) {
        // A later bind is ignored only once a client is held.
        if (client != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                // warmup asks the browser to start itself ahead of a launch; 0 is its flags
                // argument.
                client.warmup(0L);
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // A disconnect drops client and session, so mayLaunchUrl returns false until the
                // next connect. connection stays set, so unbind still works.
                client = null;
                session = null;
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsDisconnected();
                }
            }
        };
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        activity.unbindService(connection);
        client = null;
        session = null;
        connection = null;
    }

    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (client == null) {
            return false;
        }
        if (session == null) {
            // The session is created on first use, with no callback, and reused afterwards. If
            // newSession returns null, no hint is sent and false comes back.
            session = client.newSession(null);
        }
        return session != null && session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }
}
