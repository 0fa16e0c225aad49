package cl.evveria.milkyway.di;

import androidx.fragment.app.Fragment;
import cl.evveria.milkyway.MilkyWayApp;
import cl.evveria.milkyway.MilkyWayApp_MembersInjector;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.account.data.datasource.remote.AccountRemoteDatasource;
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource;
import cl.evveria.user.account.data.datasource.remote.RetrofitAccountService;
import cl.evveria.user.account.di.AccountRemoteActivitiesModule;
import cl.evveria.user.account.domain.AccountRepository;
import cl.evveria.user.account.domain.RecoverPasswordUseCase;
import cl.evveria.user.auth.data.AuthenticationProviderFactory;
import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource;
import cl.evveria.user.auth.di.AuthActivitiesModule;
import cl.evveria.user.auth.di.AuthFacebookActivitiesModule;
import cl.evveria.user.auth.domain.AuthRepository;
import cl.evveria.user.auth.domain.LoginUseCase;
import cl.evveria.user.auth.domain.SignUpUseCase;
import cl.evveria.user.signin.ForgotPasswordDialog;
import cl.evveria.user.signin.LoginFragment;
import cl.evveria.user.signin.RegisterFragment;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import cl.evveria.user.signin.di.SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent;
import cl.evveria.user.signin.di.SignInBinder_BindLoginFragment$LoginFragmentSubcomponent;
import cl.evveria.user.signin.di.SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent;
import cl.evveria.user.signin.di.SignInModule;
import cl.evveria.user.signin.exception.SignInValidator;
import cl.evveria.user.signin.viewmodel.SignInViewModel;
import cl.evveria.user.signin.viewmodel.SignInViewModelFactory;

