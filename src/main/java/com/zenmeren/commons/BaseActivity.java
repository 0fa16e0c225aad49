/*
 * Base activity that tracks visibility between onResume and onPause and keeps at most one progress
 * dialog, either a spinner or a horizontal bar. It shows info and error alerts, with titles
 * translated through BaseApplication, only while visible, and can kill the process when destroyed.
 * onCreate must run before any translation call, since it sets baseApplication. Subclasses save
 * and restore their own state through the saveState and setRestoredValuesFromBundle hooks.
 */
package com.zenmeren.commons;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

abstract public class BaseActivity extends AppCompatActivity {

    /**
     * The single live progress dialog, null when none is shown; each show method dismisses the old
     * one before replacing it.
     */
    private ProgressDialog currentDialog;
    private boolean closeEntireApp = false;
    /**
     * Records which show method built the dialog, so changeProgressDialogProgress updates in place
     * only a horizontal bar and rebuilds a spinner.
     */
    private int currentProgressStyle;

    protected boolean activityVisible;

    protected BaseApplication baseApplication;

    protected void changeProgressDialogProgress(String title, String message, float progress) {
        // Progress is a fraction scaled to percent, e.g. 0.375 gives round(37.5) = 38; when the
        // dialog is updated in place, title is ignored.
        if (currentDialog==null || currentProgressStyle!=ProgressDialog.STYLE_HORIZONTAL) {
            showProgressDialog(title, message, progress);
        }
        else {
            currentDialog.setMessage(message);
            currentDialog.setProgress(Math.round(100 * progress));
        }

    }

    public ProgressDialog getCurrentDialog() {
        return currentDialog;
    }

    public String getTranslatedResource(String key) {
        return baseApplication.translate(key);
    }

    protected void hideProgressDialog() {

        if (currentDialog==null)
            return;

        // Dismiss failures are swallowed so the reference below is still cleared and the next show
        // starts fresh.
        try {currentDialog.dismiss();} catch (Exception e) {}

        currentDialog = null;
    }

    public boolean isActivityVisible() {
        return activityVisible;
    }

    public boolean isCloseEntireApp() {
        return closeEntireApp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application class must extend BaseApplication, or this cast throws
        // ClassCastException.
        baseApplication = (BaseApplication) getApplication();

        // The restore hook runs only when the activity is recreated with saved state, not on a
        // first launch.
        if (savedInstanceState!=null) {
            setRestoredValuesFromBundle(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the flag is set, destroying this activity ends the whole process, not just this
        // screen.
        if (isCloseEntireApp()) {
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityVisible = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    public void setCloseEntireApp(boolean closeEntireApp) {
        this.closeEntireApp = closeEntireApp;
    }

    protected void setRestoredValuesFromBundle(Bundle savedInstanceState) {
    }

    protected void saveState (Bundle outState) {
    }

    protected void showErrorMessage(String message) {
        // While paused the alert is dropped, not queued, so the message is lost.
        if (!isActivityVisible())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getTranslatedResource(ResourceIds.ERROR_TITLE));
        builder.setMessage(message);
        builder.setPositiveButton(getTranslatedResource(ResourceIds.POSITIVE_BUTTON), null);
        builder.show();
    }

    protected void showInfoMessage(String message) {

        if (!isActivityVisible())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getTranslatedResource(ResourceIds.INFO_TITLE));
        builder.setMessage(message);
        builder.setPositiveButton(getTranslatedResource(ResourceIds.POSITIVE_BUTTON), null);
        builder.show();
    }

    protected void showProgressDialog(String message, boolean cancelable) {
        if (currentDialog!=null) {
            hideProgressDialog();
        }

        currentProgressStyle = ProgressDialog.STYLE_SPINNER;
        // Empty title, indeterminate spinner; cancelable is applied after show.
        currentDialog = ProgressDialog.show(BaseActivity.this, "", message, true);
        currentDialog.setCancelable(cancelable);
    }

    public String getTranslatedResource(int id) {
        // The resource string itself is used as the translation key.
        return baseApplication.translate(getString(id));
    }

    protected void showProgressDialog(String title, String message, float progress) {
        if (currentDialog!=null) {
            hideProgressDialog();
        }

        currentProgressStyle = ProgressDialog.STYLE_HORIZONTAL;
        currentDialog = new ProgressDialog(this);
        currentDialog.setTitle(title);
        currentDialog.setMessage(message);
        currentDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        currentDialog.setCancelable(true);
        // A maximum of 100 matches the percent scaling of progress.
        currentDialog.setMax(Math.round(100));
        currentDialog.setProgress(Math.round(100*progress));
        currentDialog.show();
    }
}
