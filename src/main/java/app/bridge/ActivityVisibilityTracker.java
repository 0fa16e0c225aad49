/*
 * Counts activity starts and stops to tell whether any activity is visible, and reports the
 * changes through LogoutHelper. When the app comes back to the foreground it sends status 1 and
 * then refreshes; when its last activity stops it sends status 0. Each happens only if the helper
 * is enabled. The counters are static and shared by all instances, while inBackground belongs to
 * each instance.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import session.LogoutHelper;

public class ActivityVisibilityTracker implements Application.ActivityLifecycleCallbacks {
    private static int resumedCount;
    private static int pausedCount;
    private static int startedCount;
    private static int stoppedCount;
    /**
     * Starts true, so the first start after launch also counts as coming to the foreground.
     */
    private boolean inBackground = true;

    public static boolean isAppInForeground() {
        return startedCount > stoppedCount;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        pausedCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Coming back to the foreground after all activities were stopped
        if (this.inBackground && isAppInForeground()) {
            LogoutHelper logoutHelper = new LogoutHelper(activity.getApplicationContext());
            if (logoutHelper.isEnabled()) {
                logoutHelper.updateStatus(1, false, null);
                logoutHelper.refresh();
            }
        }
        // Cleared on every start, so moving between activities never repeats status 1.
        this.inBackground = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        // When one activity opens another, the new one starts before the old one stops, so
        // started/stopped go 1/0, 2/0, 2/1 and this branch is skipped.
        if (!isAppInForeground()) {
            LogoutHelper logoutHelper = new LogoutHelper(activity.getApplicationContext());
            if (logoutHelper.isEnabled()) {
                logoutHelper.updateStatus(0, false, null);
            }
            this.inBackground = true;
        }
    }
}
