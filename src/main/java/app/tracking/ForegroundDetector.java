/*
 * Works out whether the app is in the background from activity start and stop callbacks, and
 * pushes each change to every registered tracker and an optional listener. Starting any activity
 * means foreground. A stop means background only when the process is no longer
 * foreground-important and no focused tracker view remains. Changes are broadcast only between
 * start() and stop(), and callbacks arrive only after register receives an Application.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import f5.l_2;

import java.util.Iterator;

public class ForegroundDetector
    implements android.app.Application.ActivityLifecycleCallbacks
{

    private static ForegroundDetector instance = new ForegroundDetector();
    private boolean enabled;
    private boolean inBackground;
    private BackgroundListener listener;

    private ForegroundDetector()
    {
    }

    public static ForegroundDetector getInstance()
    {
        return instance;
    }

    private void notifyTrackers()
    {
        // Each tracker in the full list, not just the active ones, receives !inBackground, which
        // is true while the app is in the foreground.
        for(Iterator iterator = TrackerRegistry.getInstance().getTrackers().iterator(); iterator.hasNext(); ((l_2)iterator.next()).u().l(!inBackground));
    }

    private void updateBackground(boolean flag)
    {
        // Repeated reports of the same state do nothing. As a result, several consecutive activity
        // starts cause only one broadcast.
        if(inBackground != flag)
        {
            inBackground = flag;
            // While disabled, the flag still tracks changes but nothing is notified.
            if(enabled)
            {
                notifyTrackers();
                if(listener != null)
                    listener.onBackgroundChanged(!flag);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        updateBackground(false);
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        boolean flag = false;
        boolean flag1;
        boolean flag2;
        Iterator iterator;
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        if(getRunningProcessInfo().importance != 100)
            flag1 = true;
        else
            flag1 = false;
        // Stays true unless some active tracker whose q() is true has a view that currently holds
        // window focus.
        flag2 = true;
        iterator = TrackerRegistry.getInstance().getActiveTrackers().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            l_2 tracker = (l_2)iterator.next();
            if(tracker.q())
            {
                View view = tracker.p();
                if(view != null && view.hasWindowFocus())
                    flag2 = false;
            }
        } while(true);
        // Both conditions must hold. For example, importance 100 keeps the app foreground whatever
        // the views say, and so does a non-foreground importance with one focused tracker view.
        if(flag1 && flag2)
            flag = true;
        updateBackground(flag);
    }

    public void register(Context context)
    {
        // Any non-Application context is silently ignored, so no lifecycle callbacks would arrive.
        if(context instanceof Application)
            ((Application)context).registerActivityLifecycleCallbacks(this);
    }

    android.app.ActivityManager.RunningAppProcessInfo getRunningProcessInfo()
    {
        android.app.ActivityManager.RunningAppProcessInfo runningappprocessinfo = new android.app.ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the info for the calling process, including the importance
        // read in onActivityStopped.
        android.app.ActivityManager.getMyMemoryState(runningappprocessinfo);
        return runningappprocessinfo;
    }

    public void setListener(BackgroundListener backgroundlistener)
    {
        listener = backgroundlistener;
    }

    public void start()
    {
        enabled = true;
        // Resets to foreground and broadcasts once, so every tracker starts from the same state.
        inBackground = false;
        notifyTrackers();
    }

    public void stop()
    {
        enabled = false;
        // Stopping clears the state and drops the listener but does not notify the trackers.
        inBackground = false;
        listener = null;
    }

    public interface BackgroundListener
    {
        void onBackgroundChanged(boolean flag);
    }

}
