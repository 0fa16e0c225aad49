package cl.evveria.milkyway.di;

import cl.evveria.core.exception.RequestExceptionHandler;
import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;
import cl.evveria.core.network.RemoteClient;
import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource;
import cl.evveria.user.account.data.datasource.remote.AccountRemoteDatasource;
import cl.evveria.user.account.data.datasource.remote.AuthRemoteDatasource;
import cl.evveria.user.account.data.datasource.remote.RetrofitAccountService;
import cl.evveria.user.account.di.AccountRemoteActivitiesModule;
import cl.evveria.user.account.di.AccountRemoteActivitiesModule_ProvideAccountRemoteDataSourceFactory;
import cl.evveria.user.account.di.AccountRemoteActivitiesModule_ProvideAuthRemoteDatasourceFactory;
import cl.evveria.user.account.di.AccountRemoteActivitiesModule_ProvideRetrofitAccountServiceFactory;
import cl.evveria.user.account.domain.AccountRepository;
import cl.evveria.user.account.domain.RecoverPasswordUseCase;
import cl.evveria.user.auth.data.AuthenticationProviderFactory;
import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource;
import cl.evveria.user.auth.di.AuthActivitiesModule;
import cl.evveria.user.auth.di.AuthActivitiesModule_ProvideAccountRepositoryFactory;
import cl.evveria.user.auth.di.AuthActivitiesModule_ProvideAuthRepositoryFactory;
import cl.evveria.user.auth.di.AuthActivitiesModule_ProvideAuthenticationProviderFactoryFactory;
import cl.evveria.user.auth.di.AuthActivitiesModule_ProvideLoginUseCaseFactory;
import cl.evveria.user.auth.di.AuthActivitiesModule_ProvideRecoverPasswordUseCaseFactory;
import cl.evveria.user.auth.di.AuthActivitiesModule_ProvideSignUpUseCaseFactory;
import cl.evveria.user.auth.di.AuthFacebookActivitiesModule;
import cl.evveria.user.auth.di.AuthFacebookActivitiesModule_ProvideCallbackManagerFactory;
import cl.evveria.user.auth.di.AuthFacebookActivitiesModule_ProvideFacebookDatasourceFactory;
import cl.evveria.user.auth.domain.AuthRepository;
import cl.evveria.user.auth.domain.LoginUseCase;
import cl.evveria.user.auth.domain.SignUpUseCase;
import cl.evveria.user.signin.ForgotPasswordDialog;
import cl.evveria.user.signin.ForgotPasswordDialog_MembersInjector;
import cl.evveria.user.signin.LoginFragment;
import cl.evveria.user.signin.LoginFragment_MembersInjector;
import cl.evveria.user.signin.RegisterFragment;
import cl.evveria.user.signin.RegisterFragment_MembersInjector;
import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.SignInActivity_MembersInjector;
import cl.evveria.user.signin.di.SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent;
import cl.evveria.user.signin.di.SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent;
import cl.evveria.user.signin.di.SignInBinder_BindLoginFragment$LoginFragmentSubcomponent;
import cl.evveria.user.signin.di.SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent;
import cl.evveria.user.signin.di.SignInModule;
import cl.evveria.user.signin.di.SignInModule_ProvideSignInValidatorFactory;
import cl.evveria.user.signin.di.SignInModule_ProvideSignInViewModelFactory;
import cl.evveria.user.signin.di.SignInModule_ProvideSignInViewModelFactoryFactory;
import cl.evveria.user.signin.exception.SignInValidator;
import cl.evveria.user.signin.viewmodel.SignInViewModel;
import cl.evveria.user.signin.viewmodel.SignInViewModelFactory;

