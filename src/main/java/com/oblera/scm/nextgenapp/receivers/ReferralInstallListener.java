/*
 * Install broadcast receiver built on the AppsFlyer multiple-install receiver. Its onReceive hands
 * each intent to a new Branch InstallListener and does not call the superclass method.
 */
package com.oblera.scm.nextgenapp.receivers;

import android.content.Context;
import android.content.Intent;

import com.appsflyer.MultipleInstallBroadcastReceiver;

import io.branch.referral.InstallListener;

public class ReferralInstallListener extends MultipleInstallBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new InstallListener().onReceive(context, intent);

    }
}
