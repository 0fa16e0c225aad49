/*
 * Registers three activities for Dagger's Android injection. Each abstract method marked
 * ContributesAndroidInjector yields a PerActivity subcomponent, and that subcomponent's factory is
 * stored under the activity's class key. An injector can then find the right factory from an
 * activity instance's class.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBinder {

    /**
     * No modules are listed here, so this activity's subcomponent sees only its parent's bindings
     * plus anything scoped PerActivity; only the return type and annotations matter, never the
     * method body.
     */
    @PerActivity
    @ContributesAndroidInjector()
    public abstract AdDetailActivity bindAdDetailActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract NotificationCenterActivity bindNotificationActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract MapViewActivity bindMapActivity();
}