import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.oblera.scm.nextgenapp.data.mapper.AccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdCountsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdStatisticsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.FacebookAccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.LocationModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.MediaModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.StatisticModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.RetrofitAccountDataSource;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule;
import com.oblera.scm.nextgenapp.di.account.MyAccountActivityModule;
import com.oblera.scm.nextgenapp.di.account.MyAccountBinder_BindAccountFragment;
import com.oblera.scm.nextgenapp.di.account.MyAccountBinder_BindNavigationFragment;
import com.oblera.scm.nextgenapp.domain.usecase.account.GetMyAccountUseCase;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The five providers below are shared with every subcomponent through
 * DaggerAppComponent.this, so they must be assigned before any subcomponent is created: its
 * initialize copies their current values into its factories, and a provider set later is never
 * seen.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountLocalDatasource> provideAccountRoomDatasourceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<RemoteClient> provideRemoteClientProvider;

  private Provider<RequestExceptionHandler> provideRequestExceptionHandlerProvider;

  private Provider<Scheduler> provideSchedulerProvider;

  /**
   * Builds a fresh graph for each SignInActivity. It uses new module instances every time, so
   * nothing cached in one activity's graph leaks into the next. A null activity throws
   * NullPointerException here rather than failing later during injection.
   */
  private final class SignInActivitySubcomponentFactory
      implements SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory {
    @Override
    public SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent create(
        SignInActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SignInActivitySubcomponentImpl(
          new SignInModule(),
          new AuthActivitiesModule(),
          new AccountRemoteActivitiesModule(),
          new AuthFacebookActivitiesModule(),
          instance);
    }
  }

  /**
   * Object graph for one SignInActivity. Every provider wrapped in DoubleCheck caches its first
   * result, so within one activity the login fragment, register fragment and forgot-password
   * dialog all get the same SignInViewModel and CallbackManager. A new activity gets new ones.
   */
  private final class SignInActivitySubcomponentImpl
      implements SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent {
    private Provider<AccountRemoteDatasource> provideAccountRemoteDataSourceProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<AuthRemoteDatasource> provideAuthRemoteDatasourceProvider;

    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<AuthenticationProviderFactory> provideAuthenticationProviderFactoryProvider;

    private Provider<CallbackManager> provideCallbackManagerProvider;

    private Provider<FacebookDatasource> provideFacebookDatasourceProvider;

    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<RecoverPasswordUseCase> provideRecoverPasswordUseCaseProvider;

    private Provider<RetrofitAccountService> provideRetrofitAccountServiceProvider;

    private Provider<SignUpUseCase> provideSignUpUseCaseProvider;

    private Provider<SignInViewModel> provideSignInViewModelProvider;

    private Provider<SignInBinder_BindLoginFragment$LoginFragmentSubcomponent.Factory>
        loginFragmentSubcomponentFactoryProvider;

    private Provider<SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent.Factory>
        registerFragmentSubcomponentFactoryProvider;

    private Provider<SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent.Factory>
        forgotPasswordDialogSubcomponentFactoryProvider;

    /**
     * Named arg0 after the bound argument. It holds the activity passed to the factory.
     */
    private Provider<SignInActivity> arg0Provider;

    private Provider<SignInViewModelFactory> provideSignInViewModelFactoryProvider;

    private Provider<SignInValidator> provideSignInValidatorProvider;

    private SignInActivitySubcomponentImpl(
        SignInModule signInModule,
        AuthActivitiesModule authActivitiesModule,
        AccountRemoteActivitiesModule accountRemoteActivitiesModule,
        AuthFacebookActivitiesModule authFacebookActivitiesModule,
        SignInActivity activity) {

      initialize(
          signInModule,
          authActivitiesModule,
          accountRemoteActivitiesModule,
          authFacebookActivitiesModule,
          activity);
    }

    private void initialize(
        final SignInModule signInModule,
        final AuthActivitiesModule authActivitiesModule,
        final AccountRemoteActivitiesModule accountRemoteActivitiesModule,
        final AuthFacebookActivitiesModule authFacebookActivitiesModule,
        final SignInActivity activity) {
      // These three factory providers are not cached, so each get() returns a new factory. They
      // are inner classes, so every factory still reads this activity's cached providers.
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<SignInBinder_BindLoginFragment$LoginFragmentSubcomponent.Factory>() {
            @Override
            public SignInBinder_BindLoginFragment$LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory();
            }
          };
      this.registerFragmentSubcomponentFactoryProvider =
          new Provider<SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent.Factory>() {
            @Override
            public SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent.Factory get() {
              return new RegisterFragmentSubcomponentFactory();
            }
          };
      this.forgotPasswordDialogSubcomponentFactoryProvider =
          new Provider<SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent.Factory>() {
            @Override
            public SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent.Factory get() {
              return new ForgotPasswordDialogSubcomponentFactory();
            }
          };
      // Order matters from here on. Each create(...) call stores the provider field's value at
      // that moment, so a provider must be assigned before any later line that passes it in.
      // Moving, for example, provideAuthRepositoryProvider below provideLoginUseCaseProvider would
      // hand a null provider to the login use case.
      this.provideCallbackManagerProvider =
          DoubleCheck.provider(
              AuthFacebookActivitiesModule_ProvideCallbackManagerFactory.create(
                  authFacebookActivitiesModule));
      // Wraps the already-built activity so modules can take it as a Provider. Both the validator
      // and the view model depend on it.
      this.arg0Provider = InstanceFactory.create(activity);
      // One Retrofit service per activity, shared by the auth and account remote datasources
      // below.
      this.provideRetrofitAccountServiceProvider =
          DoubleCheck.provider(
              AccountRemoteActivitiesModule_ProvideRetrofitAccountServiceFactory.create(
                  accountRemoteActivitiesModule, DaggerAppComponent.this.provideRemoteClientProvider));
      this.provideAuthRemoteDatasourceProvider =
          DoubleCheck.provider(
              AccountRemoteActivitiesModule_ProvideAuthRemoteDatasourceFactory.create(
                  accountRemoteActivitiesModule,
                  provideRetrofitAccountServiceProvider,
                  DaggerAppComponent.this.provideGsonProvider));
      // Uses the same cached CallbackManager that the login and register fragments receive, so all
      // of them hold one instance.
      this.provideFacebookDatasourceProvider =
          DoubleCheck.provider(
              AuthFacebookActivitiesModule_ProvideFacebookDatasourceFactory.create(
                  authFacebookActivitiesModule, provideCallbackManagerProvider));
      // Mixes app-wide dependencies (the local account datasource and the scheduler) with
      // per-activity ones. The result is cached for the activity's lifetime.
      this.provideAuthenticationProviderFactoryProvider =
          DoubleCheck.provider(
              AuthActivitiesModule_ProvideAuthenticationProviderFactoryFactory.create(
                  authActivitiesModule,
                  provideAuthRemoteDatasourceProvider,
                  DaggerAppComponent.this.provideAccountRoomDatasourceProvider,
                  provideFacebookDatasourceProvider,
                  DaggerAppComponent.this.provideSchedulerProvider));
      this.provideAuthRepositoryProvider =
          DoubleCheck.provider(
              AuthActivitiesModule_ProvideAuthRepositoryFactory.create(
                  authActivitiesModule, provideAuthenticationProviderFactoryProvider));
      this.provideLoginUseCaseProvider =
          DoubleCheck.provider(
              AuthActivitiesModule_ProvideLoginUseCaseFactory.create(
                  authActivitiesModule,
                  provideAuthRepositoryProvider,
                  DaggerAppComponent.this.provideSchedulerProvider));
      this.provideSignUpUseCaseProvider =
          DoubleCheck.provider(
              AuthActivitiesModule_ProvideSignUpUseCaseFactory.create(
                  authActivitiesModule,
                  provideAuthRepositoryProvider,
                  DaggerAppComponent.this.provideSchedulerProvider));
      // Built from the same Retrofit service and Gson as the auth remote datasource, but it is a
      // separate cached object.
      this.provideAccountRemoteDataSourceProvider =
          DoubleCheck.provider(
              AccountRemoteActivitiesModule_ProvideAccountRemoteDataSourceFactory.create(
                  accountRemoteActivitiesModule,
                  provideRetrofitAccountServiceProvider,
                  DaggerAppComponent.this.provideGsonProvider));
      // Combines the app-wide local datasource with this activity's remote datasource.
      this.provideAccountRepositoryProvider =
          DoubleCheck.provider(
              AuthActivitiesModule_ProvideAccountRepositoryFactory.create(
                  authActivitiesModule,
                  DaggerAppComponent.this.provideAccountRoomDatasourceProvider,
                  provideAccountRemoteDataSourceProvider));
      this.provideRecoverPasswordUseCaseProvider =
          DoubleCheck.provider(
              AuthActivitiesModule_ProvideRecoverPasswordUseCaseFactory.create(
                  authActivitiesModule,
                  provideAccountRepositoryProvider,
                  DaggerAppComponent.this.provideSchedulerProvider));
      // The validator takes the activity itself, so each activity gets its own validator.
      this.provideSignInValidatorProvider =
          DoubleCheck.provider(
              SignInModule_ProvideSignInValidatorFactory.create(signInModule, arg0Provider));
      this.provideSignInViewModelFactoryProvider =
          DoubleCheck.provider(
              SignInModule_ProvideSignInViewModelFactoryFactory.create(
                  signInModule,
                  provideLoginUseCaseProvider,
                  provideSignUpUseCaseProvider,
                  provideRecoverPasswordUseCaseProvider,
                  provideSignInValidatorProvider,
                  DaggerAppComponent.this.provideRequestExceptionHandlerProvider));
      // Must come after the view-model factory it wraps. Because it is cached, all three fragment
      // and dialog injectors below receive this one view model.
      this.provideSignInViewModelProvider =
          DoubleCheck.provider(
              SignInModule_ProvideSignInViewModelFactory.create(
                  signInModule, arg0Provider, provideSignInViewModelFactoryProvider));
    }

    @Override
    public void inject(SignInActivity activity) {
      // Only the fragment injector is set on the activity. The fragments and the dialog get their
      // own members through the subcomponents below.
      injectSignInActivity(activity);
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      SignInActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class LoginFragmentSubcomponentFactory
        implements SignInBinder_BindLoginFragment$LoginFragmentSubcomponent.Factory {
      @Override
      public SignInBinder_BindLoginFragment$LoginFragmentSubcomponent create(
          LoginFragment instance) {
        // A null fragment throws NullPointerException when its subcomponent is created.
        Preconditions.checkNotNull(instance);
        return new LoginFragmentSubcomponentImpl(instance);
      }
    }

    private final class LoginFragmentSubcomponentImpl
        implements SignInBinder_BindLoginFragment$LoginFragmentSubcomponent {
      /**
       * The fragment passed in here is not kept. Injection acts on whatever instance is later
       * given to inject().
       */
      private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        // get() on the cached providers returns the activity-wide instances, not new ones, so
        // repeated injections share state.
        LoginFragment_MembersInjector.injectCallbackManager(
            instance, SignInActivitySubcomponentImpl.this.provideCallbackManagerProvider.get());
        LoginFragment_MembersInjector.injectSignInViewModel(
            instance, SignInActivitySubcomponentImpl.this.provideSignInViewModelProvider.get());
        return instance;
      }
    }

    private final class RegisterFragmentSubcomponentFactory
        implements SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent.Factory {
      @Override
      public SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent create(
          RegisterFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RegisterFragmentSubcomponentImpl(instance);
      }
    }

    private final class RegisterFragmentSubcomponentImpl
        implements SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent {
      private RegisterFragmentSubcomponentImpl(RegisterFragment fragment) {}

      @Override
      public void inject(RegisterFragment fragment) {
        injectRegisterFragment(fragment);
      }

      private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        // Same members and same shared instances as the login fragment.
        RegisterFragment_MembersInjector.injectCallbackManager(
            instance, SignInActivitySubcomponentImpl.this.provideCallbackManagerProvider.get());
        RegisterFragment_MembersInjector.injectSignInViewModel(
            instance, SignInActivitySubcomponentImpl.this.provideSignInViewModelProvider.get());
        return instance;
      }
    }

    private final class ForgotPasswordDialogSubcomponentFactory
        implements SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent.Factory {
      @Override
      public SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent create(
          ForgotPasswordDialog instance) {
        Preconditions.checkNotNull(instance);
        return new ForgotPasswordDialogSubcomponentImpl(instance);
      }
    }

    private final class ForgotPasswordDialogSubcomponentImpl
        implements SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent {
      /**
       * The dialog instance is not kept; inject() receives the target.
       */
      private ForgotPasswordDialogSubcomponentImpl(ForgotPasswordDialog dialog) {}

      @Override
      public void inject(ForgotPasswordDialog dialog) {
        injectForgotPasswordDialog(dialog);
      }

      private ForgotPasswordDialog injectForgotPasswordDialog(ForgotPasswordDialog instance) {
        // The dialog receives only the shared view model, no CallbackManager.
        ForgotPasswordDialog_MembersInjector.injectSignInViewModel(
            instance, SignInActivitySubcomponentImpl.this.provideSignInViewModelProvider.get());
        return instance;
      }
    }
  }

  /**
   * Object graph for one AccountActivity. Its providers are set by initialize(...) from the four
   * modules passed to the constructor, and they must be assigned before any injection reads them.
   */
  private final class AccountActivitySubcomponentImpl
      implements LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent {
    /**
     * Holds the AccountActivity passed to this subcomponent.
     */
    private Provider<AccountActivity> arg0Provider;

    private Provider<AccountPresenter> provideAccountPresenterProvider;

    private Provider<AccountModelToEntity> provideAccountModelMapperProvider;

    private Provider<AdCountsModelToEntity> provideAdCountsModelEntityMapperProvider;

    private Provider<AdStatisticsModelToEntity> provideAdStatisticsModelEntityMapperProvider;

    private Provider<AccountDataSourceFactory> provideAccountDataSourceFactoryProvider;

    private Provider<AccountsResponseModelToEntity> provideAccountsResponseModelMapperProvider;

    private Provider<StatisticModelToEntity> provideStatisticModelEntityMapperProvider;

    private Provider<FacebookAccountModelToEntity> provideFacebookModelEntityMapperProvider;

    private Provider<LocationModelToEntity> provideLocationModelEntityMapperProvider;

    private Provider<MediaModelToEntity> provideMediaModelEntityMapperProvider;

    private Provider<RetrofitAccountDataSource> provideRetrofitAccountDataSourceProvider;

    /**
     * Fully qualified because the imported AccountRepository is a different type from the user
     * account domain. The two must not be swapped.
     */
    private Provider<com.oblera.scm.nextgenapp.domain.repository.AccountRepository>
        provideAccountRepositoryProvider;

    private Provider<GetMyAccountUseCase> provideGetMyAccountProvider;

    /**
     * Reached through the activity's fragment injection, like the sign-in fragment factories
     * above.
     */
    private Provider<MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent.Factory>
        accountFragmentSubcomponentFactoryProvider;

    /**
     * The home navigation providers are scoped to this activity, so the navigation fragment shares
     * them with the activity.
     */
    private Provider<HomeNavigationViewModelFactory> provideHomeNavigationViewModelFactoryProvider;

    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    private Provider<Router> provideHomeRouterProvider;

    private Provider<MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent.Factory>
        navigationFragmentSubcomponentFactoryProvider;

    private AccountActivitySubcomponentImpl(
        MyAccountActivityModule myAccountActivityModule,
        AccountActivitiesModule accountActivitiesModule,
        AccountMappersModule accountMappersModule,
        HomeNavigationModule homeNavigationModule,
        AccountActivity activity) {

      initialize(
          myAccountActivityModule,
          accountActivitiesModule,
          accountMappersModule,
          homeNavigationModule,
          activity);
    }
  }
}