import com.facebook.CallbackManager;
import com.google.common.collect.ImmutableMap;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.backend.managers.legacy.LegacyLocalStorageComponent;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindAdDetailActivity;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindMapActivity;
import com.oblera.scm.nextgenapp.di.general.ActivityBinder_BindNotificationActivity;
import com.oblera.scm.nextgenapp.di.general.FavoritesComponent;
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
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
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
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level injector. Each Provider field below yields the factory for one activity's
 * subcomponent, and the class-keyed map in the sign-in subcomponent reads these fields.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory>
      accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory>
      adDetailActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>
      adInsertActivitySubcomponentFactoryProvider;

  /**
   * This one is for the AdInsertActivity in com.oblera.scm.nextgenapp.activities, not the one
   * in presentation.adinsert.insert. The two are different classes with the same simple name, so
   * the "2" suffix keeps the fields apart and the map keys stay distinct.
   */
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>
      adInsertActivitySubcomponentFactoryProvider2;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory>
      autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory>
      bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory>
      categoryActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory>
      combosActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory>
      editAccountActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory>
      editAdActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory>
      insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory>
      mapViewActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory>
      myAdsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory>
      notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory>
      postInsertActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory>
      productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory>
      remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory>
      savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory>
      savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory>
      signInActivitySubcomponentFactoryProvider;

  /**
   * The app instance is filled in place. The return value of injectMilkyWayApp is not needed here.
   */
  @Override
  public void inject(MilkyWayApp app) {
    injectMilkyWayApp(app);
  }

  @Override
  public FavoritesComponent.Factory favoritesComponent() {
    // Every call hands back a new factory object, so callers should not rely on identity between
    // two calls.
    return new FavoritesComponentFactory();
  }

  @Override
  public LegacyLocalStorageComponent.Factory legacyLocalStorageComponent() {
    // Like favoritesComponent(), this returns a new factory on every call.
    return new LegacyLocalStorageComponentFactory();
  }

  /**
   * Sets the activity injector and the config repository on the given instance, then returns that
   * same instance.
   */
  private MilkyWayApp injectMilkyWayApp(MilkyWayApp instance) {
    MilkyWayApp_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    MilkyWayApp_MembersInjector.injectConfigRepository(instance, getConfigRepository());
    return instance;
  }

  /**
   * Subcomponent bound to one SignInActivity instance. It owns the providers for its three
   * fragment subcomponents and for the sign-in dependency chain, from the Retrofit service up to
   * SignInViewModel.
   */
  private final class SignInActivitySubcomponentImpl
      implements SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent {
    /**
     * Provides the SignInActivity passed to the constructor.
     */
    private Provider<SignInActivity> arg0Provider;

    private Provider<SignInBinder_BindLoginFragment$LoginFragmentSubcomponent.Factory>
        loginFragmentSubcomponentFactoryProvider;

    private Provider<SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent.Factory>
        registerFragmentSubcomponentFactoryProvider;

    private Provider<SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent.Factory>
        forgotPasswordDialogSubcomponentFactoryProvider;

    /**
     * The sign-in chain runs from service to datasources, then repositories, then use cases, then
     * the view model factory, then the view model. A provider can only be wired once the providers
     * it reads from exist.
     */
    private Provider<CallbackManager> provideCallbackManagerProvider;

    private Provider<RetrofitAccountService> provideRetrofitAccountServiceProvider;

    private Provider<AccountRemoteDatasource> provideAccountRemoteDataSourceProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<FacebookDatasource> provideFacebookDatasourceProvider;

    private Provider<AuthRemoteDatasource> provideAuthRemoteDatasourceProvider;

    private Provider<SignInValidator> provideSignInValidatorProvider;

    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<AuthenticationProviderFactory> provideAuthenticationProviderFactoryProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<SignUpUseCase> provideSignUpUseCaseProvider;

    private Provider<RecoverPasswordUseCase> provideRecoverPasswordUseCaseProvider;

    private Provider<SignInViewModelFactory> provideSignInViewModelFactoryProvider;

    private Provider<SignInViewModel> provideSignInViewModelProvider;

    /**
     * All wiring happens in initialize. The modules and the activity instance are only passed
     * through to it.
     */
    private SignInActivitySubcomponentImpl(
        SignInModule signInModule,
        AuthActivitiesModule authActivitiesModule,
        AccountRemoteActivitiesModule accountRemoteActivitiesModule,
        AuthFacebookActivitiesModule authFacebookActivitiesModule,
        SignInActivity signInActivityArg) {

      initialize(
          signInModule,
          authActivitiesModule,
          accountRemoteActivitiesModule,
          authFacebookActivitiesModule,
          signInActivityArg);
    }

    /**
     * Builds a new map on every call. There are 21 activity entries reachable from the outer
     * component plus the three fragment entries of this subcomponent.
     */
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 24 matches the entries put below: 21 activities plus LoginFragment,
      // RegisterFragment and ForgotPasswordDialog. It is only a sizing hint, so adding an entry
      // without raising it still works. Guava's build() throws IllegalArgumentException if the
      // same class key is put twice. The raw (Provider) casts are needed because Java generics are
      // invariant: a Provider of a specific subcomponent Factory is not a
      // Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(24)
          .put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterActivity.class,
              (Provider) notificationCenterActivitySubcomponentFactoryProvider)
          .put(
              EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider)
          .put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider)
          .put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider)
          .put(
              InsertingFeeActivity.class,
              (Provider) insertingFeeActivitySubcomponentFactoryProvider)
          .put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider)
          .put(
              ProductPaymentWebPayActivity.class,
              (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider)
          .put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
          .put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider)
          .put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider)
          .put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider)
          .put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider)
          .put(
              com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
              (Provider) adInsertActivitySubcomponentFactoryProvider2)
          .put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider)
          .put(
              SavedSearchesActivity.class,
              (Provider) savedSearchesActivitySubcomponentFactoryProvider)
          .put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider)
          .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
          .put(
              LoginFragment.class,
              (Provider)
                  loginFragmentSubcomponentFactoryProvider)
          .put(
              RegisterFragment.class,
              (Provider)
                  registerFragmentSubcomponentFactoryProvider)
          .put(
              ForgotPasswordDialog.class,
              (Provider)
                  forgotPasswordDialogSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The second argument is the string-keyed map, left empty, so the injector resolves only
     * through the class-keyed map. dagger.android looks up the exact runtime class of the object
     * being injected. Only the three fragment entries can match a Fragment, and a Fragment
     * subclass without its own entry cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
