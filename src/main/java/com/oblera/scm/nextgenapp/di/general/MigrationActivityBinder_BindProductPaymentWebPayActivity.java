/*
 * Registers ProductPaymentWebPayActivity for class-keyed Android injection. A PerActivity
 * subcomponent for the activity is declared on this module, and its factory is bound into the
 * injector map. A lookup by the activity's class therefore creates a new subcomponent for each
 * injected instance.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindProductPaymentWebPayActivity {
  private MigrationActivityBinder_BindProductPaymentWebPayActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductPaymentWebPayActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductPaymentWebPayActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface ProductPaymentWebPayActivitySubcomponent extends AndroidInjector<ProductPaymentWebPayActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductPaymentWebPayActivity> {}
  }
}
