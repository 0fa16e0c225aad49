/*
 * Extends the drawer toggle so callers can queue one action to run after the drawer next finishes
 * opening or closing. runOnOpen and runOnClose store the action. The matching drawer callback
 * posts it to a Handler and clears it, so a stored action runs once, and a second call before the
 * drawer moves replaces the first.
 */
package com.oblera.scm.nextgenapp.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class NextGenActionBarDrawerToggle extends ActionBarDrawerToggle
{
    private Runnable mPendingCloseRunnable = null;
    private Runnable mPendingOpenRunnable;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the toggle.
     */
    private Handler mHandler = new Handler();

    public NextGenActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                        int openDrawerContentDescRes, int closeDrawerContentDescRes)
    {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    public void runOnClose(Runnable runnable)
    {
        this.mPendingCloseRunnable = runnable;
    }

    public void runOnOpen(Runnable runnable)
    {
        this.mPendingOpenRunnable = runnable;
    }

    @Override
    public void onDrawerOpened(View drawerView)
    {
        super.onDrawerOpened(drawerView);
        Utils.hideSoftKeyboard(drawerView);
        if (mPendingOpenRunnable != null) {
            mHandler.post(mPendingOpenRunnable);
            mPendingOpenRunnable = null;
        }
    }

    @Override
    public void onDrawerClosed(View drawerView)
    {
        super.onDrawerClosed(drawerView);
        if (mPendingCloseRunnable != null) {
            mHandler.post(mPendingCloseRunnable);
            mPendingCloseRunnable = null;
        }
    }
}
