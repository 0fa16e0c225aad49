package com.renvarix.encuentra24.utils.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.renvarix.encuentra24.utils.CustomClickURLSpan;

/**
 * Opens a link tapped in a text in a Custom Tab, or in the browser when none is available.
 */
public class CustomTabsOnClickListener implements CustomClickURLSpan.OnClickListener {

    @Override
    public void onClick(View widget, String url) {
        Uri uri = Uri.parse(url.startsWith("http") ? url : "http://" + url);
        if (widget.getContext() instanceof Activity) {
            CustomTabActivityHelper.openCustomTab((Activity) widget.getContext(), new CustomTabsIntent.Builder().build(), uri,
                    (activity, target) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, target)));
        } else {
            widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
