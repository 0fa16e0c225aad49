/*
 * Registers nine more activities for Dagger's Android injection. Each method marked
 * ContributesAndroidInjector produces a PerActivity subcomponent plus a map entry keyed by the
 * activity class, which lets the injector pick the matching factory from an activity's runtime
 * class. Only LocationActivity installs modules of its own; every other activity here resolves its
 * dependencies from the parent component alone. The PerActivity scope means scoped bindings live
 * as long as one injected activity's subcomponent.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule;
import com.oblera.scm.nextgenapp.di.location.LocationActivityModule;
import com.oblera.scm.nextgenapp.di.location.LocationBinder;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule;
import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MigrationActivityBinder {

    /**
     * Dagger reads only the return type and annotations, never calls these methods, so renaming
     * one is harmless but changing its return type changes which activity gets an injector.
     */
    @PerActivity
    @ContributesAndroidInjector()
    public abstract BumpActivity bindBumpActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract ProductPaymentWebPayActivity bindProductPaymentWebPayActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract AutoFactActivity bindAutoFactActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract InsertingFeeActivity bindInsertingFeeActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract MyAdsActivity bindMyAdsActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract CategoryActivity bindCategoryActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract CombosActivity bindCombosActivity();

    @PerActivity
    @ContributesAndroidInjector()
    public abstract EditAccountActivity bindEditAccountActivity();

    /**
     * The four location modules are installed only in this activity's subcomponent, so their
     * bindings are visible just while injecting LocationActivity and may use the PerActivity
     * scope; other activities in this binder cannot reach them.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = {LocationActivityModule.class, LocationActivitiesModule.class,
            LocationMappersModule.class, LocationBinder.class})
    public abstract LocationActivity bindLocationActivity();
}
