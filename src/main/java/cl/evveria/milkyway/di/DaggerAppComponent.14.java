package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindAdDetailActivity;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindMapActivity;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindNotificationActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindAutoFactActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindBumpActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindCategoryActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindCombosActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindEditAccountActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindInsertingFeeActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindLocationActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindMyAdsActivity;
import com.oblera.scm.nextgenapp.di.general.MigrationActivityBinder_BindProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per activity subcomponent factory. These fields are not final, so each must
 * be assigned before any injector map is built from it.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  /**
   * Paired with adInsertActivitySubcomponentFactoryProvider2 below. The two providers back two
   * different classes that share the simple name AdInsertActivity.
   */
  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  /**
   * Keyed in the map by the fully qualified
   * com.oblera.scm.nextgenapp.activities.AdInsertActivity. That keeps it a separate key from
   * the presentation AdInsertActivity, so the two entries do not clash.
   */
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  /**
   * This is an inner, non-static class, so every instance is tied to one DaggerAppComponent. That
   * lets it read the outer activity providers alongside its own fragment providers.
   */
  private final class AIAB_BAIA_AdInsertActivitySubcomponentImpl implements AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    /**
     * These fragment providers belong to this subcomponent instance, not to the app component.
     * Like the outer fields, they must be non-null before the map is built.
     */
    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

    private Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory> upSellingFragmentSubcomponentFactoryProvider;

    /**
     * Builds a new map on every call; nothing here is cached. The providers are read at call time,
     * so whatever the fields hold at that moment is what gets dispatched.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 27 is 21 activities plus 6 fragments; adding or removing an entry
      // should keep this count in step. ImmutableMap rejects null values, so any provider field
      // still unset makes this throw NullPointerException. It also rejects a repeated key, so the
      // same class put twice fails at build(). Java generics are invariant: a Provider of a
      // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. The raw
      // (Provider) cast bridges that gap, and the compiler no longer checks that each factory fits
      // its key.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(27).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(AdInsertFragment.class, (Provider) adInsertFragmentSubcomponentFactoryProvider).put(AdImagesFragment.class, (Provider) adImagesFragmentSubcomponentFactoryProvider).put(AdImagesOldFragment.class, (Provider) adImagesOldFragmentSubcomponentFactoryProvider).put(UpSellingFragment.class, (Provider) upSellingFragmentSubcomponentFactoryProvider).put(FiltersFragment.class, (Provider) filtersFragmentSubcomponentFactoryProvider).put(NavigationFragment.class, (Provider) navigationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Returns a new injector per call, built over the combined activity and fragment map. Callers
     * that hold on to it keep that snapshot of providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map passed here is always empty, so only the class-keyed entries from the first
      // map take part in lookup.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }
  }
}
