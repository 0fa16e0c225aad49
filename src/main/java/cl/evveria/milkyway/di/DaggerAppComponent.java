package cl.evveria.milkyway.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import cl.evveria.core.exception.RequestException;
import cl.evveria.core.exception.RequestExceptionHandler;
import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;
import cl.evveria.core.network.RemoteClient;
import cl.evveria.core.network.SSLConfig;
import cl.evveria.core.provider.ResourceProvider;
import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.legacy.storage.LegacyLocalStorage;
import cl.evveria.milkyway.MilkyWayApp;
import cl.evveria.milkyway.MilkyWayApp_MembersInjector;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideAdImagesPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideAdInsertPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideFiltersPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideOldAdImagesPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertActivityModule_ProvideUpSellingPresenterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld_ProvideHomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModuleOld_ProvideHomeRouterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule_ProvideHomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule_ProvideHomeNavigationViewModelFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation.NavigationModule_ProvideHomeRouterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindAdListFragment$AdListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingModule;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.listing.ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule_ProvideHomeNavigationViewModelFactory;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.HomeNavigationModule_ProvideHomeRouterFactory;
import cl.evveria.milkyway.di.milkyway.legacy.myaccount.LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory;
import cl.evveria.milkyway.di.milkyway.legacy.storage.LegacyLocalStorageModule_ProvideLocalStorageManagerFactory;
import cl.evveria.milkyway.di.milkyway.network.NetworkModule_ProvideGsonFactory;
import cl.evveria.milkyway.di.milkyway.network.NetworkModule_ProvideRemoteClientFactory;
import cl.evveria.milkyway.di.milkyway.network.NetworkModule_ProvideSSLConfigFactory;
import cl.evveria.milkyway.di.milkyway.schedule.ScheduleModule;
import cl.evveria.milkyway.di.milkyway.schedule.ScheduleModule_ProvideSchedulerFactory;
import cl.evveria.user.account.data.datasource.local.AccountDao;
import cl.evveria.user.account.data.datasource.local.AccountLocalDatasource;
import cl.evveria.user.account.data.datasource.local.AccountRoomDatabase;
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
import cl.evveria.user.session.di.SessionModule;
import cl.evveria.user.session.di.SessionModule_ProvideAccountDaoFactory;
import cl.evveria.user.session.di.SessionModule_ProvideAccountDatabaseFactory;
import cl.evveria.user.session.di.SessionModule_ProvideAccountRoomDatasourceFactory;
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
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.oblera.scm.nextgenapp.activities.AdInsertActivity_MembersInjector;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.EditAdActivity_MembersInjector;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager_MembersInjector;
import com.oblera.scm.nextgenapp.backend.managers.LocalStorageManager;
import com.oblera.scm.nextgenapp.backend.managers.legacy.LegacyLocalStorageComponent;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.mapper.AccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdCountsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdStatisticsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.CommuneModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.CountryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.FacebookAccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.FilterValueModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.LocationModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.MediaModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.MediaResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.RegionModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.StatisticModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdDetailMapper_Factory;
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdRecommenderMapper_Factory;
import com.oblera.scm.nextgenapp.data.mapper.category.CategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.category.SubCategoryModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper;
import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.RetrofitAccountDataSource;
import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository;
import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitAdDetailDataSource;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitAdDetailDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitTrustReputationDataSource;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitTrustReputationDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.TrustAndReputationService;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.AdInsertDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ImageDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.RemoteDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage;
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit.RetrofitAdReplyDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.CategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.api.RetrofitCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CacheCategoryDataSource;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCache;
import com.oblera.scm.nextgenapp.data.repository.category.datasource.cache.CategoryCacheFactory;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideFavoritesRepositoryFactory;
import com.oblera.scm.nextgenapp.data.repository.favorites.FavoriteDataRepository_Factory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.FavoriteDataSourceFactory_Factory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api.RetrofitFavoriteDataSource_Factory;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCacheDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.SharedPreferencesFavoriteCache;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.SharedPreferencesFavoriteCache_Factory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCache;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.cache.FiltersCarbrandCacheDataSource;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.LocationDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.CacheLocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.cache.LocationCache;
import com.oblera.scm.nextgenapp.data.repository.location.datasource.net.RetrofitLocationDataSource;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.net.RetrofitMyAdsDataSource;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.NotificationCenterDataRepository;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.NotificationCenterDataRepository_Factory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.NotificationCenterDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.NotificationCenterDataSourceFactory_Factory;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net.RetrofitNotificationCenterDataSource;
import com.oblera.scm.nextgenapp.data.repository.notificationcenter.datasource.net.RetrofitNotificationCenterDataSource_Factory;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.net.RetrofitProductDataSource;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataRepository;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataRepository_Factory;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataSourceFactory_Factory;
import com.oblera.scm.nextgenapp.data.repository.profile.net.RetrofitProfileDataSource;
import com.oblera.scm.nextgenapp.data.repository.profile.net.RetrofitProfileDataSource_Factory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideAccountRepositoryFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideGetMyAccountFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory;
import com.oblera.scm.nextgenapp.di.account.AccountActivitiesModule_ProvideUpdateAccountFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAccountModelMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAccountsResponseModelMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAdCountsModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideFacebookModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideLocationModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideMediaModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.AccountMappersModule_ProvideStatisticModelEntityMapperFactory;
import com.oblera.scm.nextgenapp.di.account.EditAccountActivityModule;
import com.oblera.scm.nextgenapp.di.account.EditAccountActivityModule_ProvideEditAccountPresenterFactory;
import com.oblera.scm.nextgenapp.di.account.EditAccountBinder_BindAccountFragment;
import com.oblera.scm.nextgenapp.di.account.MyAccountActivityModule;
import com.oblera.scm.nextgenapp.di.account.MyAccountActivityModule_ProvideAccountPresenterFactory;
import com.oblera.scm.nextgenapp.di.account.MyAccountBinder_BindAccountFragment;
import com.oblera.scm.nextgenapp.di.account.MyAccountBinder_BindNavigationFragment;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideMyAdsFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivitiesModule_ProvideReviveAdFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivityModule;
import com.oblera.scm.nextgenapp.di.account.MyAdsActivityModule_ProvideMyAdsPresenterFactory;
import com.oblera.scm.nextgenapp.di.account.MyAdsBinder_BindMyAdsFragment;
import com.oblera.scm.nextgenapp.di.addetail.AdDetailBinder_BindAdDetailFragment;
import com.oblera.scm.nextgenapp.di.addetail.AdDetailBinder_BindAdRecommenderFragment;
import com.oblera.scm.nextgenapp.di.addetail.AdDetailBinder_BindAdReplyDialog;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvidePostAdReplyFactory;
import com.oblera.scm.nextgenapp.di.addetail.AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule_ProvideCategoryRepositoryFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivityModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryActivityModule_ProvideCategoryPresenterFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryBinder_BindCategoryFragment;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule_ProvideCategoryModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule_ProvideFilterValueModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.filters.CategoryMappersModule_ProvideSubCategoryModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFilterCacheFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory;
import com.oblera.scm.nextgenapp.di.filters.NewFiltersActivitiesModule_ProvideFiltersMapperFactory;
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
import com.oblera.scm.nextgenapp.di.general.NetworkModule;
import com.oblera.scm.nextgenapp.di.general.NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.SchedulerModule;
import com.oblera.scm.nextgenapp.di.general.SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.general.SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideCacheLocationDataSourceFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideGetLocationListFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideLocationCacheFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideLocationRepositoryFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory;
import com.oblera.scm.nextgenapp.di.location.LocationActivityModule;
import com.oblera.scm.nextgenapp.di.location.LocationActivityModule_ProvideLocationPresenterFactory;
import com.oblera.scm.nextgenapp.di.location.LocationBinder_ProvideLocationFragment;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule_ProvideCommuneModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule_ProvideCountryModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule_ProvideRegionModelToEntityFactory;
import com.oblera.scm.nextgenapp.di.map.MapBinder_BindAdReplyDialog;
import com.oblera.scm.nextgenapp.di.map.MapBinder_BindMapFragment;
import com.oblera.scm.nextgenapp.di.notificationcenter.NotificationCenterBinder_BindNotificationFragment;
import com.oblera.scm.nextgenapp.di.payment.ProductPaymentWebPayActivityModule;
import com.oblera.scm.nextgenapp.di.payment.ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory;
import com.oblera.scm.nextgenapp.di.payment.WebpayPaymentBinder_BindWebpayPaymentFragment;
import com.oblera.scm.nextgenapp.di.products.AutoFactBinder_BindAutoFactFragment;
import com.oblera.scm.nextgenapp.di.products.BumpActivityModule;
import com.oblera.scm.nextgenapp.di.products.BumpActivityModule_BindBumpPresenterFactory;
import com.oblera.scm.nextgenapp.di.products.BumpBinder_BindBumpFragment;
import com.oblera.scm.nextgenapp.di.products.CombosActivivityModule;
import com.oblera.scm.nextgenapp.di.products.CombosActivivityModule_BindCombosPresenterFactory;
import com.oblera.scm.nextgenapp.di.products.CombosBinder_BindCombosFragment;
import com.oblera.scm.nextgenapp.di.products.InsertingFeeActivityModule;
import com.oblera.scm.nextgenapp.di.products.InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory;
import com.oblera.scm.nextgenapp.di.products.InsertingFeeBinder_BindInsertingFeeFragment;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule_ProvideLabelViewMapperFactory;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule_ProvidePriceViewMapperFactory;
import com.oblera.scm.nextgenapp.di.products.ProductMapperActivitiesModule_ProvideProductViewMapperFactory;
import com.oblera.scm.nextgenapp.di.products.ProductModule;
import com.oblera.scm.nextgenapp.di.products.ProductModule_ProvideProductDataSourceFactoryFactory;
import com.oblera.scm.nextgenapp.di.products.ProductModule_ProvideProductRepositoryFactory;
import com.oblera.scm.nextgenapp.di.products.ProductModule_ProvideRetrofitProductDataSourceFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideAdDetailRepositoryFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideConfigRepositoryFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideFavoriteCacheFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory;
import com.oblera.scm.nextgenapp.di.repository.RepositoryModule_ProvideProfileRepositoryFactory;
import com.oblera.scm.nextgenapp.di.viewmodel.ViewModelFactoryModule;
import com.oblera.scm.nextgenapp.di.viewmodel.ViewModelFactoryModule_ProvideViewModelFactoryFactory;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor;
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor_Factory;
import com.oblera.scm.nextgenapp.domain.executor.UIThread;
import com.oblera.scm.nextgenapp.domain.executor.UIThread_Factory;
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;
import com.oblera.scm.nextgenapp.domain.repository.notificationcenter.NotificationCenterRepository;
import com.oblera.scm.nextgenapp.domain.repository.profile.ProfileRepository;
import com.oblera.scm.nextgenapp.domain.usecase.account.GetMyAccountUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.account.UpdateAccountUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdDetail_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetAdRecommender_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetHistoricActiveAds_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetPhoneNumber_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetReplyTime_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage;
import com.oblera.scm.nextgenapp.domain.usecase.addetail.GetWhatsappMessage_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;
import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.category.GetCategoriesUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.FirstSyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.GetFavoriteList;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.SyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.VerifyChecksum;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.myads.GetMyAdsUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.myads.ReviveAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter;
import com.oblera.scm.nextgenapp.domain.usecase.notificationcenter.GetNotificationCenter_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail;
import com.oblera.scm.nextgenapp.domain.usecase.payment.GetWebpayPaymentDetail_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment;
import com.oblera.scm.nextgenapp.domain.usecase.payment.PostWebpayPayment_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetAutoFactProduct;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetBumpProductList;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetBumpProductList_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList_Factory;
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId;
import com.oblera.scm.nextgenapp.domain.usecase.profile.GetProfileId_Factory;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel;
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel_Factory;
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel;
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel_Factory;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertPresenter;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImageAdapter;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertFragment;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.category.CategoryFragment;
import com.oblera.scm.nextgenapp.presentation.category.CategoryFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.category.CategoryPresenter;
import com.oblera.scm.nextgenapp.presentation.core.general.DIActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountFragment;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountPresenter;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.presentation.favorite.FavoritesPresenter;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites_Factory;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.location.LocationFragment;
import com.oblera.scm.nextgenapp.presentation.location.LocationFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.location.LocationPresenter;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountFragment;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountPresenter;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsFragment;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsPresenter;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterFragment;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel_Factory;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentPresenter;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactFragment;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpFragment;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpPresenter;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosFragment;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosPresenter;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeFragment;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeePresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingPresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsListFragment;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchListFragment;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity_MembersInjector;
import com.oblera.scm.nextgenapp.ui.fragments.ListOfAdsFragment_MembersInjector;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountFragment_MembersInjector;
import com.oblera.scm.nextgenapp.ui.fragments.AdGridFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment_MembersInjector;
import com.oblera.scm.nextgenapp.ui.fragments.ListOfAdsFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Application-level component behind AppComponent. Dependencies are held as Provider fields, and
 * activity injection goes through a class-keyed map of subcomponent factories.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AdDetailDataRepository> adDetailDataRepositoryProvider;

  private Provider<AdDetailDataSourceFactory> adDetailDataSourceFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

  private Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider;

  private Provider<NotificationCenterDataSourceFactory> notificationCenterDataSourceFactoryProvider;

  private Provider<ProductDataSourceFactory> provideProductDataSourceFactoryProvider;

  private Provider<RetrofitNotificationCenterDataSource> retrofitNotificationCenterDataSourceProvider;

  private Provider<ProfileDataRepository> profileDataRepositoryProvider;

  private Provider<RetrofitProductDataSource> provideRetrofitProductDataSourceProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<ProfileDataSourceFactory> profileDataSourceFactoryProvider;

  private Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider;

  private Provider<RemoteClient> provideRemoteClientProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<Scheduler> provideSchedulerProvider;

  private Provider<Context> provideContext$milkyway_releaseProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<LegacyLocalStorage> provideLegacyLocalStorageProvider;

  private Provider<LocalStorageManager> provideLocalStorageManagerProvider;

  private Provider<AccountRoomDatabase> provideAccountDatabaseProvider;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<AccountLocalDatasource> provideAccountRoomDatasourceProvider;

  private Provider<SSLConfig> provideSSLConfigProvider;

  private Provider<RequestExceptionHandler> provideRequestExceptionHandlerProvider;

  private Provider<RequestException> provideRequestExceptionProvider;

  /**
   * Same type as the next field. The public and private BaseApiConfig bindings are told apart by
   * field, not by type, so swapping them type-checks but wires the wrong config.
   */
  private Provider<BaseApiConfig> provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider;

  private Provider<BaseApiConfig> provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider;

  private Provider<TrustAndReputationService> provideTrustService$NextgenAndroidApp_releaseProvider;

  private Provider<ThreadExecutor> provideThreadExecutor$NextgenAndroidApp_releaseProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThread$NextgenAndroidApp_releaseProvider;

  private Provider<NotificationCenterRepository> provideNotificationCenterRepository$NextgenAndroidApp_releaseProvider;

  private Provider<ResourceProvider> provideResourceProvidesProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

  private Provider<GetNotificationCenter> getNotificationCenterProvider;

  /**
   * Kept as a field because getConfigRepository calls this module's provider method every time it
   * runs.
   */
  private final RepositoryModule repositoryModule;

  private final NetworkModule networkModule;

  private Provider<SharedPreferencesFavoriteCache> sharedPreferencesFavoriteCacheProvider;

  private Provider<FavoriteCache> provideFavoriteCacheProvider;

  private Provider<FavoriteCacheDataSource> favoriteCacheDataSourceProvider;

  private Provider<RetrofitAdDetailDataSource> retrofitAdDetailDataSourceProvider;

  private Provider<RetrofitTrustReputationDataSource> retrofitTrustReputationDataSourceProvider;

  private Provider<AdDetailRepository> provideAdDetailRepositoryProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<GetAdDetail> getAdDetailProvider;

  private Provider<GetProfileId> getProfileIdProvider;

  private Provider<GetHistoricActiveAds> getHistoricActiveAdsProvider;

  private Provider<GetAdRecommender> getAdRecommenderProvider;

  private Provider<GetPhoneNumber> getPhoneNumberProvider;

  private Provider<GetWhatsappMessage> getWhatsappMessageProvider;

  private Provider<GetReplyTime> getReplyTimeProvider;

  private Provider<ContactViewModel> contactViewModelProvider;

  private Provider<AdDetailViewModel> adDetailViewModelProvider;

  private Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory> adDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory> notificationCenterActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory> editAccountActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory> myAdsActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory> autoFactActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory> insertingFeeActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory> bumpActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory> productPaymentWebPayActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory> combosActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory> postInsertActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider;

  private Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory> editAdActivitySubcomponentFactoryProvider;

  /**
   * The suffix 2 keeps this apart from adInsertActivitySubcomponentFactoryProvider. This one
   * serves com.oblera.scm.nextgenapp.activities.AdInsertActivity, and the other serves the
   * presentation.adinsert.insert AdInsertActivity.
   */
  private Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory> adInsertActivitySubcomponentFactoryProvider2;

  private Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory> savedAdsActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory> savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory> remoteListActivitySubcomponentFactoryProvider;

  private Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private final Application application;

  /**
   * Private so that instances come only from builder(). Every module and the Application arrive
   * here already built, and nothing is created lazily at this level.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      SchedulerModule schedulerModuleParam, RepositoryModule repositoryModuleParam,
      NetworkModule networkModuleParam, ProductModule productModuleParam,
      ViewModelFactoryModule viewModelFactoryModuleParam,
      cl.evveria.milkyway.di.milkyway.network.NetworkModule milkyWayNetworkModuleParam,
      ScheduleModule scheduleModuleParam, SessionModule sessionModuleParam,
      LegacyLocalStorageModule legacyLocalStorageModuleParam,
      Application applicationParam) {
    // These final fields are assigned before initialize runs, so they already hold their values by
    // the time it executes.
    this.repositoryModule = repositoryModuleParam;
    this.networkModule = networkModuleParam;
    this.application = applicationParam;
    // Passes every module on, including ones not stored as fields. Modules used only while wiring
    // providers need not outlive this call.
    initialize(appModuleParam, schedulerModuleParam, repositoryModuleParam, networkModuleParam, productModuleParam, viewModelFactoryModuleParam, milkyWayNetworkModuleParam, scheduleModuleParam, sessionModuleParam, legacyLocalStorageModuleParam, applicationParam);
  }

  /**
   * The only way to obtain a DaggerAppComponent from outside the class.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Returns the activity class to subcomponent factory lookup used when an Activity asks to be
   * injected. A new ImmutableMap is built on every call, so callers should not expect the same
   * instance twice.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 21 matches the 21 put calls, and a new activity binding should bump
    // both. ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so
    // each activity class may appear only once. The two AdInsertActivity classes are in different
    // packages, so they count as distinct keys. The raw Provider casts are needed because Java
    // generics are invariant: a Provider of a specific subcomponent Factory is not a
    // Provider<AndroidInjector.Factory<?>>, even though each Factory is an
    // AndroidInjector.Factory. The casts are unchecked, so a provider placed under the wrong
    // activity class compiles and only fails at injection time.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).build();
  }

  /**
   * Builds a fresh DispatchingAndroidInjector on every call from a freshly built class map. An
   * Activity whose class is not a key in that map cannot be injected by it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The second argument is the string-keyed factory map, and it is left empty, so lookup is by
    // Activity class only.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Each call creates new FireBaseRemoteConfigDataSource and PaymentConfigDataSource instances, so
   * nothing is shared or cached between callers of this method.
   */
  private ConfigDataSourceFactory getConfigDataSourceFactory() {
    return new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(), new PaymentConfigDataSource());
  }

  /**
   * Not cached. Each call wraps a newly built ConfigDataSourceFactory.
   */
  private ConfigDataRepository getConfigDataRepository() {
    return new ConfigDataRepository(getConfigDataSourceFactory());
  }

  /**
   * Goes through the repository module's provider method instead of returning the
   * ConfigDataRepository directly. That keeps any adaptation done by RepositoryModule in effect,
   * and each call yields a repository over new data sources.
   */
  private ConfigRepository getConfigRepository() {
    return RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(repositoryModule, getConfigDataRepository());
  }

  /**
   * A repository over new data sources on each call; the favourite cache and its data source are shared.
   */
  private FavoriteRepository getFavoriteRepository() {
    return RepositoryModule_ProvideFavoritesRepositoryFactory.provideFavoritesRepository(repositoryModule,
        FavoriteDataRepository_Factory.newInstance(
            FavoriteDataSourceFactory_Factory.newInstance(
                RetrofitFavoriteDataSource_Factory.newInstance(provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider.get(), provideFavoriteCacheProvider.get()),
                favoriteCacheDataSourceProvider.get()),
            provideFavoriteCacheProvider.get()));
  }

  // Wires the activity subcomponent factories and the providers of the app graph.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final SchedulerModule schedulerModuleParam, final RepositoryModule repositoryModuleParam,
      final NetworkModule networkModuleParam, final ProductModule productModuleParam,
      final ViewModelFactoryModule viewModelFactoryModuleParam,
      final cl.evveria.milkyway.di.milkyway.network.NetworkModule milkyWayNetworkModuleParam,
      final ScheduleModule scheduleModuleParam, final SessionModule sessionModuleParam,
      final LegacyLocalStorageModule legacyLocalStorageModuleParam,
      final Application applicationParam) {
    // The activity subcomponent factory providers are plain anonymous classes, not
    // DoubleCheck-wrapped. Each get() therefore returns a new factory instance. Creating the
    // providers here costs nothing, and a factory is only built when one is requested.
    adDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory get() {
        return new AdDetailActivitySubcomponentFactory();
      }
    };
    mapViewActivitySubcomponentFactoryProvider = new Provider<ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory get() {
        return new MapViewActivitySubcomponentFactory();
      }
    };
    notificationCenterActivitySubcomponentFactoryProvider = new Provider<ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory>() {
      @Override
      public ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.Factory get() {
        return new NotificationCenterActivitySubcomponentFactory();
      }
    };
    editAccountActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.Factory get() {
        return new EditAccountActivitySubcomponentFactory();
      }
    };
    myAdsActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory get() {
        return new MyAdsActivitySubcomponentFactory();
      }
    };
    autoFactActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory get() {
        return new AutoFactActivitySubcomponentFactory();
      }
    };
    insertingFeeActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory get() {
        return new InsertingFeeActivitySubcomponentFactory();
      }
    };
    bumpActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory get() {
        return new BumpActivitySubcomponentFactory();
      }
    };
    productPaymentWebPayActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory get() {
        return new ProductPaymentWebPayActivitySubcomponentFactory();
      }
    };
    combosActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory get() {
        return new CombosActivitySubcomponentFactory();
      }
    };
    locationActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory get() {
        return new LocationActivitySubcomponentFactory();
      }
    };
    categoryActivitySubcomponentFactoryProvider = new Provider<MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory>() {
      @Override
      public MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory get() {
        return new CategoryActivitySubcomponentFactory();
      }
    };
    postInsertActivitySubcomponentFactoryProvider = new Provider<AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory>() {
      @Override
      public AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory get() {
        return new PostInsertActivitySubcomponentFactory();
      }
    };
    // The factory classes use the AIAB_ and LAIAB_ prefixes because both nested types are named
    // AdInsertActivitySubcomponentFactory. This line takes the AdInsertActivityBinder variant, and
    // the assignment at adInsertActivitySubcomponentFactoryProvider2 takes the legacy one.
    adInsertActivitySubcomponentFactoryProvider = new Provider<AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>() {
      @Override
      public AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory get() {
        return new AIAB_BAIA_AdInsertActivitySubcomponentFactory();
      }
    };
    editAdActivitySubcomponentFactoryProvider = new Provider<AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory>() {
      @Override
      public AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory get() {
        return new EditAdActivitySubcomponentFactory();
      }
    };
    adInsertActivitySubcomponentFactoryProvider2 = new Provider<LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory>() {
      @Override
      public LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory get() {
        return new LAIAB_BAIA_AdInsertActivitySubcomponentFactory();
      }
    };
    savedAdsActivitySubcomponentFactoryProvider = new Provider<LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory>() {
      @Override
      public LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory get() {
        return new SavedAdsActivitySubcomponentFactory();
      }
    };
    savedSearchesActivitySubcomponentFactoryProvider = new Provider<LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory>() {
      @Override
      public LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory get() {
        return new SavedSearchesActivitySubcomponentFactory();
      }
    };
    remoteListActivitySubcomponentFactoryProvider = new Provider<LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory>() {
      @Override
      public LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory get() {
        return new RemoteListActivitySubcomponentFactory();
      }
    };
    accountActivitySubcomponentFactoryProvider = new Provider<LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory>() {
      @Override
      public LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory get() {
        return new AccountActivitySubcomponentFactory();
      }
    };
    signInActivitySubcomponentFactoryProvider = new Provider<SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory>() {
      @Override
      public SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent.Factory get() {
        return new SignInActivitySubcomponentFactory();
      }
    };
    // Order matters from here on. Each create() call receives the provider field as it stands at
    // that moment. A provider must therefore be assigned before any line that passes it along, or
    // the consumer captures null. DoubleCheck memoizes the first result, so the UI thread wrapper
    // is built once.
    uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
    // Post-execution thread singleton shared by every use case below, together with the thread
    // executor two lines down.
    providePostExecutionThread$NextgenAndroidApp_releaseProvider = DoubleCheck.provider(SchedulerModule_ProvidePostExecutionThread$NextgenAndroidApp_releaseFactory.create(schedulerModuleParam, uIThreadProvider));
    jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    // Thread executor singleton. Its JobExecutor comes from a memoized provider, so all use cases
    // run on the same executor instance.
    provideThreadExecutor$NextgenAndroidApp_releaseProvider = DoubleCheck.provider(SchedulerModule_ProvideThreadExecutor$NextgenAndroidApp_releaseFactory.create(schedulerModuleParam, jobExecutorProvider));
    // Wraps the Application passed into the builder. Dagger's InstanceFactory rejects a null
    // instance, so building the component without an Application fails right here.
    applicationProvider = InstanceFactory.create(applicationParam);
    // Derives the shared Context from the Application through AppModule. It is memoized, so
    // AppModule's method runs at most once.
    provideContext$milkyway_releaseProvider = DoubleCheck.provider(AppModule_ProvideContext$milkyway_releaseFactory.create(appModuleParam, applicationProvider));
    sharedPreferencesFavoriteCacheProvider = DoubleCheck.provider(SharedPreferencesFavoriteCache_Factory.create(provideContext$milkyway_releaseProvider));
    // Unscoped on its own. However, its only consumer on the next line is memoized, so in practice
    // one FavoriteCache is created and kept.
    provideFavoriteCacheProvider = RepositoryModule_ProvideFavoriteCacheFactory.create(repositoryModuleParam, sharedPreferencesFavoriteCacheProvider);
    // FavoriteCacheDataSource is a singleton holding one cache. That cache in turn wraps the
    // single SharedPreferencesFavoriteCache from the line above.
    favoriteCacheDataSourceProvider = DoubleCheck.provider(FavoriteCacheDataSource_Factory.create(provideFavoriteCacheProvider));
    // The local storage manager and the legacy local storage built on it are both memoized. The
    // session datasource further down reuses this same storage instance.
    provideLocalStorageManagerProvider = DoubleCheck.provider(LegacyLocalStorageModule_ProvideLocalStorageManagerFactory.create(legacyLocalStorageModuleParam, provideContext$milkyway_releaseProvider));
    provideLegacyLocalStorageProvider = DoubleCheck.provider(LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory.create(legacyLocalStorageModuleParam, provideLocalStorageManagerProvider));
    // Public API config, left unscoped. Each data source that asks for it gets a fresh config
    // built from the shared Context. The ad detail and profile data sources both draw from this
    // provider.
    provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider = NetworkModule_ProvideBaseApiConfigPublic$NextgenAndroidApp_releaseFactory.create(networkModuleParam, provideContext$milkyway_releaseProvider);
    retrofitAdDetailDataSourceProvider = RetrofitAdDetailDataSource_Factory.create(provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider);
    // Trust service provider, left unscoped. It needs only the network module and no Context.
    provideTrustService$NextgenAndroidApp_releaseProvider = NetworkModule_ProvideTrustService$NextgenAndroidApp_releaseFactory.create(networkModuleParam);
    retrofitTrustReputationDataSourceProvider = RetrofitTrustReputationDataSource_Factory.create(provideTrustService$NextgenAndroidApp_releaseProvider);
    // The ad detail data source factory combines the public-API detail source and the trust
    // reputation source. Neither is memoized, so each new factory gets new sources.
    adDetailDataSourceFactoryProvider = AdDetailDataSourceFactory_Factory.create(retrofitAdDetailDataSourceProvider, retrofitTrustReputationDataSourceProvider);
    // The two mappers are created inline with fresh factories because nothing else in this graph
    // uses them.
    adDetailDataRepositoryProvider = AdDetailDataRepository_Factory.create(adDetailDataSourceFactoryProvider, AdDetailMapper_Factory.create(), AdRecommenderMapper_Factory.create());
    // Exposes the data repository under the domain AdDetailRepository type. It is unscoped, so
    // each use case below gets its own repository chain rather than a shared one.
    provideAdDetailRepositoryProvider = RepositoryModule_ProvideAdDetailRepositoryFactory.create(repositoryModuleParam, adDetailDataRepositoryProvider);
    // Every use case takes three things: a repository, the shared post-execution thread and the
    // shared thread executor. Only the repository differs between them, so they all hand results
    // back on the same thread.
    getAdDetailProvider = GetAdDetail_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getReplyTimeProvider = GetReplyTime_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    // The profile chain uses the public API config, as ad detail does. Notification center and
    // products use the private config assigned further down.
    retrofitProfileDataSourceProvider = RetrofitProfileDataSource_Factory.create(provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider);
    profileDataSourceFactoryProvider = ProfileDataSourceFactory_Factory.create(retrofitProfileDataSourceProvider);
    profileDataRepositoryProvider = ProfileDataRepository_Factory.create(profileDataSourceFactoryProvider);
    provideProfileRepositoryProvider = RepositoryModule_ProvideProfileRepositoryFactory.create(repositoryModuleParam, profileDataRepositoryProvider);
    getProfileIdProvider = GetProfileId_Factory.create(provideProfileRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getHistoricActiveAdsProvider = GetHistoricActiveAds_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getWhatsappMessageProvider = GetWhatsappMessage_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    getAdRecommenderProvider = GetAdRecommender_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    // AdDetailViewModel needs six use cases. All of them must be assigned above this line. The
    // ViewModel provider is unscoped, so each lookup through the map builds a new
    // AdDetailViewModel with new use cases.
    adDetailViewModelProvider = AdDetailViewModel_Factory.create(getAdDetailProvider, getReplyTimeProvider,
        getProfileIdProvider, getHistoricActiveAdsProvider, getWhatsappMessageProvider, getAdRecommenderProvider);
    // GetPhoneNumber is placed after the AdDetailViewModel line because only ContactViewModel
    // consumes it.
    getPhoneNumberProvider = GetPhoneNumber_Factory.create(provideAdDetailRepositoryProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    contactViewModelProvider = ContactViewModel_Factory.create(getPhoneNumberProvider);
    // Private API config, again unscoped and built from the shared Context. The notification
    // center source and the memoized product data source both consume it.
    provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider = NetworkModule_ProvideBaseApiConfigPrivate$NextgenAndroidApp_releaseFactory.create(networkModuleParam, provideContext$milkyway_releaseProvider);
    retrofitNotificationCenterDataSourceProvider = RetrofitNotificationCenterDataSource_Factory.create(provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider);
    notificationCenterDataSourceFactoryProvider = NotificationCenterDataSourceFactory_Factory.create(retrofitNotificationCenterDataSourceProvider);
    notificationCenterDataRepositoryProvider = NotificationCenterDataRepository_Factory.create(notificationCenterDataSourceFactoryProvider);
    provideNotificationCenterRepository$NextgenAndroidApp_releaseProvider = RepositoryModule_ProvideNotificationCenterRepository$NextgenAndroidApp_releaseFactory.create(repositoryModuleParam, notificationCenterDataRepositoryProvider);
    getNotificationCenterProvider = GetNotificationCenter_Factory.create(provideNotificationCenterRepository$NextgenAndroidApp_releaseProvider,
        providePostExecutionThread$NextgenAndroidApp_releaseProvider,
        provideThreadExecutor$NextgenAndroidApp_releaseProvider);
    notificationCenterViewModelProvider = NotificationCenterViewModel_Factory.create(getNotificationCenterProvider);
    // The 3 here is the number of entries put below, one per exposed ViewModel class. A ViewModel
    // added to the graph needs its own put here to be reachable through the map.
    MapProviderFactory.Builder builder = MapProviderFactory.builder(3);
    builder.put(AdDetailViewModel.class, adDetailViewModelProvider);
    builder.put(ContactViewModel.class, contactViewModelProvider);
    builder.put(NotificationCenterViewModel.class, notificationCenterViewModelProvider);
    // The map is fixed at this point. It holds providers, not ViewModels, so nothing in the map is
    // built until a lookup calls get().
    mapOfClassOfAndProviderOfViewModelProvider = builder.build();
    // The ViewModel factory is memoized around the map. It builds ViewModels on demand and is
    // itself created once.
    provideViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideViewModelFactoryFactory.create(viewModelFactoryModuleParam, mapOfClassOfAndProviderOfViewModelProvider));
    // The product chain is memoized at every level: data source, data source factory and
    // repository. All product consumers share one repository backed by one private-API data
    // source.
    provideRetrofitProductDataSourceProvider = DoubleCheck.provider(ProductModule_ProvideRetrofitProductDataSourceFactory.create(productModuleParam, provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
    provideProductDataSourceFactoryProvider = DoubleCheck.provider(ProductModule_ProvideProductDataSourceFactoryFactory.create(productModuleParam, provideRetrofitProductDataSourceProvider));
    provideProductRepositoryProvider = DoubleCheck.provider(ProductModule_ProvideProductRepositoryFactory.create(productModuleParam, provideProductDataSourceFactoryProvider));
    // Here and on the next two lines the provider comes from the milkyway NetworkModule, not the
    // general NetworkModule used above. The SSL config is built once from the shared Context.
    provideSSLConfigProvider = DoubleCheck.provider(NetworkModule_ProvideSSLConfigFactory.create(milkyWayNetworkModuleParam, provideContext$milkyway_releaseProvider));
    // The remote client is memoized and built on the single SSL config. Every consumer therefore
    // shares one client.
    provideRemoteClientProvider = DoubleCheck.provider(NetworkModule_ProvideRemoteClientFactory.create(milkyWayNetworkModuleParam, provideSSLConfigProvider));
    // The Gson provider needs no other binding, so it can sit anywhere after the module is
    // available.
    provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(milkyWayNetworkModuleParam));
    // The account database is memoized. Only one database instance is opened for the shared
    // Context.
    provideAccountDatabaseProvider = DoubleCheck.provider(SessionModule_ProvideAccountDatabaseFactory.create(sessionModuleParam, provideContext$milkyway_releaseProvider));
    // The DAO comes from that single database and is memoized as well. All account access goes
    // through one DAO.
    provideAccountDaoProvider = DoubleCheck.provider(SessionModule_ProvideAccountDaoFactory.create(sessionModuleParam, provideAccountDatabaseProvider));
    // The scheduler is unscoped. Its only consumer here is memoized, though, so it is asked for at
    // most once through this path.
    provideSchedulerProvider = ScheduleModule_ProvideSchedulerFactory.create(scheduleModuleParam);
    // The session datasource depends on four bindings: the Context, the account DAO, the legacy
    // local storage and the scheduler. All four must already be assigned above. The datasource is
    // memoized, so it is created once with those instances.
    provideAccountRoomDatasourceProvider = DoubleCheck.provider(SessionModule_ProvideAccountRoomDatasourceFactory.create(sessionModuleParam,
        provideContext$milkyway_releaseProvider, provideAccountDaoProvider, provideLegacyLocalStorageProvider,
        provideSchedulerProvider));
    // The resource provider, request exception and exception handler form a chain in which each
    // step wraps the previous one. All three are memoized and assigned in dependency order.
    provideResourceProvidesProvider = DoubleCheck.provider(AppModule_ProvideResourceProvidesFactory.create(appModuleParam, provideContext$milkyway_releaseProvider));
    // The request exception is built once from the single resource provider.
    provideRequestExceptionProvider = DoubleCheck.provider(AppModule_ProvideRequestExceptionFactory.create(appModuleParam, provideResourceProvidesProvider));
    // The exception handler is built once around the single request exception. It is the last
    // binding in the chain and nothing above depends on it.
    provideRequestExceptionHandlerProvider = DoubleCheck.provider(AppModule_ProvideRequestExceptionHandlerFactory.create(appModuleParam, provideRequestExceptionProvider));
  }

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
   * Object graph for one AccountActivity. Its providers are set by initialize(...) from the four
   * modules passed to the constructor, and they must be assigned before any injection reads them.
   */
  private final class AccountActivitySubcomponentFactory
      implements LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent.Factory {
    @Override
    public LegacyMyAccountActivityBinder_BindMyAccountActivity$AccountActivitySubcomponent create(
        AccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountActivitySubcomponentImpl(new MyAccountActivityModule(), new AccountActivitiesModule(),
          new AccountMappersModule(), new HomeNavigationModule(), instance);
    }
  }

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

    /**
     * Builds a fresh map on every call. The expected size of 23 matches the number of put calls,
     * so the builder does not resize. ImmutableMap rejects a repeated key when build runs, so a
     * class cannot be bound twice; the two AdInsertActivity entries are different classes. The raw
     * Provider casts are unchecked, so a wrong factory type only shows up when that entry is used.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(NavigationFragment.class, (Provider) navigationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Fragment lookups can match only the AccountFragment and NavigationFragment entries; the
     * activity keys are carried along unused. Injecting any other fragment class through this
     * injector fails. The second, empty map means no string-keyed bindings exist.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Order matters: each create call receives the current value of the fields it depends on, so
     * every provider must be assigned before the line that passes it. Moving a line above its
     * dependency would hand a null provider to the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyAccountActivityModule myAccountActivityModule,
        final AccountActivitiesModule accountActivitiesModule,
        final AccountMappersModule accountMappersModule,
        final HomeNavigationModule homeNavigationModule, final AccountActivity arg0Param) {
      // Returns a new factory on each get, uncached; it keeps no state, so sharing is unnecessary.
      this.accountFragmentSubcomponentFactoryProvider = new Provider<MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent.Factory>() {
        @Override
        public MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory();
        }
      };
      this.navigationFragmentSubcomponentFactoryProvider = new Provider<MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent.Factory>() {
        @Override
        public MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent.Factory get() {
          return new MAB_BNF_NavigationFragmentSubcomponentFactory();
        }
      };
      // Built from the root component's API config provider, which must be set before this
      // subcomponent is created.
      this.provideRetrofitAccountDataSourceProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory.create(accountActivitiesModule, provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideAccountDataSourceFactoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory.create(accountActivitiesModule, provideRetrofitAccountDataSourceProvider));
      this.provideLocationModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideLocationModelEntityMapperFactory.create(accountMappersModule));
      this.provideFacebookModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideFacebookModelEntityMapperFactory.create(accountMappersModule));
      this.provideMediaModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideMediaModelEntityMapperFactory.create(accountMappersModule));
      // Needs the location, Facebook and media mappers assigned on the three lines above.
      this.provideAccountModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountModelMapperFactory.create(accountMappersModule, provideLocationModelEntityMapperProvider, provideFacebookModelEntityMapperProvider, provideMediaModelEntityMapperProvider));
      this.provideAdCountsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdCountsModelEntityMapperFactory.create(accountMappersModule));
      this.provideStatisticModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideStatisticModelEntityMapperFactory.create(accountMappersModule));
      // Depends on the statistic mapper from the previous line.
      this.provideAdStatisticsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory.create(accountMappersModule, provideStatisticModelEntityMapperProvider));
      // Combines the account, ad counts and ad statistics mappers; all three must be assigned
      // first.
      this.provideAccountsResponseModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountsResponseModelMapperFactory.create(accountMappersModule, provideAccountModelMapperProvider, provideAdCountsModelEntityMapperProvider, provideAdStatisticsModelEntityMapperProvider));
      // The repository needs both the data source factory and the response mapper, so it comes
      // after both chains.
      this.provideAccountRepositoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountRepositoryFactory.create(accountActivitiesModule, provideAccountDataSourceFactoryProvider, provideAccountsResponseModelMapperProvider));
      // Thread executor and post-execution thread come from the root component; the use case is
      // cached per activity, not per app.
      this.provideGetMyAccountProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideGetMyAccountFactory.create(accountActivitiesModule, provideThreadExecutor$NextgenAndroidApp_releaseProvider, providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideAccountRepositoryProvider));
      // The presenter is built once per activity from the cached use case.
      this.provideAccountPresenterProvider = DoubleCheck.provider(MyAccountActivityModule_ProvideAccountPresenterFactory.create(myAccountActivityModule, provideGetMyAccountProvider));
      // Must precede the router and view model providers, which capture this provider.
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // Router, then view model factory, then view model: each step takes the provider assigned
      // just before it.
      this.provideHomeRouterProvider = DoubleCheck.provider(HomeNavigationModule_ProvideHomeRouterFactory.create(homeNavigationModule, arg0Provider));
      this.provideHomeNavigationViewModelFactoryProvider = DoubleCheck.provider(HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory.create(homeNavigationModule, provideHomeRouterProvider));
      // The view model provider takes the activity as well as the factory, so it is tied to this
      // activity instance.
      this.provideHomeNavigationViewModelProvider = DoubleCheck.provider(HomeNavigationModule_ProvideHomeNavigationViewModelFactory.create(homeNavigationModule, arg0Provider, provideHomeNavigationViewModelFactoryProvider));
    }

    /**
     * Only the support fragment injector is set on the activity; the presenter and repository
     * providers are reached through other paths, not this method.
     */
    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // A new dispatching injector and map are built on every injection; nothing is kept between
      // calls.
      AccountActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * The fragment argument is not stored. All state comes from the enclosing activity
     * subcomponent.
     */
    private final class AccountFragmentSubcomponentFactory implements MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent.Factory {
      @Override
      public MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent create(AccountFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AccountFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Gives the fragment the presenter cached in this activity subcomponent.
     */
    private final class AccountFragmentSubcomponentImpl implements MyAccountBinder_BindAccountFragment.AccountFragmentSubcomponent {
      private AccountFragmentSubcomponentImpl(AccountFragment instance) {
      }

      @Override
      public void inject(AccountFragment instance) {
        AccountFragment_MembersInjector.injectPresenter(instance, provideAccountPresenterProvider.get());
      }
    }

    private final class MAB_BNF_NavigationFragmentSubcomponentFactory implements MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent.Factory {
      @Override
      public MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent create(NavigationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MAB_BNF_NavigationFragmentSubcomponentImpl(instance);
      }
    }

    private final class MAB_BNF_NavigationFragmentSubcomponentImpl implements MyAccountBinder_BindNavigationFragment.NavigationFragmentSubcomponent {
      private MAB_BNF_NavigationFragmentSubcomponentImpl(NavigationFragment arg0Param) {

      }

      @Override
      public void inject(NavigationFragment fragment) {
        injectNavigationFragment(fragment);
      }

      /**
       * Reads the activity-scoped cached provider, so every NavigationFragment hosted in the same
       * AccountActivity receives the same view model instance, and a fragment in another activity
       * receives a different one.
       */
      private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
        NavigationFragment_MembersInjector.injectNavigationViewModel(instance, AccountActivitySubcomponentImpl.this.provideHomeNavigationViewModelProvider.get());
        return instance;
      }
    }
  }

  // A non-static inner class, so its fragment subcomponents can reach both this activity's
  // providers and the outer component's providers. One instance exists per create call on
  // RemoteListActivitySubcomponentFactory.
  private final class RemoteListActivitySubcomponentImpl implements LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent {
    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    private Provider<ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    private Provider<ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent.Factory> adGridFragmentSubcomponentFactoryProvider;

    private Provider<ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent.Factory> listOfAdsFragmentSubcomponentFactoryProvider;

    private Provider<ListingBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory> adListFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertLocalStorage> provideAdInsertLocalStorageProvider;

    private RemoteListActivitySubcomponentImpl(cl.evveria.milkyway.di.milkyway.legacy.listing.HomeNavigationModule homeNavigationModule,
        ListingModule listingModule, RemoteListActivity instance) {
      initialize(homeNavigationModule, listingModule, instance);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().putAll(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf()).put(NavigationFragment.class, (Provider) navigationFragmentSubcomponentFactoryProvider).put(AdGridFragment.class, (Provider) adGridFragmentSubcomponentFactoryProvider).put(ListOfAdsFragment.class, (Provider) listOfAdsFragmentSubcomponentFactoryProvider).put(AdListFragment.class, (Provider) adListFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The fragment factories first, then router, view model factory and view model, each from the
     * provider before it, all scoped to this activity.
     */
    private void initialize(final cl.evveria.milkyway.di.milkyway.legacy.listing.HomeNavigationModule homeNavigationModule,
        final ListingModule listingModule, final RemoteListActivity instance) {
      this.navigationFragmentSubcomponentFactoryProvider = () -> new LB_BNF_NavigationFragmentSubcomponentFactory();
      this.adGridFragmentSubcomponentFactoryProvider = () -> new AdGridFragmentSubcomponentFactory();
      this.listOfAdsFragmentSubcomponentFactoryProvider = () -> new ListOfAdsFragmentSubcomponentFactory();
      this.adListFragmentSubcomponentFactoryProvider = () -> new LB_BALF_AdListFragmentSubcomponentFactory();
      Provider<RemoteListActivity> activityProvider = InstanceFactory.create(instance);
      Provider<Router> homeRouterProvider = DoubleCheck.provider(cl.evveria.milkyway.di.milkyway.legacy.listing.HomeNavigationModule_ProvideHomeRouterFactory.create(homeNavigationModule, activityProvider));
      Provider<HomeNavigationViewModelFactory> viewModelFactoryProvider = DoubleCheck.provider(cl.evveria.milkyway.di.milkyway.legacy.listing.HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory.create(homeNavigationModule, homeRouterProvider));
      this.provideHomeNavigationViewModelProvider = DoubleCheck.provider(cl.evveria.milkyway.di.milkyway.legacy.listing.HomeNavigationModule_ProvideHomeNavigationViewModelFactory.create(homeNavigationModule, activityProvider, viewModelFactoryProvider));
      this.provideAdInsertLocalStorageProvider = DoubleCheck.provider(cl.evveria.milkyway.di.milkyway.legacy.listing.ListingModule_ProvideAdInsertLocalStorageFactory.create(listingModule, provideContext$milkyway_releaseProvider));
    }

    @Override
    public void inject(RemoteListActivity activity) {
      RemoteListActivity_MembersInjector.injectSupportFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
    }

    private final class ListOfAdsFragmentSubcomponentImpl implements ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent {
      private ListOfAdsFragmentSubcomponentImpl(ListOfAdsFragment instance) {
      }

      @Override
      public void inject(ListOfAdsFragment instance) {
        ListOfAdsFragment_MembersInjector.injectConfigRepository(instance, getConfigRepository());
        ListOfAdsFragment_MembersInjector.injectSharedPreferencesAdInsert(instance, provideAdInsertLocalStorageProvider.get());
      }
    }

    /**
     * Rejects a null fragment up front. The returned subcomponent keeps no reference to the
     * fragment, so inject must be handed the instance again.
     */
    private final class LB_BNF_NavigationFragmentSubcomponentFactory implements ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent create(
          NavigationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LB_BNF_NavigationFragmentSubcomponentImpl(instance);
      }
    }

    private final class LB_BNF_NavigationFragmentSubcomponentImpl implements ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent {
      /**
       * The instance argument is not stored; only the inject call touches the fragment.
       */
      private LB_BNF_NavigationFragmentSubcomponentImpl(NavigationFragment instance) {
      }

      private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
        // Reads the enclosing activity subcomponent's provider. Every NavigationFragment injected
        // under one RemoteListActivity gets its view model from that same provider.
        NavigationFragment_MembersInjector.injectNavigationViewModel(instance, provideHomeNavigationViewModelProvider.get());
        return instance;
      }

      @Override
      public void inject(NavigationFragment instance) {
        injectNavigationFragment(instance);
      }
    }

    private final class AdGridFragmentSubcomponentFactory implements ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent create(
          AdGridFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdGridFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdGridFragmentSubcomponentImpl implements ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent {
      private AdGridFragmentSubcomponentImpl(AdGridFragment instance) {
      }


      /**
       * Injects no members. AdGridFragment is still accepted so that a factory exists for its
       * class.
       */
      @Override
      public void inject(AdGridFragment instance) {
      }
    }

    private final class ListOfAdsFragmentSubcomponentFactory implements ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent create(
          ListOfAdsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ListOfAdsFragmentSubcomponentImpl(instance);
      }
    }

    private final class LB_BALF_AdListFragmentSubcomponentFactory implements ListingBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory {
      @Override
      public ListingBinder_BindAdListFragment$AdListFragmentSubcomponent create(
          AdListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LB_BALF_AdListFragmentSubcomponentImpl(instance);
      }
    }

    private final class LB_BALF_AdListFragmentSubcomponentImpl implements ListingBinder_BindAdListFragment$AdListFragmentSubcomponent {
      /**
       * The fragment passed here is dropped; members are set only through inject.
       */
      private LB_BALF_AdListFragmentSubcomponentImpl(AdListFragment instance) {
      }

      private AddFavorite getAddFavorite() {
        // A new AddFavorite is built on every call, so fragments never share one instance. The
        // post-execution thread comes first and the thread executor second, matching the
        // constructor's parameter order.
        return new AddFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      private DeleteFavorite getDeleteFavorite() {
        // Same argument order and per-call construction as getAddFavorite.
        return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      /**
       * The config repository is set first, then the add and delete use cases. Each is fetched at
       * injection time, not when the subcomponent is created.
       */
      private AdListFragment injectAdListFragment(AdListFragment instance) {
        AdListFragment_MembersInjector.injectConfigRepository(instance, getConfigRepository());
        AdListFragment_MembersInjector.injectAddFavorite(instance, getAddFavorite());
        AdListFragment_MembersInjector.injectDeleteFavorite(instance, getDeleteFavorite());
        return instance;
      }

      @Override
      public void inject(AdListFragment instance) {
        injectAdListFragment(instance);
      }
    }
  }

  private final class RemoteListActivitySubcomponentFactory implements LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent.Factory {
    @Override
    public LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent create(
        RemoteListActivity instance) {
      // A null activity fails here with a NullPointerException before anything is built. Each call
      // creates new module instances, so module objects are never shared between two activity
      // subcomponents.
      Preconditions.checkNotNull(instance);
      // The listing package's HomeNavigationModule, not the one under myaccount
      return new RemoteListActivitySubcomponentImpl(new cl.evveria.milkyway.di.milkyway.legacy.listing.HomeNavigationModule(), new ListingModule(), instance);
    }
  }

  private final class SavedSearchesActivitySubcomponentImpl implements LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent {
    private Provider<ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory> savedSearchListFragmentSubcomponentFactoryProvider;

    /**
     * The activity is forwarded to initialize, which does not use it.
     */
    private SavedSearchesActivitySubcomponentImpl(SavedSearchesActivity savedSearchesActivity) {

      // Must run inside the constructor, before any inject call. The map built at injection reads
      // savedSearchListFragmentSubcomponentFactoryProvider, and a null value there makes
      // ImmutableMap throw.
      initialize(savedSearchesActivity);
    }

    private void initialize(SavedSearchesActivity savedSearchesActivity) {
      // Every get() returns a new factory, so no factory state is shared between fragment
      // injections.
      this.savedSearchListFragmentSubcomponentFactoryProvider = new Provider<ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory>() {
        @Override
        public ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory get() {
          return new SavedSearchListFragmentSubcomponentFactory();
        }
      };
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Built again on every call, so each injection of a SavedSearchesActivity gets a fresh map
      // of 22 entries, matching the expected size. Guava's ImmutableMap rejects null values and
      // duplicate keys. If any provider field here is still unassigned, or a class is put twice,
      // build fails at injection time. The two AdInsertActivity keys live in different packages,
      // so they count as distinct keys. SavedSearchListFragment is the only fragment entry and the
      // only one owned by this subcomponent; all others come from the enclosing component.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(SavedSearchListFragment.class, (Provider) savedSearchListFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The class-keyed map is the only source of factories; the string-keyed map is always empty.
      // DispatchingAndroidInjector throws IllegalArgumentException for any fragment whose class
      // has no entry in the first map. So a fragment shown in this activity must be added there
      // before it can inject itself.
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private SavedSearchesActivity injectSavedSearchesActivity(SavedSearchesActivity instance) {
      // The dispatching injector is created per injection, so two activities never share one map
      // or injector.
      SavedSearchesActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SavedSearchesActivity savedSearchesActivity) {
      injectSavedSearchesActivity(savedSearchesActivity);
    }

    private final class SavedSearchListFragmentSubcomponentImpl implements ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent {

      /**
       * The instance is not kept; the fragment is supplied again to inject.
       */
      private SavedSearchListFragmentSubcomponentImpl(SavedSearchListFragment instance) {
      }

      /**
       * Built per call with the post-execution thread before the thread executor. No instance is
       * shared with the AdListFragment subcomponent.
       */
      private AddFavorite getAddFavorite() {
        return new AddFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      private DeleteFavorite getDeleteFavorite() {
        return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(),provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(),getFavoriteRepository());
      }

      private SavedSearchListFragment injectSavedSearchListFragment(SavedSearchListFragment instance) {
        // SavedSearchListFragment goes through AdListFragment's member injectors. This compiles
        // only while SavedSearchListFragment stays assignable to the type those methods take. A
        // fragment receives exactly the same three members as AdListFragment, in the same order.
        AdListFragment_MembersInjector.injectConfigRepository(instance, getConfigRepository());
        AdListFragment_MembersInjector.injectAddFavorite(instance, getAddFavorite());
        AdListFragment_MembersInjector.injectDeleteFavorite(instance, getDeleteFavorite());
        return instance;
      }

      @Override
      public void inject(SavedSearchListFragment instance) {
        injectSavedSearchListFragment(instance);
      }
    }


    private final class SavedSearchListFragmentSubcomponentFactory implements ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent.Factory {
      @Override
      public ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent create(
          SavedSearchListFragment instance) {
        // Throws NullPointerException on a null fragment, so a subcomponent is never built without
        // an instance. The same check guards every factory in this class.
        Preconditions.checkNotNull(instance);
        return new SavedSearchListFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Creates one subcomponent per SavedSearchesActivity instance; nothing is reused across
   * activities.
   */
  private final class SavedSearchesActivitySubcomponentFactory implements LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent.Factory {
    @Override
    public LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent create(
        SavedSearchesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SavedSearchesActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Activity-level subcomponent for SavedAdsActivity. It adds the two fragment factories
   * (AdListFragment and SavedAdsListFragment) on top of the activity factories held by the outer
   * component.
   */
  private final class SavedAdsActivitySubcomponentImpl implements LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent {
    private Provider<ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory> adListFragmentSubcomponentFactoryProvider;

    private Provider<ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory> savedAdsListFragmentSubcomponentFactoryProvider;

    /**
     * Calling initialize here guarantees that both fragment-factory fields are set before the
     * object can be used.
     */
    private SavedAdsActivitySubcomponentImpl(SavedAdsActivity instance) {

      initialize(instance);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds a new map on every call, keyed by the concrete class being injected. Activity
      // entries come from the outer component's fields, and the two fragment entries come from
      // this subcomponent. Guava's builder throws IllegalArgumentException at build() if a key
      // appears twice. The expected size of 23 matches the 23 entries; it only pre-sizes the
      // builder. The raw (Provider) casts are needed because a Provider of a specific Factory type
      // is not a Provider<AndroidInjector.Factory<?>> under Java's invariant generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(SavedAdsListFragment.class, (Provider) savedAdsListFragmentSubcomponentFactoryProvider).put(AdListFragment.class, (Provider) adListFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second argument is the string-keyed map, and it is always empty here, so lookup
      // depends entirely on the class-keyed map. A fragment whose class is not a key in that map
      // gets no injector from this dispatcher. Because each call rebuilds both the map and the
      // injector, nothing is shared between two inject calls.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Must run before any inject call, because the map above reads these two fields and would hold
     * nulls if they were unset. The constructor calls it first for this reason.
     */
    private void initialize(final SavedAdsActivity instance) {
      // Every get() returns a fresh factory; no instance is cached between lookups.
      this.savedAdsListFragmentSubcomponentFactoryProvider = new Provider<ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory>() {
        @Override
        public ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory get(
            ) {
          return new SavedAdsListFragmentSubcomponentFactory();
        }
      };
      this.adListFragmentSubcomponentFactoryProvider = new Provider<ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory>() {
        @Override
        public ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory get(
            ) {
          return new LSAB_BALF_AdListFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(SavedAdsActivity activity) {
      // The returned instance is discarded; only the side effect on the activity matters.
      injectSavedAdsActivity(activity);
    }

    private SavedAdsActivity injectSavedAdsActivity(SavedAdsActivity instance) {
      // This is the only member set on the activity. The dispatcher it receives resolves both the
      // activity classes and the two fragment classes listed in the map.
      SavedAdsActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Child subcomponent that injects one AdListFragment. It creates a new AddFavorite and a new
     * DeleteFavorite for each injection.
     */
    private final class LSAB_BALF_AdListFragmentSubcomponentImpl implements ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent {
      private LSAB_BALF_AdListFragmentSubcomponentImpl(AdListFragment instance) {



      }

      private AddFavorite getAddFavorite() {
        // A new use case is built on every injection. It takes the outer component's
        // post-execution thread and thread executor, so every favorite use case shares those two.
        return new AddFavorite(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
      }

      private DeleteFavorite getDeleteFavorite() {
        // Built the same way as AddFavorite but as a separate instance; the two use cases share no
        // object created here.
        return new DeleteFavorite(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
      }

      @Override
      public void inject(AdListFragment fragment) {
        injectAdListFragment(fragment);
      }

      private AdListFragment injectAdListFragment(AdListFragment instance) {
        // The config repository, AddFavorite and DeleteFavorite are set in this order. Each getter
        // builds its value at the moment of the call.
        AdListFragment_MembersInjector.injectConfigRepository(instance, getConfigRepository());
        AdListFragment_MembersInjector.injectAddFavorite(instance, getAddFavorite());
        AdListFragment_MembersInjector.injectDeleteFavorite(instance, getDeleteFavorite());
        return instance;
      }
    }

    /**
     * The factory behind the AdListFragment entry in the injector map; it rejects a null fragment.
     */
    private final class LSAB_BALF_AdListFragmentSubcomponentFactory implements ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent.Factory {
      @Override
      public ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent create(
          AdListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LSAB_BALF_AdListFragmentSubcomponentImpl(instance);
      }
    }

    private final class SavedAdsListFragmentSubcomponentImpl implements ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent {
      private SavedAdsListFragmentSubcomponentImpl(SavedAdsListFragment instance) {



      }

      /**
       * Sets nothing on the fragment. The subcomponent still gives SavedAdsListFragment its entry
       * in the fragment injector map above.
       */
      @Override
      public void inject(SavedAdsListFragment fragment) {
      }
    }

    private final class SavedAdsListFragmentSubcomponentFactory implements ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent.Factory {
      @Override
      public ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent create(
          SavedAdsListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SavedAdsListFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Top-level factory for the SavedAdsActivity entry in the injector map; it builds a new
   * subcomponent for each activity instance.
   */
  private final class SavedAdsActivitySubcomponentFactory implements LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent.Factory {
    @Override
    public LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent create(
        SavedAdsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SavedAdsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Activity-level subcomponent for com.oblera.scm.nextgenapp.activities.AdInsertActivity. It
   * keeps providers for the insert, image and abort use cases, the filter data sources, and three
   * fragment factories.
   */
  private final class LAIAB_BAIA_AdInsertActivitySubcomponentImpl implements LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    private Provider<com.oblera.scm.nextgenapp.activities.AdInsertActivity> arg0Provider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<NewFiltersRepository> bindNewFiltersRepositoryProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;
    private Provider<MediaResponseModelToEntity> provideMediaResponseModelToEntityProvider;

    private Provider<AdInsertLocalStorage> provideAdInsertLocalStorageProvider;

    private Provider<AdInsertDataSourceFactory> provideAdInsertDataSourceFactoryProvider;

    private Provider<AdInsertRepository> provideAdInsertRepositoryProvider;

    private Provider<DeleteAdDraftUseCase> deleteAdDraftUseCaseProvider;

    private Provider<GetCarAppraisalUseCase> getCarAppraisalUseCaseProvider;

    private Provider<HasAdDraftUseCase> hasAdDraftUseCaseProvider;

    private Provider<InsertAdUseCase> insertAdUseCaseProvider;

    private Provider<RestoreAdDraftUseCase> restoreAdDraftUseCaseProvider;

    private Provider<StoreAdDraftUseCase> storeAdDraftUseCaseProvider;

    private Provider<LabelViewMapper> provideLabelViewMapperProvider;

    private Provider<ProductViewMapper> provideProductViewMapperProvider;

    private Provider<PriceViewMapper> providePriceViewMapperProvider;

    private Provider<RetrofitFiltersDataSource> bindRetrofitFiltersDataSourceProvider;

    private Provider<LocalDataSource> provideLocalAdInsertDataSourceProvider;

    private Provider<RemoteDataSource> provideVolleyVolleyRemoteDataSourceProvider;

    private Provider<FiltersCache> provideFilterCacheProvider;

    private Provider<FiltersCacheDataSource> provideFiltersLocalDataSourceProvider;

    private Provider<FiltersCarbrandCache> provideFiltersCarbrandCacheProvider;

    private Provider<FiltersMapper> provideFiltersMapperProvider;

    private Provider<FilterCarbrandResponseMapper> provideFilterCarbrandResponseMapperProvider;

    private Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    /**
     * This is fully qualified because an AdImagesPresenter from the adinsert.image package is
     * already imported. The old-images fragment needs this package's presenter, not the imported
     * one.
     */
    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<ImageDataSource> provideRetrofitImageDataSourceProvider;

    private Provider<CarAppraisalDataSource> provideRetrofitCarAppraisalSourceProvider;

    private Provider<Router> provideHomeRouterProvider;

    private Provider<HomeNavigationViewModelFactory> provideHomeNavigationViewModelFactoryProvider;

    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    private Provider<GetFiltersCarBrandUseCase> getFiltersCarBrandUseCaseProvider;

    private Provider<GetUpSellingProductList> getUpSellingProductListProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    private Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory> upSellingFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

    private Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    /**
     * Every module and the activity instance are handed to initialize in one call. The provider
     * fields are set there, and the map is read only after construction. A map built from a field
     * that is still null would fail, because ImmutableMap rejects null values with a
     * NullPointerException.
     */
    private LAIAB_BAIA_AdInsertActivitySubcomponentImpl(AdInsertActivityModule adInsertActivityModuleParam,
        AdInsertActivitiesModule adInsertActivitiesModuleParam,
        ProductMapperActivitiesModule productMapperActivitiesModuleParam,
        NewFiltersActivitiesModule newFiltersActivitiesModuleParam,
        NavigationModuleOld navigationModuleOldParam,
        com.oblera.scm.nextgenapp.activities.AdInsertActivity adInsertActivityParam) {
      initialize(adInsertActivityModuleParam, adInsertActivitiesModuleParam, productMapperActivitiesModuleParam, newFiltersActivitiesModuleParam, navigationModuleOldParam, adInsertActivityParam);
    }

    /**
     * This is one class-keyed table covering both activities and fragments: 21 activity keys plus
     * 6 fragment keys, for 27 in all. The expected size is only a sizing hint, so going over it
     * just grows the builder. Still, keep it equal to the entry count when adding or removing a
     * put. A key put twice makes build() throw IllegalArgumentException, so every screen class may
     * appear only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw Provider casts are needed because Java generics are invariant. A Provider of a
      // specific Factory type is not a Provider<AndroidInjector.Factory<?>>, even when the factory
      // is one. The cast moves that check to run time, when the injector calls the factory. A
      // provider placed under the wrong class key compiles without complaint but injects the wrong
      // target.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(27).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider)
        .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
        .put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider)
        .put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider)
        .put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider)
        .put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider)
        .put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider)
        .put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider)
        .put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider)
        .put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider)
        .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
        .put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider)
        .put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider)
        .put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider)
        .put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider)
        .put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2)
        .put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider)
        .put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider)
        .put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider)
        .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
        .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
        .put(AdInsertFragment.class, (Provider) adInsertFragmentSubcomponentFactoryProvider)
        .put(AdImagesFragment.class, (Provider) adImagesFragmentSubcomponentFactoryProvider)
        .put(AdImagesOldFragment.class, (Provider) adImagesOldFragmentSubcomponentFactoryProvider)
        .put(UpSellingFragment.class, (Provider) upSellingFragmentSubcomponentFactoryProvider)
        .put(FiltersFragment.class, (Provider) filtersFragmentSubcomponentFactoryProvider)
        .put(NavigationFragment.class, (Provider) navigationFragmentSubcomponentFactoryProvider)
        .build();
    }

    /**
     * This returns a new injector, and a new map, on every call. No caching happens here, so each
     * call pays for a full map build. Each new map holds whatever the provider fields contain at
     * that moment.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second argument is the string-keyed map, and passing it empty means only the
      // class-keyed entries above can match. A fragment whose class is missing from the table has
      // no factory to inject it.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    // Wires the fragment subcomponent factories, data sources, use cases and presenters of the legacy ad insert screen.
    @SuppressWarnings("unchecked")
    private void initialize(AdInsertActivityModule adInsertActivityModule, AdInsertActivitiesModule adInsertActivitiesModule,
        ProductMapperActivitiesModule productMapperActivitiesModule, NewFiltersActivitiesModule newFiltersActivitiesModule,
        NavigationModuleOld navigationModuleOld, com.oblera.scm.nextgenapp.activities.AdInsertActivity activity) {
      // Fragment subcomponent factory providers are not cached. Each get() returns a new factory
      // object. That is harmless because a factory keeps no state beyond its link to this
      // enclosing instance.
      this.adInsertFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory get() {
          return new AdInsertFragmentSubcomponentFactory();
        }
      };
      this.adImagesFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory get() {
          return new AdImagesFragmentSubcomponentFactory();
        }
      };
      this.adImagesOldFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory get() {
          return new AdImagesOldFragmentSubcomponentFactory();
        }
      };
      this.upSellingFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory get() {
          return new UpSellingFragmentSubcomponentFactory();
        }
      };
      this.filtersFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory get() {
          return new FiltersFragmentSubcomponentFactory();
        }
      };
      this.navigationFragmentSubcomponentFactoryProvider = new Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory>() {
        @Override
        public NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory get() {
          return new NB_BNF_NavigationFragmentSubcomponentFactory();
        }
      };
      // From here on, order matters. Each create(...) reads the provider fields passed to it at
      // the moment of the call. A field used before its own assignment would be captured as null
      // and fail only later, when get() is called. Keep every assignment above its first use.
      this.provideRetrofitImageDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory.create(adInsertActivitiesModule,
          DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideVolleyVolleyRemoteDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory.create(adInsertActivitiesModule));
      // The local storage is built from the app Context, not the activity. That keeps the cached
      // storage from holding onto the activity.
      this.provideAdInsertLocalStorageProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory.create(adInsertActivitiesModule,
          DaggerAppComponent.this.provideContext$milkyway_releaseProvider));
      this.provideLocalAdInsertDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory.create(adInsertActivitiesModule,
          provideAdInsertLocalStorageProvider));
      this.provideRetrofitCarAppraisalSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory.create(adInsertActivitiesModule));
      // The four data sources are cached one level down. The data source factory therefore always
      // hands out the same image, Volley, local and car appraisal instances within this activity
      // graph.
      this.provideAdInsertDataSourceFactoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory.create(adInsertActivitiesModule,
          provideRetrofitImageDataSourceProvider, provideVolleyVolleyRemoteDataSourceProvider,
          provideLocalAdInsertDataSourceProvider, provideRetrofitCarAppraisalSourceProvider));
      this.provideMediaResponseModelToEntityProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory.create(adInsertActivitiesModule));
      // Cached, so all the ad insert use cases below share a single repository. Draft store,
      // restore, delete and has-draft calls therefore act on the same repository object.
      this.provideAdInsertRepositoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory.create(adInsertActivitiesModule,
          provideAdInsertDataSourceFactoryProvider, provideMediaResponseModelToEntityProvider));
      // Use case providers are not wrapped in DoubleCheck. Every injection gets a new use case,
      // while the threads and repository inside it are shared. Most take PostExecutionThread first
      // and ThreadExecutor second. AdInsertImageUseCase, GetCarAppraisalUseCase and the filters
      // use cases order their arguments differently, matching each factory's create signature.
      this.insertAdUseCaseProvider = InsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.abortInsertAdUseCaseProvider = AbortInsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.storeAdDraftUseCaseProvider = StoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.deleteAdDraftUseCaseProvider = DeleteAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.hasAdDraftUseCaseProvider = HasAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.restoreAdDraftUseCaseProvider = RestoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.getCarAppraisalUseCaseProvider = GetCarAppraisalUseCase_Factory.create(provideAdInsertRepositoryProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);
      // The presenter is cached, so the fragment and any later re-injection in the same activity
      // graph see one presenter and its state. It takes the seven use cases in this exact order.
      this.provideAdInsertPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdInsertPresenterFactory.create(adInsertActivityModule,
          insertAdUseCaseProvider, abortInsertAdUseCaseProvider, storeAdDraftUseCaseProvider,
          deleteAdDraftUseCaseProvider, hasAdDraftUseCaseProvider, restoreAdDraftUseCaseProvider, getCarAppraisalUseCaseProvider));
      // Here ThreadExecutor comes before PostExecutionThread. The order is the reverse of the
      // neighbouring use cases.
      this.adInsertImageUseCaseProvider = AdInsertImageUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      this.abortAdInsertImageUseCaseProvider = AbortAdInsertImageUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          provideAdInsertRepositoryProvider);
      // The new and old image presenters both draw from adInsertImageUseCaseProvider. That
      // provider is not cached, so each presenter receives its own AdInsertImageUseCase instance.
      this.provideAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdImagesPresenterFactory.create(adInsertActivityModule,
          adInsertImageUseCaseProvider, abortAdInsertImageUseCaseProvider));
      this.provideOldAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideOldAdImagesPresenterFactory.create(adInsertActivityModule,
          adInsertImageUseCaseProvider));
      // Product data comes from the root component's repository, not from the ad insert
      // repository. Upselling therefore does not share state with the draft and insert use cases.
      this.getUpSellingProductListProvider = GetUpSellingProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.provideProductRepositoryProvider);
      this.providePriceViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvidePriceViewMapperFactory.create(productMapperActivitiesModule));
      this.provideLabelViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideLabelViewMapperFactory.create(productMapperActivitiesModule));
      // The price and label mappers are cached first and then passed in, so the product mapper
      // always reuses those two instances.
      this.provideProductViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideProductViewMapperFactory.create(productMapperActivitiesModule,
          providePriceViewMapperProvider, provideLabelViewMapperProvider));
      this.provideUpSellingPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideUpSellingPresenterFactory.create(adInsertActivityModule,
          getUpSellingProductListProvider, provideProductViewMapperProvider));
      // The remote filters source is cached and passed to both the filters and car brand data
      // source factories. Both factories therefore share one network data source.
      this.bindRetrofitFiltersDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory.create(newFiltersActivitiesModule,
          DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
      this.provideFilterCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCacheFactory.create(newFiltersActivitiesModule));
      // The same cached FiltersCache goes to the local data source here and again to the data
      // source factory below. Both read and write one cache, so data written by one side is
      // visible to the other.
      this.provideFiltersLocalDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory.create(newFiltersActivitiesModule,
          provideFilterCacheProvider));
      this.bindFiltersDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory.create(newFiltersActivitiesModule,
          bindRetrofitFiltersDataSourceProvider, provideFiltersLocalDataSourceProvider, provideFilterCacheProvider));
      this.provideFiltersCarbrandCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory.create(newFiltersActivitiesModule));
      // Same pattern as the filters cache. One FiltersCarbrandCache is shared between the car
      // brand cache data source and the car brand data source factory.
      this.bindFiltersCarbrandCacheDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory.create(newFiltersActivitiesModule,
          provideFiltersCarbrandCacheProvider));
      this.bindFiltersCarbrandDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory.create(newFiltersActivitiesModule,
          bindRetrofitFiltersDataSourceProvider, bindFiltersCarbrandCacheDataSourceProvider, provideFiltersCarbrandCacheProvider));
      this.provideFiltersMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersMapperFactory.create(newFiltersActivitiesModule));
      this.provideFilterCarbrandResponseMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory.create(newFiltersActivitiesModule));
      // The repository combines both data source factories and both mappers. Because it is cached,
      // both filter use cases below go through a single repository and its caches.
      this.bindNewFiltersRepositoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory.create(newFiltersActivitiesModule,
          bindFiltersDataSourceFactoryProvider, bindFiltersCarbrandDataSourceFactoryProvider,
          provideFiltersMapperProvider, provideFilterCarbrandResponseMapperProvider));
      // ThreadExecutor comes first, PostExecutionThread second, as in GetFiltersUseCase below.
      this.getFiltersCarBrandUseCaseProvider = GetFiltersCarBrandUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          bindNewFiltersRepositoryProvider);
      this.getFiltersUseCaseProvider = GetFiltersUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
          DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
          bindNewFiltersRepositoryProvider);
      this.provideFiltersPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideFiltersPresenterFactory.create(adInsertActivityModule,
          getFiltersCarBrandUseCaseProvider, getFiltersUseCaseProvider));
      // Must be set before the navigation providers below, which capture arg0Provider when they
      // are created.
      this.arg0Provider = InstanceFactory.create(activity);
      // The router is built from the activity and cached. It is therefore tied to this activity
      // and lives as long as this subcomponent.
      this.provideHomeRouterProvider = DoubleCheck.provider(NavigationModuleOld_ProvideHomeRouterFactory.create(navigationModuleOld,
          arg0Provider));
      this.provideHomeNavigationViewModelFactoryProvider = DoubleCheck.provider(NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory.create(navigationModuleOld,
          provideHomeRouterProvider));
      // The view model provider gets both the activity and the cached factory. The factory in turn
      // holds the cached router, so the view model, factory and router all refer to the same
      // activity.
      this.provideHomeNavigationViewModelProvider = DoubleCheck.provider(NavigationModuleOld_ProvideHomeNavigationViewModelFactory.create(navigationModuleOld,
          arg0Provider, provideHomeNavigationViewModelFactoryProvider));
    }

    /**
     * Entry point for the activity. The instance returned by the helper is discarded, because
     * injection only sets fields on the object passed in.
     */
    @Override
    public void inject(com.oblera.scm.nextgenapp.activities.AdInsertActivity instance) {
      injectAdInsertActivity(instance);
    }

    private com.oblera.scm.nextgenapp.activities.AdInsertActivity injectAdInsertActivity(
        com.oblera.scm.nextgenapp.activities.AdInsertActivity instance) {
      // The activity gets only the fragment injector here, with no presenter of its own. Its
      // fragments are filled later, when they are injected through that injector.
      AdInsertActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Each create call yields a fresh subcomponent per NavigationFragment instance. Nothing is
     * cached between calls.
     */
    private final class NB_BNF_NavigationFragmentSubcomponentFactory implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory {
      @Override
      public NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent create(
          NavigationFragment instance) {
        // A null fragment fails here with NullPointerException, before any subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new NB_BNF_NavigationFragmentSubcomponentImpl(instance);
      }
    }

    private final class NB_BNF_NavigationFragmentSubcomponentImpl implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent {
      /**
       * The fragment argument is not stored. inject works only on the instance handed to it, which
       * may differ from the one given to the factory.
       */
      private NB_BNF_NavigationFragmentSubcomponentImpl(NavigationFragment fragment) {


      }

      @Override
      public void inject(NavigationFragment instance) {
        injectNavigationFragment(instance);
      }

      private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
        // The view model comes from the enclosing activity subcomponent's provider, not from this
        // fragment subcomponent. This provider is read on every injection of a NavigationFragment.
        NavigationFragment_MembersInjector.injectNavigationViewModel(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideHomeNavigationViewModelProvider.get());
        return instance;
      }
    }

    private final class FiltersFragmentSubcomponentFactory implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent create(
          FiltersFragment instance) {
        // Null fragments are rejected with NullPointerException, the same as in every factory in
        // this class.
        Preconditions.checkNotNull(instance);
        return new FiltersFragmentSubcomponentImpl(instance);
      }
    }

    private final class FiltersFragmentSubcomponentImpl implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent {
      private FiltersFragmentSubcomponentImpl(FiltersFragment fragment) {


      }

      @Override
      public void inject(FiltersFragment instance) {
        injectFiltersFragment(instance);
      }

      private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
        // The presenter is fetched from the activity-level provider at injection time.
        // Re-injecting the same fragment calls get() again.
        FiltersFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideFiltersPresenterProvider.get());
        return instance;
      }
    }

    private final class UpSellingFragmentSubcomponentFactory implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent create(
          UpSellingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new UpSellingFragmentSubcomponentImpl(instance);
      }
    }

    private final class UpSellingFragmentSubcomponentImpl implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent {
      private UpSellingFragmentSubcomponentImpl(UpSellingFragment fragment) {


      }

      @Override
      public void inject(UpSellingFragment instance) {
        injectUpSellingFragment(instance);
      }

      private UpSellingFragment injectUpSellingFragment(UpSellingFragment instance) {
        // The up-selling presenter also comes from the enclosing activity subcomponent, so it
        // shares whatever scope that provider has with the other fragments.
        UpSellingFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideUpSellingPresenterProvider.get());
        return instance;
      }
    }

    private final class AdImagesOldFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent create(
          AdImagesOldFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdImagesOldFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdImagesOldFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent {
      private AdImagesOldFragmentSubcomponentImpl(AdImagesOldFragment fragment) {


      }

      @Override
      public void inject(AdImagesOldFragment instance) {
        injectAdImagesOldFragment(instance);
      }

      private AdImagesOldFragment injectAdImagesOldFragment(AdImagesOldFragment instance) {
        // A new AdImageAdapter is built on each injection. It is never shared between fragments or
        // with the presenter through the graph.
        AdImagesOldFragment_MembersInjector.injectAdImageAdapter(instance, new AdImageAdapter());
        // This uses the old-images presenter type, not the one given to AdImagesFragment. Swapping
        // the two providers would not compile.
        AdImagesOldFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideOldAdImagesPresenterProvider.get());
        return instance;
      }
    }

    private final class AdImagesFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent create(
          AdImagesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdImagesFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdImagesFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent {
      private AdImagesFragmentSubcomponentImpl(AdImagesFragment fragment) {


      }

      @Override
      public void inject(AdImagesFragment instance) {
        injectAdImagesFragment(instance);
      }

      private AdImagesFragment injectAdImagesFragment(AdImagesFragment instance) {
        // The presenter for the newer images fragment is read from the activity-level provider on
        // each injection.
        AdImagesFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideAdImagesPresenterProvider.get());
        return instance;
      }
    }

    private final class AdInsertFragmentSubcomponentFactory implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent create(
          AdInsertFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AdInsertFragmentSubcomponentImpl(instance);
      }
    }

    private final class AdInsertFragmentSubcomponentImpl implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent {
      private AdInsertFragmentSubcomponentImpl(AdInsertFragment fragment) {


      }

      @Override
      public void inject(AdInsertFragment instance) {
        injectAdInsertFragment(instance);
      }

      private AdInsertFragment injectAdInsertFragment(AdInsertFragment instance) {
        // The presenter comes from the activity subcomponent's provider.
        AdInsertFragment_MembersInjector.injectPresenter(instance, LAIAB_BAIA_AdInsertActivitySubcomponentImpl.this.provideAdInsertPresenterProvider.get());
        // The config repository comes from the outer app component rather than this activity
        // subcomponent, so every activity subcomponent reads it from the same DaggerAppComponent.
        AdInsertFragment_MembersInjector.injectConfigRepository(instance, DaggerAppComponent.this.getConfigRepository());
        return instance;
      }
    }

  }

  /**
   * Factory for the AdInsertActivity subcomponent. Every create call builds new module instances,
   * so no module state carries over between activity instances.
   */
  private final class LAIAB_BAIA_AdInsertActivitySubcomponentFactory implements LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory {
    @Override
    public LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent create(
        com.oblera.scm.nextgenapp.activities.AdInsertActivity instance) {
      // A null activity throws NullPointerException, and no modules are created.
      Preconditions.checkNotNull(instance);
      // The module order must match the subcomponent constructor's parameters. NavigationModuleOld
      // is included here, and it is what lets NavigationFragment receive a HomeNavigationViewModel
      // under this activity.
      return new LAIAB_BAIA_AdInsertActivitySubcomponentImpl(new AdInsertActivityModule(), new AdInsertActivitiesModule(), new ProductMapperActivitiesModule(), new NewFiltersActivitiesModule(), new NavigationModuleOld(), instance);
    }
  }

  /**
   * Subcomponent for EditAdActivity. It holds its own full chain of providers: data sources,
   * repositories, use cases, presenters and fragment subcomponent factories. None of these are
   * shared with the AdInsertActivity subcomponent.
   */
  private final class EditAdActivitySubcomponentImpl implements AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent {
    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    /**
     * Fragment subcomponent factories are held as providers, so a fragment subcomponent is made
     * only when that fragment is injected.
     */
    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;

    /**
     * The filters repository is provided by this activity subcomponent. It is not taken from the
     * app component.
     */
    private Provider<NewFiltersRepository> bindNewFiltersRepositoryProvider;

    private Provider<RetrofitFiltersDataSource> bindRetrofitFiltersDataSourceProvider;

    private Provider<DeleteAdDraftUseCase> deleteAdDraftUseCaseProvider;

    private Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

    private Provider<GetCarAppraisalUseCase> getCarAppraisalUseCaseProvider;

    private Provider<GetFiltersCarBrandUseCase> getFiltersCarBrandUseCaseProvider;

    private Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

    private Provider<GetUpSellingProductList> getUpSellingProductListProvider;

    private Provider<HasAdDraftUseCase> hasAdDraftUseCaseProvider;

    private Provider<InsertAdUseCase> insertAdUseCaseProvider;

    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    private Provider<AdInsertDataSourceFactory> provideAdInsertDataSourceFactoryProvider;

    private Provider<AdInsertLocalStorage> provideAdInsertLocalStorageProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<AdInsertRepository> provideAdInsertRepositoryProvider;

    private Provider<FiltersCache> provideFilterCacheProvider;

    private Provider<FilterCarbrandResponseMapper> provideFilterCarbrandResponseMapperProvider;

    private Provider<FiltersCarbrandCache> provideFiltersCarbrandCacheProvider;

    private Provider<FiltersCacheDataSource> provideFiltersLocalDataSourceProvider;

    private Provider<FiltersMapper> provideFiltersMapperProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    private Provider<LabelViewMapper> provideLabelViewMapperProvider;

    private Provider<LocalDataSource> provideLocalAdInsertDataSourceProvider;

    private Provider<MediaResponseModelToEntity> provideMediaResponseModelToEntityProvider;

    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    private Provider<PriceViewMapper> providePriceViewMapperProvider;

    private Provider<ProductViewMapper> provideProductViewMapperProvider;

    private Provider<CarAppraisalDataSource> provideRetrofitCarAppraisalSourceProvider;

    private Provider<ImageDataSource> provideRetrofitImageDataSourceProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    /**
     * The provider is kept under this name. Its type is RemoteDataSource.
     */
    private Provider<RemoteDataSource> provideVolleyVolleyRemoteDataSourceProvider;

    private Provider<RestoreAdDraftUseCase> restoreAdDraftUseCaseProvider;

    private Provider<StoreAdDraftUseCase> storeAdDraftUseCaseProvider;

    private Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory> upSellingFragmentSubcomponentFactoryProvider;

    /**
     * Unlike the AdInsertActivity path, no NavigationModuleOld is passed in, so this subcomponent
     * takes only four modules plus the activity.
     */
    private EditAdActivitySubcomponentImpl(AdInsertActivityModule module, AdInsertActivitiesModule module1,
        ProductMapperActivitiesModule module2, NewFiltersActivitiesModule module3,
        EditAdActivity activity) {

      // Every provider field is left unset until this call, and the constructor does nothing after
      // it. Any provider must be read only once construction has finished.
      initialize(module, module1, module2, module3, activity);
    }

    // App-wide activity injectors plus the fragment injectors of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The size hint of 26 counts 21 activity entries plus 5 fragment entries. It only pre-sizes
      // the builder, and a wrong count does not change the result. ImmutableMap rejects null
      // values, so every provider field read here, outer or inner, must already be assigned when
      // this runs. It also fails at build() on a duplicate key, so no class may be added twice.
      // The raw (Provider) casts are needed because Provider<X.Factory> is not a
      // Provider<AndroidInjector.Factory<?>> under Java's invariant generics. Each call builds a
      // fresh map.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(26)
          .put(AdDetailActivity.class, (Provider) DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider)
          .put(NotificationCenterActivity.class, (Provider) DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider)
          .put(EditAccountActivity.class, (Provider) DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider)
          .put(MyAdsActivity.class, (Provider) DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider)
          .put(AutoFactActivity.class, (Provider) DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider)
          .put(InsertingFeeActivity.class, (Provider) DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider)
          .put(BumpActivity.class, (Provider) DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider)
          .put(ProductPaymentWebPayActivity.class, (Provider) DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider)
          .put(CombosActivity.class, (Provider) DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider)
          .put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider)
          .put(CategoryActivity.class, (Provider) DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider)
          .put(PostInsertActivity.class, (Provider) DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider)
          .put(AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider)
          .put(EditAdActivity.class, (Provider) DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider)
          .put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2)
          .put(SavedAdsActivity.class, (Provider) DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider)
          .put(SavedSearchesActivity.class, (Provider) DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider)
          .put(RemoteListActivity.class, (Provider) DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider)
          .put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider)
          .put(AdInsertFragment.class, (Provider) adInsertFragmentSubcomponentFactoryProvider)
          .put(AdImagesFragment.class, (Provider) adImagesFragmentSubcomponentFactoryProvider)
          .put(AdImagesOldFragment.class, (Provider) adImagesOldFragmentSubcomponentFactoryProvider)
          .put(UpSellingFragment.class, (Provider) upSellingFragmentSubcomponentFactoryProvider)
          .put(FiltersFragment.class, (Provider) filtersFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Injector used for the fragments hosted by this subcomponent's activity. It resolves the
     * factory from the runtime class of the instance, so a fragment subclass needs its own entry.
     * A fragment class with no entry cannot be injected through it. The activity entries in the
     * same map are never matched by a Fragment instance.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second argument is the class-name-keyed map, and it is always empty here, so every
      // lookup goes through the Class-keyed map. Each call builds a new map and a new injector.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each create() call stores the Provider object it is given at that moment, not the field. A
     * provider must therefore be assigned before any line that passes it on; a dependency moved
     * below its consumer would be stored as null, and the failure would only appear on the first
     * get().
     */
    private void initialize(final AdInsertActivityModule adInsertActivityModuleParam,
        final AdInsertActivitiesModule adInsertActivitiesModuleParam,
        final ProductMapperActivitiesModule productMapperActivitiesModuleParam,
        final NewFiltersActivitiesModule newFiltersActivitiesModuleParam,
        final EditAdActivity activity) {

      // Each get() returns a new fragment-subcomponent factory; nothing is cached. The fragments
      // still reach this subcomponent's cached presenters, so the activity and its fragments share
      // one presenter of each kind.
      this.adInsertFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory get() {
          return new AdInsertFragmentSubcomponentFactory();
        }
      };
      this.adImagesFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory get() {
          return new AdImagesFragmentSubcomponentFactory();
        }
      };
      this.adImagesOldFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory get() {
          return new AdImagesOldFragmentSubcomponentFactory();
        }
      };
      this.upSellingFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory get() {
          return new UpSellingFragmentSubcomponentFactory();
        }
      };
      this.filtersFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory get() {
          return new FiltersFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck.provider caches the first object it builds and returns that same object on
      // every later get(), under a lock, for as long as this subcomponent lives. Every wrapped
      // binding below is therefore one instance per EditAdActivity subcomponent, shared by all
      // fragments that draw from it.
      this.provideRetrofitImageDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideVolleyVolleyRemoteDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory.create(adInsertActivitiesModuleParam));
      this.provideAdInsertLocalStorageProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideContext$milkyway_releaseProvider));
      // Needs the local-storage provider from the line above, so these two lines keep this order.
      this.provideLocalAdInsertDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory.create(adInsertActivitiesModuleParam, this.provideAdInsertLocalStorageProvider));
      this.provideRetrofitCarAppraisalSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory.create(adInsertActivitiesModuleParam));
      // Depends on all four source providers above. It must stay after them, and every data source
      // it hands out is the single cached instance from those lines.
      this.provideAdInsertDataSourceFactoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory.create(adInsertActivitiesModuleParam, this.provideRetrofitImageDataSourceProvider, this.provideVolleyVolleyRemoteDataSourceProvider, this.provideLocalAdInsertDataSourceProvider, this.provideRetrofitCarAppraisalSourceProvider));
      this.provideMediaResponseModelToEntityProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory.create(adInsertActivitiesModuleParam));
      this.provideAdInsertRepositoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory.create(adInsertActivitiesModuleParam, this.provideAdInsertDataSourceFactoryProvider, this.provideMediaResponseModelToEntityProvider));
      // Use-case factories are not wrapped, so each get() builds a fresh use case. Only the
      // repository behind them is shared, which means per-call state must live in the repository,
      // not in the use case.
      this.insertAdUseCaseProvider = InsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.abortInsertAdUseCaseProvider = AbortInsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.storeAdDraftUseCaseProvider = StoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.deleteAdDraftUseCaseProvider = DeleteAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.hasAdDraftUseCaseProvider = HasAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.restoreAdDraftUseCaseProvider = RestoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      // The argument order differs from the neighbouring use cases: this factory takes the
      // repository first. The order must follow each factory's create signature, not the pattern
      // of the lines around it.
      this.getCarAppraisalUseCaseProvider = GetCarAppraisalUseCase_Factory.create(this.provideAdInsertRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);
      // The presenter is cached, but the use cases it receives are new objects for this presenter.
      // A second get() returns the same presenter and does not build new use cases.
      this.provideAdInsertPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdInsertPresenterFactory.create(adInsertActivityModuleParam, this.insertAdUseCaseProvider, this.abortInsertAdUseCaseProvider, this.storeAdDraftUseCaseProvider, this.deleteAdDraftUseCaseProvider, this.hasAdDraftUseCaseProvider, this.restoreAdDraftUseCaseProvider, this.getCarAppraisalUseCaseProvider));
      this.adInsertImageUseCaseProvider = AdInsertImageUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.abortAdInsertImageUseCaseProvider = AbortAdInsertImageUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, this.provideAdInsertRepositoryProvider);
      this.provideAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdImagesPresenterFactory.create(adInsertActivityModuleParam, this.adInsertImageUseCaseProvider, this.abortAdInsertImageUseCaseProvider));
      // The old images presenter gets only the image-insert use case and no abort use case, unlike
      // the presenter on the line above. The two presenters are separate cached instances, but
      // they share one repository.
      this.provideOldAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideOldAdImagesPresenterFactory.create(adInsertActivityModuleParam, this.adInsertImageUseCaseProvider));
      // Reads the product repository from the outer component, so up-selling data does not come
      // from the ad-insert repository.
      this.getUpSellingProductListProvider = GetUpSellingProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      this.providePriceViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvidePriceViewMapperFactory.create(productMapperActivitiesModuleParam));
      this.provideLabelViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideLabelViewMapperFactory.create(productMapperActivitiesModuleParam));
      // Builds on the two mappers above, so it must stay after them. Those mappers are the cached
      // instances, so anything else injected with them sees the same objects.
      this.provideProductViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideProductViewMapperFactory.create(productMapperActivitiesModuleParam, providePriceViewMapperProvider, provideLabelViewMapperProvider));
      this.provideUpSellingPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideUpSellingPresenterFactory.create(adInsertActivityModuleParam, getUpSellingProductListProvider, provideProductViewMapperProvider));
      this.bindRetrofitFiltersDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory.create(newFiltersActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
      this.provideFilterCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCacheFactory.create(newFiltersActivitiesModuleParam));
      // The local data source wraps the cache provider from the line above.
      this.provideFiltersLocalDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFilterCacheProvider));
      // The same cache provider is passed both directly and inside the local data source. Because
      // it is cached, both paths reach one FiltersCache, and writes through one are visible
      // through the other.
      this.bindFiltersDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, provideFiltersLocalDataSourceProvider, provideFilterCacheProvider));
      this.provideFiltersCarbrandCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory.create(newFiltersActivitiesModuleParam));
      this.bindFiltersCarbrandCacheDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFiltersCarbrandCacheProvider));
      this.bindFiltersCarbrandDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, bindFiltersCarbrandCacheDataSourceProvider, provideFiltersCarbrandCacheProvider));
      this.provideFiltersMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersMapperFactory.create(newFiltersActivitiesModuleParam));
      this.provideFilterCarbrandResponseMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory.create(newFiltersActivitiesModuleParam));
      this.bindNewFiltersRepositoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory.create(newFiltersActivitiesModuleParam, bindFiltersDataSourceFactoryProvider, bindFiltersCarbrandDataSourceFactoryProvider, provideFiltersMapperProvider, provideFilterCarbrandResponseMapperProvider));
      this.getFiltersCarBrandUseCaseProvider = GetFiltersCarBrandUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      this.getFiltersUseCaseProvider = GetFiltersUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      this.provideFiltersPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideFiltersPresenterFactory.create(adInsertActivityModuleParam, getFiltersCarBrandUseCaseProvider, getFiltersUseCaseProvider));
    }

    @Override
    public void inject(EditAdActivity activity) {
      injectEditAdActivity(activity);
    }

    /**
     * Only the fragment dispatcher is injected into the activity. Its fragments get their
     * presenters through the factories nested below, so without this they could not be injected.
     */
    private EditAdActivity injectEditAdActivity(EditAdActivity instance) {
      EditAdActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * This factory is non-static so the subcomponent it builds can read the enclosing activity
     * subcomponent's providers. There is one such factory per fragment type.
     */
    private final class FiltersFragmentSubcomponentFactory implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent create(FiltersFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(fragment);
        return new FiltersFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This subcomponent holds no state. Each inject call asks the activity's provider again, so
     * whether two fragments share a presenter depends on that provider's binding.
     */
    private final class FiltersFragmentSubcomponentImpl implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent {
      private FiltersFragmentSubcomponentImpl(FiltersFragment fragment) {
      }

      @Override
      public void inject(FiltersFragment fragment) {
        injectFiltersFragment(fragment);
      }

      private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
        FiltersFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideFiltersPresenterProvider.get());
        return instance;
      }
    }

    private final class UpSellingFragmentSubcomponentFactory implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent create(UpSellingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UpSellingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UpSellingFragmentSubcomponentImpl implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent {
      private UpSellingFragmentSubcomponentImpl(UpSellingFragment fragment) {
      }

      @Override
      public void inject(UpSellingFragment fragment) {
        injectUpSellingFragment(fragment);
      }

      private UpSellingFragment injectUpSellingFragment(UpSellingFragment instance) {
        UpSellingFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideUpSellingPresenterProvider.get());
        return instance;
      }
    }

    /**
     * The old-images fragment is the only one here that gets a second member, an adapter, besides
     * its presenter.
     */
    private final class AdImagesOldFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent create(AdImagesOldFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdImagesOldFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AdImagesOldFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent {
      private AdImagesOldFragmentSubcomponentImpl(AdImagesOldFragment fragment) {
      }

      @Override
      public void inject(AdImagesOldFragment fragment) {
        injectAdImagesOldFragment(fragment);
      }

      private AdImagesOldFragment injectAdImagesOldFragment(AdImagesOldFragment instance) {
        // A new adapter is made on every injection, so two AdImagesOldFragment instances never
        // share one. The adapter is set before the presenter.
        AdImagesOldFragment_MembersInjector.injectAdImageAdapter(instance, new AdImageAdapter());
        AdImagesOldFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideOldAdImagesPresenterProvider.get());
        return instance;
      }
    }

    private final class AdImagesFragmentSubcomponentFactory implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent create(AdImagesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdImagesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AdImagesFragmentSubcomponentImpl implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent {
      private AdImagesFragmentSubcomponentImpl(AdImagesFragment fragment) {
      }

      @Override
      public void inject(AdImagesFragment fragment) {
        injectAdImagesFragment(fragment);
      }

      private AdImagesFragment injectAdImagesFragment(AdImagesFragment instance) {
        AdImagesFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideAdImagesPresenterProvider.get());
        return instance;
      }
    }

    /**
     * The ad-insert fragment is the only fragment here that also receives a binding from the
     * application component.
     */
    private final class AdInsertFragmentSubcomponentFactory implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory {
      @Override
      public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent create(AdInsertFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdInsertFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AdInsertFragmentSubcomponentImpl implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent {
      private AdInsertFragmentSubcomponentImpl(AdInsertFragment fragment) {
      }

      @Override
      public void inject(AdInsertFragment fragment) {
        injectAdInsertFragment(fragment);
      }

      private AdInsertFragment injectAdInsertFragment(AdInsertFragment instance) {
        AdInsertFragment_MembersInjector.injectPresenter(instance, EditAdActivitySubcomponentImpl.this.provideAdInsertPresenterProvider.get());
        // The config repository is the application-wide binding reached through
        // DaggerAppComponent.this, not one held by this activity subcomponent.
        AdInsertFragment_MembersInjector.injectConfigRepository(instance, DaggerAppComponent.this.getConfigRepository());
        return instance;
      }
    }
  }

  /**
   * This factory builds a separate subcomponent for every EditAdActivity passed in, so fragment
   * injections of different activities do not share providers.
   */
  private final class EditAdActivitySubcomponentFactory implements AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent.Factory {
    @Override
    public AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent create(EditAdActivity activity) {
      // A null activity fails here with a NullPointerException before any module is created.
      Preconditions.checkNotNull(activity);
      // Fresh module instances are made on each call, so no module state carries over between two
      // edit-ad activities. Unlike the AdInsertActivity subcomponent, no NavigationModule is
      // passed.
      return new EditAdActivitySubcomponentImpl(new AdInsertActivityModule(), new AdInsertActivitiesModule(), new ProductMapperActivitiesModule(), new NewFiltersActivitiesModule(), activity);
    }
  }

  /**
   * This is the subcomponent for AdInsertActivity. Unlike the edit-ad subcomponent, it takes a
   * NavigationModule and holds its own chain of data sources, repositories, use cases and
   * presenters.
   */
  private final class AIAB_BAIA_AdInsertActivitySubcomponentImpl implements AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent {
    private Provider<MediaResponseModelToEntity> provideMediaResponseModelToEntityProvider;

    /**
     * The remote, car-appraisal and image sources, together with the local source below, are the
     * inputs of the ad-insert data-source factory and repository declared after them.
     */
    private Provider<RemoteDataSource> provideVolleyVolleyRemoteDataSourceProvider;

    private Provider<CarAppraisalDataSource> provideRetrofitCarAppraisalSourceProvider;

    private Provider<ImageDataSource> provideRetrofitImageDataSourceProvider;

    private Provider<AdInsertDataSourceFactory> provideAdInsertDataSourceFactoryProvider;

    private Provider<AdInsertLocalStorage> provideAdInsertLocalStorageProvider;

    private Provider<LocalDataSource> provideLocalAdInsertDataSourceProvider;

    private Provider<GetCarAppraisalUseCase> getCarAppraisalUseCaseProvider;

    private Provider<AbortAdInsertImageUseCase> abortAdInsertImageUseCaseProvider;

    private Provider<AdInsertImageUseCase> adInsertImageUseCaseProvider;

    private Provider<AbortInsertAdUseCase> abortInsertAdUseCaseProvider;

    private Provider<InsertAdUseCase> insertAdUseCaseProvider;

    private Provider<DeleteAdDraftUseCase> deleteAdDraftUseCaseProvider;

    private Provider<StoreAdDraftUseCase> storeAdDraftUseCaseProvider;

    private Provider<RestoreAdDraftUseCase> restoreAdDraftUseCaseProvider;

    private Provider<HasAdDraftUseCase> hasAdDraftUseCaseProvider;

    private Provider<AdInsertRepository> provideAdInsertRepositoryProvider;

    private Provider<AdInsertPresenter> provideAdInsertPresenterProvider;

    private Provider<HomeNavigationViewModelFactory> provideHomeNavigationViewModelFactoryProvider;

    private Provider<HomeNavigationViewModel> provideHomeNavigationViewModelProvider;

    /**
     * This provider holds the AdInsertActivity given to the constructor, so bindings that need the
     * activity instance can depend on it.
     */
    private Provider<AdInsertActivity> arg0Provider;

    private Provider<Router> provideHomeRouterProvider;

    /**
     * The filters chain runs from the cache and remote sources, through the repository, to the use
     * cases and the presenter. Car-brand data has its own cache, factory and mapper beside the
     * general filters ones.
     */
    private Provider<FiltersCacheDataSource> provideFiltersLocalDataSourceProvider;

    private Provider<RetrofitFiltersDataSource> bindRetrofitFiltersDataSourceProvider;

    private Provider<FiltersDataSourceFactory> bindFiltersDataSourceFactoryProvider;

    private Provider<FiltersCache> provideFilterCacheProvider;

    private Provider<FiltersCarbrandCacheDataSource> bindFiltersCarbrandCacheDataSourceProvider;

    private Provider<FiltersCarbrandCache> provideFiltersCarbrandCacheProvider;

    private Provider<FiltersCarbrandDataSourceFactory> bindFiltersCarbrandDataSourceFactoryProvider;

    private Provider<FilterCarbrandResponseMapper> provideFilterCarbrandResponseMapperProvider;

    private Provider<NewFiltersRepository> bindNewFiltersRepositoryProvider;

    private Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

    private Provider<GetFiltersCarBrandUseCase> getFiltersCarBrandUseCaseProvider;

    private Provider<FiltersMapper> provideFiltersMapperProvider;

    private Provider<FiltersPresenter> provideFiltersPresenterProvider;

    private Provider<AdImagesPresenter> provideAdImagesPresenterProvider;

    private Provider<com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter> provideOldAdImagesPresenterProvider;

    /**
     * The price, label and product view mappers feed the upselling product list, which in turn
     * feeds the upselling presenter.
     */
    private Provider<PriceViewMapper> providePriceViewMapperProvider;

    private Provider<LabelViewMapper> provideLabelViewMapperProvider;

    private Provider<ProductViewMapper> provideProductViewMapperProvider;

    private Provider<GetUpSellingProductList> getUpSellingProductListProvider;

    private Provider<UpSellingPresenter> provideUpSellingPresenterProvider;

    /**
     * This holds one factory provider per fragment type this activity can inject. The navigation
     * fragment appears here but has no counterpart in the edit-ad subcomponent.
     */
    private Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory> adInsertFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory> adImagesFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory> adImagesOldFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

    private Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory> upSellingFragmentSubcomponentFactoryProvider;

    /**
     * The constructor takes the same four modules as the edit-ad subcomponent, plus the
     * NavigationModule and the activity itself.
     */
    private AIAB_BAIA_AdInsertActivitySubcomponentImpl(AdInsertActivityModule module, AdInsertActivitiesModule module1, ProductMapperActivitiesModule module2, NewFiltersActivitiesModule module3, NavigationModule module4, AdInsertActivity activity) {
      // Provider wiring happens in initialize, which is called once from here. The provider fields
      // are read only after the constructor returns.
      initialize(module, module1, module2, module3, module4, activity);
    }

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
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds every provider of this subcomponent. Each create call keeps the provider objects
     * passed to it at that moment, so a provider must be assigned before any later line passes it
     * on. Moving a line above its dependencies hands a field that has not been set yet to the
     * factory.
     */
    private void initialize(
        AdInsertActivityModule adInsertActivityModuleParam,
        AdInsertActivitiesModule adInsertActivitiesModuleParam,
        ProductMapperActivitiesModule productMapperActivitiesModuleParam,
        NewFiltersActivitiesModule newFiltersActivitiesModuleParam,
        NavigationModule navigationModuleParam,
        AdInsertActivity adInsertActivityParam) {
      // Each get() returns a new fragment subcomponent factory. Nothing is cached, so every
      // fragment injection starts from a fresh factory, while scoped objects still come from this
      // activity subcomponent.
      this.adInsertFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory get() {
          return new AdInsertFragmentSubcomponentFactory();
        }
      };
      this.adImagesFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory get() {
          return new AdImagesFragmentSubcomponentFactory();
        }
      };
      this.adImagesOldFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory get() {
          return new AdImagesOldFragmentSubcomponentFactory();
        }
      };
      this.upSellingFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory get() {
          return new UpSellingFragmentSubcomponentFactory();
        }
      };
      this.filtersFragmentSubcomponentFactoryProvider = new Provider<AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory>() {
        @Override
        public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory get() {
          return new FiltersFragmentSubcomponentFactory();
        }
      };
      this.navigationFragmentSubcomponentFactoryProvider = new Provider<NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory>() {
        @Override
        public NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory get() {
          return new NB_BNF_NavigationFragmentSubcomponentFactory();
        }
      };
      // Image uploads go through the private API config of the root component.
      this.provideRetrofitImageDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      this.provideVolleyVolleyRemoteDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory.create(adInsertActivitiesModuleParam));
      this.provideAdInsertLocalStorageProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory.create(adInsertActivitiesModuleParam, DaggerAppComponent.this.provideContext$milkyway_releaseProvider));
      // Wraps the same memoized local storage instance, so draft data read and written through
      // this data source is the one instance held by this activity's subcomponent.
      this.provideLocalAdInsertDataSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory.create(adInsertActivitiesModuleParam, provideAdInsertLocalStorageProvider));
      this.provideRetrofitCarAppraisalSourceProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideRetrofitCarAppraisalSourceFactory.create(adInsertActivitiesModuleParam));
      // The data source factory receives the image, Volley remote, local and car appraisal sources
      // in this argument order. The order must match the module method's parameters.
      this.provideAdInsertDataSourceFactoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory.create(adInsertActivitiesModuleParam, provideRetrofitImageDataSourceProvider, provideVolleyVolleyRemoteDataSourceProvider, provideLocalAdInsertDataSourceProvider, provideRetrofitCarAppraisalSourceProvider));
      this.provideMediaResponseModelToEntityProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideMediaResponseModelToEntityFactory.create(adInsertActivitiesModuleParam));
      // Scoped repository. Every ad insert use case below shares this single instance for the life
      // of the activity.
      this.provideAdInsertRepositoryProvider = DoubleCheck.provider(AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory.create(adInsertActivitiesModuleParam, provideAdInsertDataSourceFactoryProvider, provideMediaResponseModelToEntityProvider));
      // Use case factories are not wrapped in DoubleCheck. Each injection gets a new use case that
      // shares the scoped repository and the root executors.
      this.insertAdUseCaseProvider = InsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.abortInsertAdUseCaseProvider = AbortInsertAdUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.storeAdDraftUseCaseProvider = StoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.deleteAdDraftUseCaseProvider = DeleteAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.hasAdDraftUseCaseProvider = HasAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.restoreAdDraftUseCaseProvider = RestoreAdDraftUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      // This factory takes the repository first and the post execution thread and executor after.
      // The order differs from the use cases above and follows this use case's own factory
      // signature.
      this.getCarAppraisalUseCaseProvider = GetCarAppraisalUseCase_Factory.create(provideAdInsertRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);
      // Scoped presenter. The ad insert fragment and anything else asking for AdInsertPresenter in
      // this activity get the same object, so presenter state outlives fragment recreation within
      // the activity.
      this.provideAdInsertPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdInsertPresenterFactory.create(adInsertActivityModuleParam, insertAdUseCaseProvider, abortInsertAdUseCaseProvider, storeAdDraftUseCaseProvider, deleteAdDraftUseCaseProvider, hasAdDraftUseCaseProvider, restoreAdDraftUseCaseProvider, getCarAppraisalUseCaseProvider));
      // Thread executor comes before the post execution thread here, the reverse of the
      // neighbouring use cases, following this factory's signature.
      this.adInsertImageUseCaseProvider = AdInsertImageUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      this.abortAdInsertImageUseCaseProvider = AbortAdInsertImageUseCase_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, provideAdInsertRepositoryProvider);
      // Both image presenters take the same unscoped use case provider, yet each presenter holds
      // its own use case instance.
      this.provideAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideAdImagesPresenterFactory.create(adInsertActivityModuleParam, adInsertImageUseCaseProvider, abortAdInsertImageUseCaseProvider));
      // The presenter from the oldImages package gets only the image insert use case, with no
      // abort use case.
      this.provideOldAdImagesPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideOldAdImagesPresenterFactory.create(adInsertActivityModuleParam, adInsertImageUseCaseProvider));
      // The product repository comes from the root component, not from this subcomponent, so it is
      // shared across activities.
      this.getUpSellingProductListProvider = GetUpSellingProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      this.providePriceViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvidePriceViewMapperFactory.create(productMapperActivitiesModuleParam));
      this.provideLabelViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideLabelViewMapperFactory.create(productMapperActivitiesModuleParam));
      // The product mapper is built from the memoized price and label mappers, so it always
      // receives those two scoped instances.
      this.provideProductViewMapperProvider = DoubleCheck.provider(ProductMapperActivitiesModule_ProvideProductViewMapperFactory.create(productMapperActivitiesModuleParam, providePriceViewMapperProvider, provideLabelViewMapperProvider));
      this.provideUpSellingPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideUpSellingPresenterFactory.create(adInsertActivityModuleParam, getUpSellingProductListProvider, provideProductViewMapperProvider));
      // Filters go through the public API config. This single Retrofit source is shared by both
      // the filters data source factory and the car brand data source factory below.
      this.bindRetrofitFiltersDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindRetrofitFiltersDataSourceFactory.create(newFiltersActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
      this.provideFilterCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCacheFactory.create(newFiltersActivitiesModuleParam));
      // The local data source and the data source factory on the next line receive the same
      // memoized cache. Whatever one writes, the other reads.
      this.provideFiltersLocalDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersLocalDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFilterCacheProvider));
      // Arguments are the remote source, the local source and the cache, in the module's parameter
      // order.
      this.bindFiltersDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, provideFiltersLocalDataSourceProvider, provideFilterCacheProvider));
      this.provideFiltersCarbrandCacheProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersCarbrandCacheFactory.create(newFiltersActivitiesModuleParam));
      // As with the filter cache, the car brand cache data source and the car brand data source
      // factory share one cache instance.
      this.bindFiltersCarbrandCacheDataSourceProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandCacheDataSourceFactory.create(newFiltersActivitiesModuleParam, provideFiltersCarbrandCacheProvider));
      this.bindFiltersCarbrandDataSourceFactoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindFiltersCarbrandDataSourceFactoryFactory.create(newFiltersActivitiesModuleParam, bindRetrofitFiltersDataSourceProvider, bindFiltersCarbrandCacheDataSourceProvider, provideFiltersCarbrandCacheProvider));
      this.provideFiltersMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFiltersMapperFactory.create(newFiltersActivitiesModuleParam));
      this.provideFilterCarbrandResponseMapperProvider = DoubleCheck.provider(NewFiltersActivitiesModule_ProvideFilterCarbrandResponseMapperFactory.create(newFiltersActivitiesModuleParam));
      // The repository combines the filter and car brand paths. Both depend on the one Retrofit
      // source from above.
      this.bindNewFiltersRepositoryProvider = DoubleCheck.provider(NewFiltersActivitiesModule_BindNewFiltersRepositoryFactory.create(newFiltersActivitiesModuleParam, bindFiltersDataSourceFactoryProvider, bindFiltersCarbrandDataSourceFactoryProvider, provideFiltersMapperProvider, provideFilterCarbrandResponseMapperProvider));
      // Both filter use cases take the thread executor first and the post execution thread second,
      // as their factories require.
      this.getFiltersCarBrandUseCaseProvider = GetFiltersCarBrandUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      this.getFiltersUseCaseProvider = GetFiltersUseCase_Factory.create(DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, bindNewFiltersRepositoryProvider);
      // The filters presenter is scoped to the activity and gets new use case instances from the
      // two unscoped providers.
      this.provideFiltersPresenterProvider = DoubleCheck.provider(AdInsertActivityModule_ProvideFiltersPresenterFactory.create(adInsertActivityModuleParam, getFiltersCarBrandUseCaseProvider, getFiltersUseCaseProvider));
      // Assigned here because only the navigation providers below use it. It must stay above the
      // router line, which captures it.
      this.arg0Provider = InstanceFactory.create(adInsertActivityParam);
      // The router is built from this activity, so it is valid only while this activity's
      // subcomponent is in use.
      this.provideHomeRouterProvider = DoubleCheck.provider(NavigationModule_ProvideHomeRouterFactory.create(navigationModuleParam, arg0Provider));
      // The view model factory gets the memoized router, so it shares the router instance used by
      // the rest of this activity's navigation.
      this.provideHomeNavigationViewModelFactoryProvider = DoubleCheck.provider(NavigationModule_ProvideHomeNavigationViewModelFactoryFactory.create(navigationModuleParam, provideHomeRouterProvider));
      // The view model gets both the activity and the view model factory. Both must already be
      // assigned above this line.
      this.provideHomeNavigationViewModelProvider = DoubleCheck.provider(NavigationModule_ProvideHomeNavigationViewModelFactory.create(navigationModuleParam, arg0Provider, provideHomeNavigationViewModelFactoryProvider));
    }

        @Override
        public void inject(final AdInsertActivity activity) {
            injectAdInsertActivity(activity);
        }

        /**
         * Returns the same instance it was given, after setting the presenter and then the
         * fragment injector.
         */
        private AdInsertActivity injectAdInsertActivity(final AdInsertActivity instance) {
            // A new AdInsertActivityPresenter is built on every call, so injecting the activity
            // twice replaces its presenter rather than sharing one.
            com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity_MembersInjector
                    .injectPresenter(instance, new AdInsertActivityPresenter());
            // Fragments hosted by this activity are injected through this dispatcher, which is how
            // they reach the fragment factories of this subcomponent.
            com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity_MembersInjector
                    .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        private final class AdInsertFragmentSubcomponentFactory
                implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent create(
                    final AdInsertFragment instance) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is built.
                Preconditions.checkNotNull(instance);
                return new AdInsertFragmentSubcomponentImpl(instance);
            }
        }

        private final class NB_BNF_NavigationFragmentSubcomponentFactory
                implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent.Factory {
            @Override
            public NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent create(
                    final NavigationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new NB_BNF_NavigationFragmentSubcomponentImpl(instance);
            }
        }

        private final class FiltersFragmentSubcomponentFactory
                implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent create(final FiltersFragment instance) {
                Preconditions.checkNotNull(instance);
                return new FiltersFragmentSubcomponentImpl(instance);
            }
        }

        private final class UpSellingFragmentSubcomponentFactory
                implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent create(
                    final UpSellingFragment instance) {
                Preconditions.checkNotNull(instance);
                return new UpSellingFragmentSubcomponentImpl(instance);
            }
        }

        private final class AdImagesOldFragmentSubcomponentFactory
                implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent create(
                    final AdImagesOldFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AdImagesOldFragmentSubcomponentImpl(instance);
            }
        }

        private final class NB_BNF_NavigationFragmentSubcomponentImpl
                implements NavigationBinder_BindNavigationFragment$NavigationFragmentSubcomponent {
            /**
             * The fragment is not kept. The same instance is passed again to inject, which does
             * the actual field setting.
             */
            private NB_BNF_NavigationFragmentSubcomponentImpl(final NavigationFragment fragment) {
            }

            @Override
            public void inject(final NavigationFragment fragment) {
                injectNavigationFragment(fragment);
            }

            private NavigationFragment injectNavigationFragment(final NavigationFragment instance) {
                // The view model is fetched only when the fragment is injected, not when its
                // subcomponent is created.
                NavigationFragment_MembersInjector.injectNavigationViewModel(instance,
                        provideHomeNavigationViewModelProvider.get());
                return instance;
            }
        }

        private final class AdImagesFragmentSubcomponentFactory
                implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent.Factory {
            @Override
            public AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent create(
                    final AdImagesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AdImagesFragmentSubcomponentImpl(instance);
            }
        }

        private final class FiltersFragmentSubcomponentImpl
                implements AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent {
            /**
             * As with the other fragment subcomponents, the constructor argument is ignored and
             * nothing is held per fragment.
             */
            private FiltersFragmentSubcomponentImpl(final FiltersFragment fragment) {
            }

            @Override
            public void inject(final FiltersFragment fragment) {
                injectFiltersFragment(fragment);
            }

            private FiltersFragment injectFiltersFragment(final FiltersFragment instance) {
                FiltersFragment_MembersInjector.injectPresenter(instance, provideFiltersPresenterProvider.get());
                return instance;
            }
        }

        private final class AdImagesOldFragmentSubcomponentImpl
                implements AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent {
            private AdImagesOldFragmentSubcomponentImpl(final AdImagesOldFragment fragment) {
            }

            @Override
            public void inject(final AdImagesOldFragment fragment) {
                injectAdImagesOldFragment(fragment);
            }

            private AdImagesOldFragment injectAdImagesOldFragment(final AdImagesOldFragment instance) {
                // A fresh AdImageAdapter is created for each injection and is set before the
                // presenter.
                AdImagesOldFragment_MembersInjector.injectAdImageAdapter(instance, new AdImageAdapter());
                AdImagesOldFragment_MembersInjector.injectPresenter(instance, provideOldAdImagesPresenterProvider.get());
                return instance;
            }
        }

        private final class AdInsertFragmentSubcomponentImpl
                implements AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent {
            private AdInsertFragmentSubcomponentImpl(final AdInsertFragment fragment) {
            }

            @Override
            public void inject(final AdInsertFragment fragment) {
                injectAdInsertFragment(fragment);
            }

            /**
             * Sets the presenter first and then the config repository. Both are taken from the
             * enclosing activity subcomponent.
             */
            private AdInsertFragment injectAdInsertFragment(final AdInsertFragment instance) {
                AdInsertFragment_MembersInjector
                        .injectPresenter(instance, provideAdInsertPresenterProvider.get());
                AdInsertFragment_MembersInjector
                        .injectConfigRepository(instance, getConfigRepository());
                return instance;
            }
        }

        private final class UpSellingFragmentSubcomponentImpl
                implements AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent {
            private UpSellingFragmentSubcomponentImpl(final UpSellingFragment fragment) {
            }

            @Override
            public void inject(final UpSellingFragment fragment) {
                injectUpSellingFragment(fragment);
            }

            private UpSellingFragment injectUpSellingFragment(final UpSellingFragment instance) {
                UpSellingFragment_MembersInjector
                        .injectPresenter(instance, provideUpSellingPresenterProvider.get());
                return instance;
            }
        }

        private final class AdImagesFragmentSubcomponentImpl
                implements AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent {
            private AdImagesFragmentSubcomponentImpl(final AdImagesFragment fragment) {
            }

            @Override
            public void inject(final AdImagesFragment fragment) {
                injectAdImagesFragment(fragment);
            }

            private AdImagesFragment injectAdImagesFragment(final AdImagesFragment instance) {
                AdImagesFragment_MembersInjector
                        .injectPresenter(instance, provideAdImagesPresenterProvider.get());
                return instance;
            }
        }

  }

    /**
     * Builds one activity subcomponent per AdInsertActivity instance passed to create.
     */
    private final class AIAB_BAIA_AdInsertActivitySubcomponentFactory
            implements AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent.Factory {
        @Override
        public AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent create(
                final AdInsertActivity instance) {
            // Rejects a null activity before any module is instantiated.
            Preconditions.checkNotNull(instance);
            // Every create call gets its own new module instances, so no module state is carried
            // over from one activity to the next. The activity itself is passed last.
            return new AIAB_BAIA_AdInsertActivitySubcomponentImpl(new AdInsertActivityModule(),
                    new AdInsertActivitiesModule(), new ProductMapperActivitiesModule(),
                    new NewFiltersActivitiesModule(), new NavigationModule(), instance);
        }
    }

    /**
     * Subcomponent for PostInsertActivity. It exposes its fragment factory only through a provider
     * field.
     */
    private final class PostInsertActivitySubcomponentImpl
            implements AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent {
        /**
         * The fragment subcomponent factory is reached through this provider instead of being
         * built directly.
         */
        private Provider<PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory> postInsertFragmentSubcomponentFactoryProvider;

        private PostInsertActivitySubcomponentImpl(final PostInsertActivity activity) {
            // The activity is handed to initialize during construction, so the subcomponent is
            // already set up by the time the constructor returns.
            initialize(activity);
        }

    /**
     * The map is keyed by Class. It holds the 21 activity factories from the root plus one
     * fragment factory, 22 in total, which matches the expected size. ImmutableMap.Builder.build()
     * throws on a duplicate key, so each class may appear only once. The two AdInsertActivity
     * classes are distinct keys because their packages differ.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(AdDetailActivity.class, adDetailActivitySubcomponentFactoryProvider);
      builder.put(MapViewActivity.class, mapViewActivitySubcomponentFactoryProvider);
      builder.put(
          NotificationCenterActivity.class, notificationCenterActivitySubcomponentFactoryProvider);
      builder.put(EditAccountActivity.class, editAccountActivitySubcomponentFactoryProvider);
      builder.put(MyAdsActivity.class, myAdsActivitySubcomponentFactoryProvider);
      builder.put(AutoFactActivity.class, autoFactActivitySubcomponentFactoryProvider);
      builder.put(InsertingFeeActivity.class, insertingFeeActivitySubcomponentFactoryProvider);
      builder.put(BumpActivity.class, bumpActivitySubcomponentFactoryProvider);
      builder.put(
          ProductPaymentWebPayActivity.class,
          productPaymentWebPayActivitySubcomponentFactoryProvider);
      builder.put(CombosActivity.class, combosActivitySubcomponentFactoryProvider);
      builder.put(LocationActivity.class, locationActivitySubcomponentFactoryProvider);
      builder.put(CategoryActivity.class, categoryActivitySubcomponentFactoryProvider);
      builder.put(PostInsertActivity.class, postInsertActivitySubcomponentFactoryProvider);
      builder.put(AdInsertActivity.class, adInsertActivitySubcomponentFactoryProvider);
      builder.put(EditAdActivity.class, editAdActivitySubcomponentFactoryProvider);
      builder.put(
          com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
          adInsertActivitySubcomponentFactoryProvider2);
      builder.put(SavedAdsActivity.class, savedAdsActivitySubcomponentFactoryProvider);
      builder.put(SavedSearchesActivity.class, savedSearchesActivitySubcomponentFactoryProvider);
      builder.put(RemoteListActivity.class, remoteListActivitySubcomponentFactoryProvider);
      builder.put(AccountActivity.class, accountActivitySubcomponentFactoryProvider);
      builder.put(SignInActivity.class, signInActivitySubcomponentFactoryProvider);
      builder.put(PostInsertFragment.class, postInsertFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * A new map and injector are built on every call, so each PostInsertActivity gets its own
     * instance. The second, name-keyed map is empty, so lookup goes only by Class. A fragment
     * class missing from the map cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Every get() returns a fresh factory, and no factory instance is cached between lookups.
     */
    private void initialize(PostInsertActivity activity) {
      this.postInsertFragmentSubcomponentFactoryProvider =
          new Provider<PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory>() {
            @Override
            public PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory get() {
              return new PostInsertFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(PostInsertActivity activity) {
      injectPostInsertActivity(activity);
    }

    /**
     * The injector is stored on the activity through the shared DIActivity members injector. Its
     * fragments resolve their factories from it, not from the root.
     */
    private PostInsertActivity injectPostInsertActivity(PostInsertActivity activity) {
      DIActivity_MembersInjector.injectSupportFragmentInjector(
          activity, getDispatchingAndroidInjectorOfFragment());
      return activity;
    }

    /**
     * Injection sets nothing on the fragment. The subcomponent exists so the dispatching injector
     * finds a factory for PostInsertFragment instead of failing the lookup.
     */
    private final class PostInsertFragmentSubcomponentImpl
        implements PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent {
      private PostInsertFragmentSubcomponentImpl(PostInsertFragment fragment) {}

      @Override
      public void inject(PostInsertFragment fragment) {}
    }

    private final class PostInsertFragmentSubcomponentFactory
        implements PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent.Factory {
      @Override
      public PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent create(
          PostInsertFragment fragment) {
        // A null fragment fails here with a NullPointerException at creation time, not later
        // during injection.
        Preconditions.checkNotNull(fragment);
        return new PostInsertFragmentSubcomponentImpl(fragment);
      }
    }
    }

  private final class PostInsertActivitySubcomponentFactory
      implements AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent.Factory {
    @Override
    public AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent create(
        PostInsertActivity activity) {
      // A null activity is rejected here with a NullPointerException before any subcomponent state
      // is built.
      Preconditions.checkNotNull(activity);
      return new PostInsertActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for CategoryActivity. It holds the chain from data sources and
   * mappers through cache, repository and use case to CategoryPresenter. Its fragment map exposes
   * CategoryFragment instead of PostInsertFragment, so neither fragment can be injected under the
   * other activity.
   */
  private final class CategoryActivitySubcomponentImpl
      implements MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent {
    private Provider<CacheCategoryDataSource> provideCacheCategoryDataSourceProvider;

    private Provider<CategoryModelToEntity> provideCategoryModelToEntityProvider;

    private Provider<SubCategoryModelToEntity> provideSubCategoryModelToEntityProvider;

    private Provider<RetrofitCategoryDataSource> provideRetrofitCategoryDataSourceProvider;

    /**
     * One of two CategoryCache bindings in this subcomponent; the other is
     * provideCategoryCacheAdInsertProvider. Both have the same type, so only the field used
     * decides which cache a consumer receives.
     */
    private Provider<CategoryCache> provideCategoryCacheFiltersProvider;

    private Provider<FilterValueModelToEntity> provideFilterValueModelToEntityProvider;

    private Provider<CategoryCacheFactory> provideCategoryCacheFactoryProvider;

    private Provider<CategoryDataSourceFactory> provideCategoryDataSourceFactoryProvider;

    private Provider<CategoryRepository> provideCategoryRepositoryProvider;

    private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

    private Provider<CategoryPresenter> provideCategoryPresenterProvider;

    private Provider<CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory>
        categoryFragmentSubcomponentFactoryProvider;

    /**
     * Second CategoryCache binding, held apart from provideCategoryCacheFiltersProvider.
     */
    private Provider<CategoryCache> provideCategoryCacheAdInsertProvider;

    /**
     * The four modules and the activity are passed to initialize() in the order shown. module
     * through module3 map to CategoryActivityModule, CategoryActivitiesModule,
     * CategoryCacheActivitiesModule and CategoryMappersModule.
     */
    private CategoryActivitySubcomponentImpl(
        CategoryActivityModule module,
        CategoryActivitiesModule module1,
        CategoryCacheActivitiesModule module2,
        CategoryMappersModule module3,
        CategoryActivity activity) {
      initialize(module, module1, module2, module3, activity);
    }

    /**
     * The same 21 activity entries as the PostInsertActivity map, plus CategoryFragment, for 22
     * entries. An activity added to the root must be added to both maps, or fragments under the
     * activity left out will not see it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(AdDetailActivity.class, adDetailActivitySubcomponentFactoryProvider);
      builder.put(MapViewActivity.class, mapViewActivitySubcomponentFactoryProvider);
      builder.put(
          NotificationCenterActivity.class, notificationCenterActivitySubcomponentFactoryProvider);
      builder.put(EditAccountActivity.class, editAccountActivitySubcomponentFactoryProvider);
      builder.put(MyAdsActivity.class, myAdsActivitySubcomponentFactoryProvider);
      builder.put(AutoFactActivity.class, autoFactActivitySubcomponentFactoryProvider);
      builder.put(InsertingFeeActivity.class, insertingFeeActivitySubcomponentFactoryProvider);
      builder.put(BumpActivity.class, bumpActivitySubcomponentFactoryProvider);
      builder.put(
          ProductPaymentWebPayActivity.class,
          productPaymentWebPayActivitySubcomponentFactoryProvider);
      builder.put(CombosActivity.class, combosActivitySubcomponentFactoryProvider);
      builder.put(LocationActivity.class, locationActivitySubcomponentFactoryProvider);
      builder.put(CategoryActivity.class, categoryActivitySubcomponentFactoryProvider);
      builder.put(PostInsertActivity.class, postInsertActivitySubcomponentFactoryProvider);
      builder.put(AdInsertActivity.class, adInsertActivitySubcomponentFactoryProvider);
      builder.put(EditAdActivity.class, editAdActivitySubcomponentFactoryProvider);
      builder.put(
          com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
          adInsertActivitySubcomponentFactoryProvider2);
      builder.put(SavedAdsActivity.class, savedAdsActivitySubcomponentFactoryProvider);
      builder.put(SavedSearchesActivity.class, savedSearchesActivitySubcomponentFactoryProvider);
      builder.put(RemoteListActivity.class, remoteListActivitySubcomponentFactoryProvider);
      builder.put(AccountActivity.class, accountActivitySubcomponentFactoryProvider);
      builder.put(SignInActivity.class, signInActivitySubcomponentFactoryProvider);
      // categoryFragmentSubcomponentFactoryProvider must already be set when this runs. A null
      // value makes put() throw.
      builder.put(CategoryFragment.class, categoryFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Like the PostInsertActivity version, this builds a new map and injector on every call. Only
     * CategoryFragment is injectable as a fragment under this activity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

        /**
         * Wires the category graph in dependency order. Each create call captures the provider
         * field as it stands at that moment, so a provider must be assigned before any line that
         * passes it on, or the dependent factory holds null.
         */
        private void initialize(
                final CategoryActivityModule categoryActivityModule,
                final CategoryActivitiesModule categoryActivitiesModule,
                final CategoryCacheActivitiesModule categoryCacheActivitiesModule,
                final CategoryMappersModule categoryMappersModule,
                final CategoryActivity categoryActivityParam) {
            // Every get() returns a new factory, since this provider is not memoized. The factory
            // holds no state of its own.
            this.categoryFragmentSubcomponentFactoryProvider = new Provider<CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory>() {

                public CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory get() {
                    return new CategoryFragmentSubcomponentFactory();
                }
            };

            // DoubleCheck memoizes lazily, so each provider wrapped this way yields one instance
            // per CategoryActivitySubcomponentImpl, that is, per injected activity. Nothing here
            // is shared across activities.
            this.provideCategoryCacheAdInsertProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCategoryCacheAdInsertFactory
                            .create(categoryCacheActivitiesModule));

            this.provideCategoryCacheFiltersProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCategoryCacheFiltersFactory
                            .create(categoryCacheActivitiesModule));

            // The cache factory gets the same memoized ad-insert and filters caches that any other
            // holder of those providers would see.
            this.provideCategoryCacheFactoryProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCategoryCacheFactoryFactory
                            .create(categoryCacheActivitiesModule, provideCategoryCacheAdInsertProvider,
                                    provideCategoryCacheFiltersProvider));

            this.provideRetrofitCategoryDataSourceProvider =
                    DoubleCheck.provider(CategoryActivitiesModule_ProvideRetrofitCategoryDataSourceFactory
                            .create(categoryActivitiesModule, provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider,
                                    provideCategoryCacheFactoryProvider));

            this.provideCacheCategoryDataSourceProvider =
                    DoubleCheck.provider(CategoryCacheActivitiesModule_ProvideCacheCategoryDataSourceFactory
                            .create(categoryCacheActivitiesModule, provideCategoryCacheFactoryProvider));

            // The retrofit source, the cache source and this factory all receive the same memoized
            // cache factory, so they work on one cache pair.
            this.provideCategoryDataSourceFactoryProvider =
                    DoubleCheck.provider(CategoryActivitiesModule_ProvideCategoryDataSourceFactoryFactory
                            .create(categoryActivitiesModule, provideRetrofitCategoryDataSourceProvider,
                                    provideCacheCategoryDataSourceProvider, provideCategoryCacheFactoryProvider));

            // This mapper is built before the two mappers below, because both take it. They end up
            // sharing one FilterValueModelToEntity instance.
            this.provideFilterValueModelToEntityProvider =
                    DoubleCheck.provider(CategoryMappersModule_ProvideFilterValueModelToEntityFactory
                            .create(categoryMappersModule));

            this.provideSubCategoryModelToEntityProvider =
                    DoubleCheck.provider(CategoryMappersModule_ProvideSubCategoryModelToEntityFactory
                            .create(categoryMappersModule, provideFilterValueModelToEntityProvider));

            this.provideCategoryModelToEntityProvider =
                    DoubleCheck.provider(CategoryMappersModule_ProvideCategoryModelToEntityFactory
                            .create(categoryMappersModule, provideSubCategoryModelToEntityProvider,
                                    provideFilterValueModelToEntityProvider));

            this.provideCategoryRepositoryProvider =
                    DoubleCheck.provider(CategoryActivitiesModule_ProvideCategoryRepositoryFactory
                            .create(categoryActivitiesModule, provideCategoryDataSourceFactoryProvider,
                                    provideCategoryModelToEntityProvider));

            // This provider is not memoized, so every get() builds a new use case. In practice it
            // is called once, because the presenter provider below is memoized.
            this.getCategoriesUseCaseProvider =
                    GetCategoriesUseCase_Factory
                            .create(providePostExecutionThread$NextgenAndroidApp_releaseProvider,
                                    provideThreadExecutor$NextgenAndroidApp_releaseProvider,
                                    provideCategoryRepositoryProvider);

            this.provideCategoryPresenterProvider =
                    DoubleCheck.provider(CategoryActivityModule_ProvideCategoryPresenterFactory
                            .create(categoryActivityModule, getCategoriesUseCaseProvider));
        }

        public void inject(CategoryActivity activity) {
            injectCategoryActivity(activity);
        }

        /**
         * Only the support fragment injector is set on the activity. The presenter reaches the
         * fragment through CategoryFragmentSubcomponentImpl, not through the activity.
         */
        private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
            CategoryActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());

            return instance;
        }

        /**
         * Builds one fragment subcomponent per create call. That subcomponent resolves its
         * dependencies from the enclosing activity graph.
         */
        private final class CategoryFragmentSubcomponentFactory
                implements CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent.Factory {
            private CategoryFragmentSubcomponentFactory() {
            }

            public CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent create(CategoryFragment fragment) {
                // A null fragment fails here with a NullPointerException before any subcomponent
                // is built.
                Preconditions.checkNotNull(fragment);
                return new CategoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class CategoryFragmentSubcomponentImpl
                implements CategoryBinder_BindCategoryFragment.CategoryFragmentSubcomponent {
            private CategoryFragmentSubcomponentImpl(CategoryFragment categoryFragmentParam) {
            }

            public void inject(CategoryFragment fragment) {
                injectCategoryFragment(fragment);
            }

            private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
                // Reads the enclosing activity subcomponent's memoized presenter. Every fragment
                // injected under the same activity receives the same CategoryPresenter instance.
                CategoryFragment_MembersInjector.injectPresenter(instance, provideCategoryPresenterProvider.get());
                return instance;
            }
        }
  }

    /**
     * Entry point for building a CategoryActivity graph. Every call to create yields an
     * independent graph with its own caches, repository and presenter.
     */
    private final class CategoryActivitySubcomponentFactory
            implements MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.Factory {
        private CategoryActivitySubcomponentFactory() {
        }

        public MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent create(CategoryActivity activity) {
            // A null activity is rejected before any module is created.
            Preconditions.checkNotNull(activity);
            // Fresh module instances are made for every activity, so no module state carries over
            // from one activity's graph to the next.
            return new CategoryActivitySubcomponentImpl(new CategoryActivityModule(), new CategoryActivitiesModule(),
                    new CategoryCacheActivitiesModule(), new CategoryMappersModule(), activity);
        }
    }

    /**
     * Per-activity graph for LocationActivity. Its provider fields are filled by initialize,
     * called from the constructor.
     */
    private final class LocationActivitySubcomponentImpl
            implements MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent {
        private Provider<LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory>
                locationFragmentSubcomponentFactoryProvider;

        private Provider<LocationPresenter> provideLocationPresenterProvider;

        private Provider<LocationCache> provideLocationCacheProvider;

        private Provider<RetrofitLocationDataSource> provideRetrofitLocationDataSourceProvider;

        private Provider<CacheLocationDataSource> provideCacheLocationDataSourceProvider;

        private Provider<LocationDataSourceFactory> provideLocationDataSourceFactoryProvider;

        private Provider<RegionModelToEntity> provideRegionModelToEntityProvider;

        private Provider<CommuneModelToEntity> provideCommuneModelToEntityProvider;

        private Provider<CountryModelToEntity> provideCountryModelToEntityProvider;

        private Provider<LocationRepository> provideLocationRepositoryProvider;

        private Provider<GetLocationsUseCase> provideGetLocationListProvider;

        /**
         * All wiring is delegated to initialize, so the provider fields are set before the
         * instance can be used for injection.
         */
        private LocationActivitySubcomponentImpl(
                final LocationActivityModule locationActivityModule,
                final LocationActivitiesModule locationActivitiesModule,
                final LocationMappersModule locationMappersModule,
                final LocationActivity locationActivityParam) {
            initialize(locationActivityModule, locationActivitiesModule, locationMappersModule, locationActivityParam);
        }

    /**
     * The map is rebuilt on every call. This method is called once for each activity injection
     * through getDispatchingAndroidInjectorOfFragment().
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-factory table the dispatching injector searches. The expected size of
      // 22 matches the entries: 21 activity classes plus LocationFragment. Two keys are both named
      // AdInsertActivity but live in different packages, so the legacy one is written fully
      // qualified. ImmutableMap's build() throws on a duplicate key, so one class cannot be bound
      // twice. The raw Provider casts are needed because each field's declared generic type
      // differs from Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(LocationFragment.class, (Provider) locationFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // No string-keyed injectors exist, so the second map is empty. A fragment class that is not
      // a key in the class map has no factory, and the dispatching injector cannot inject it.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocationActivityModule locationActivityModuleParam,
        final LocationActivitiesModule locationActivitiesModuleParam,
        final LocationMappersModule locationMappersModuleParam,
        final LocationActivity activity) {
      // Each get() returns a new factory. The factory holds no state of its own and only reaches
      // back to this subcomponent's providers.
      this.locationFragmentSubcomponentFactoryProvider = new Provider<LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory>() {
        @Override
        public LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory get() {
          return new LocationFragmentSubcomponentFactory();
        }
      };
      // The order of these assignments matters. Each create() call takes the provider object held
      // in a field at that moment, so a provider must be assigned before any line that uses it.
      // Moving a line above the one it depends on would pass null into create(). DoubleCheck
      // caches one instance for this subcomponent, so every LocationActivity gets one shared
      // LocationCache.
      this.provideLocationCacheProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideLocationCacheFactory.create(locationActivitiesModuleParam));
      this.provideRetrofitLocationDataSourceProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideRetrofitLocationDataSourceFactory.create(locationActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider, provideLocationCacheProvider));
      this.provideCacheLocationDataSourceProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideCacheLocationDataSourceFactory.create(locationActivitiesModuleParam, provideLocationCacheProvider));
      // The retrofit source, the cache source and this factory all receive the same cached
      // LocationCache, so network results and cache reads use one store.
      this.provideLocationDataSourceFactoryProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideLocationDataSourceFactoryFactory.create(locationActivitiesModuleParam, provideRetrofitLocationDataSourceProvider, provideCacheLocationDataSourceProvider, provideLocationCacheProvider));
      this.provideCommuneModelToEntityProvider = DoubleCheck.provider(LocationMappersModule_ProvideCommuneModelToEntityFactory.create(locationMappersModuleParam));
      this.provideRegionModelToEntityProvider = DoubleCheck.provider(LocationMappersModule_ProvideRegionModelToEntityFactory.create(locationMappersModuleParam, provideCommuneModelToEntityProvider));
      this.provideCountryModelToEntityProvider = DoubleCheck.provider(LocationMappersModule_ProvideCountryModelToEntityFactory.create(locationMappersModuleParam, provideRegionModelToEntityProvider));
      this.provideLocationRepositoryProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideLocationRepositoryFactory.create(locationActivitiesModuleParam, provideLocationDataSourceFactoryProvider, provideCountryModelToEntityProvider));
      this.provideGetLocationListProvider = DoubleCheck.provider(LocationActivitiesModule_ProvideGetLocationListFactory.create(locationActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideLocationRepositoryProvider));
      this.provideLocationPresenterProvider = DoubleCheck.provider(LocationActivityModule_ProvideLocationPresenterFactory.create(locationActivityModuleParam, provideGetLocationListProvider));
    }

    private LocationActivity injectLocationActivity(LocationActivity instance) {
      // The activity receives only the fragment injector. The presenter reaches the screen through
      // LocationFragment injection, not through the activity.
      LocationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(LocationActivity activity) {
      injectLocationActivity(activity);
    }

    /**
     * Child of the activity subcomponent. Its only dependency is the parent's presenter provider,
     * reached through LocationActivitySubcomponentImpl.this.
     */
    private final class LocationFragmentSubcomponentImpl implements LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent {
      private LocationFragmentSubcomponentImpl(LocationFragment fragment) {


      }

      private LocationFragment injectLocationFragment(LocationFragment instance) {
        // The presenter comes from the activity-scoped DoubleCheck provider. Every
        // LocationFragment injected under the same LocationActivity therefore receives the same
        // LocationPresenter instance.
        LocationFragment_MembersInjector.injectPresenter(instance, (LocationPresenter)LocationActivitySubcomponentImpl.this.provideLocationPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(LocationFragment fragment) {
        injectLocationFragment(fragment);
      }
    }

    /**
     * Creates the fragment subcomponent that the dispatching injector finds under
     * LocationFragment.class in the class map.
     */
    private final class LocationFragmentSubcomponentFactory implements LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.Factory {
      @Override
      public LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent create(LocationFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException on a null fragment, before any
        // subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new LocationFragmentSubcomponentImpl(fragment);
      }
    }
    }

  /**
   * Creates the LocationActivity subcomponent that the activity map holds under
   * LocationActivity.class.
   */
  private final class LocationActivitySubcomponentFactory implements MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent create(LocationActivity activity) {
      // A null activity fails here with NullPointerException, before any module or provider is
      // constructed.
      Preconditions.checkNotNull(activity);
      // New module instances are created for each activity. This gives each LocationActivity its
      // own cache, repository and presenter, with nothing shared across activity instances.
      return new LocationActivitySubcomponentImpl(new LocationActivityModule(), new LocationActivitiesModule(), new LocationMappersModule(), activity);
    }
  }

  /**
   * Subcomponent for CombosActivity. It holds the combo product list, presenter and combos
   * fragment factory providers for one activity instance.
   */
  private final class CombosActivitySubcomponentImpl implements MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent {
    private Provider<GetComboProductList> getComboProductListProvider;

    private Provider<CombosPresenter> bindCombosPresenterProvider;

    private Provider<CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory> combosFragmentSubcomponentFactoryProvider;

    /**
     * The module is passed in along with the activity, matching how the location subcomponent
     * receives its modules from its factory.
     */
    private CombosActivitySubcomponentImpl(CombosActivivityModule combosActivivityModuleParam,
        CombosActivity activity) {


      initialize(combosActivivityModuleParam, activity);

    }

        /**
         * Class-keyed table used to pick an injector factory for a fragment. It holds the 21 root
         * activity entries plus CombosFragment, so 22 entries in all.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The expected size of 22 matches the puts below. Adding or removing a binding without
            // changing it only affects presizing, not correctness. ImmutableMap.Builder.build
            // rejects duplicate keys and put rejects null values, so each class may appear once
            // and each provider must already be set.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
            builder.put(AdDetailActivity.class, DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider);
            builder.put(MapViewActivity.class, DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider);
            builder.put(NotificationCenterActivity.class,
                    DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider);
            builder.put(EditAccountActivity.class,
                    DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider);
            builder.put(MyAdsActivity.class, DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider);
            builder.put(AutoFactActivity.class, DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider);
            builder.put(InsertingFeeActivity.class,
                    DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider);
            builder.put(BumpActivity.class, DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider);
            builder.put(ProductPaymentWebPayActivity.class,
                    DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider);
            builder.put(CombosActivity.class, DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider);
            builder.put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider);
            builder.put(CategoryActivity.class, DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider);
            builder.put(PostInsertActivity.class, DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider);
            builder.put(AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider);
            builder.put(EditAdActivity.class, DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider);
            // This legacy AdInsertActivity is a different class from the one on the line above, so
            // the two keys do not collide.
            builder.put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
                    DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2);
            builder.put(SavedAdsActivity.class, DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider);
            builder.put(SavedSearchesActivity.class,
                    DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider);
            builder.put(RemoteListActivity.class, DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider);
            builder.put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider);
            builder.put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider);
            // This is the only entry local to this scope. The other entries are shared with the
            // root component.
            builder.put(CombosFragment.class, combosFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * A new map and a new dispatcher are built on every call, so each activity injection gets
         * its own dispatcher over the same providers.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second argument is the string-keyed map, which is empty here. Lookup therefore
            // relies only on the class keys above. Injecting a fragment whose class has no entry
            // makes the dispatcher throw IllegalArgumentException.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.of());
        }

        /**
         * Must run before the first fragment injection. injectCombosFragment reads
         * bindCombosPresenterProvider, and the map reads
         * combosFragmentSubcomponentFactoryProvider.
         */
        private void initialize(CombosActivivityModule module, CombosActivity activity) {
            // Each get() returns a new factory. The factory holds no state of its own and reaches
            // the presenter through the enclosing subcomponent.
            combosFragmentSubcomponentFactoryProvider = new Provider<CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory>() {
                @Override
                public CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory get() {
                    return new CombosFragmentSubcomponentFactory();
                }
            };
            // DoubleCheck caches the first presenter, so all CombosFragments injected through this
            // subcomponent share one CombosPresenter. GetComboProductList_Factory is unscoped, but
            // it is called only once, when that first presenter is created.
            // getComboProductListProvider is assigned inline so the field and the presenter use
            // the same provider.
            bindCombosPresenterProvider = DoubleCheck.provider(CombosActivivityModule_BindCombosPresenterFactory.create(module,
                    getComboProductListProvider = GetComboProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider,
                    DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider,
                    DaggerAppComponent.this.provideProductRepositoryProvider)));
        }

        @Override
        public void inject(CombosActivity activity) {
            injectCombosActivity(activity);
        }

        /**
         * Sets only the fragment injector on the activity. The activity gets no presenter
         * directly; fragments obtain it through this injector.
         */
        private CombosActivity injectCombosActivity(CombosActivity activity) {
            // The injector is built at injection time, so the providers it reads must already be
            // assigned at this point.
            CombosActivity_MembersInjector.injectSupportFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment());
            return activity;
        }

        /**
         * Creates the per-fragment subcomponent. A null fragment throws NullPointerException from
         * the check below.
         */
        private final class CombosFragmentSubcomponentFactory
                implements CombosBinder_BindCombosFragment.CombosFragmentSubcomponent.Factory {
            @Override
            public CombosBinder_BindCombosFragment.CombosFragmentSubcomponent create(CombosFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CombosFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Holds no per-fragment state, and the fragment passed to the constructor is not kept.
         * Everything it injects comes from the enclosing activity subcomponent.
         */
        private final class CombosFragmentSubcomponentImpl
                implements CombosBinder_BindCombosFragment.CombosFragmentSubcomponent {
            private CombosFragmentSubcomponentImpl(CombosFragment fragment) {}

            @Override
            public void inject(CombosFragment fragment) {
                injectCombosFragment(fragment);
            }

            /**
             * Calling get() on the DoubleCheck provider creates the shared presenter on first use
             * and returns the cached one afterwards.
             */
            private CombosFragment injectCombosFragment(CombosFragment fragment) {
                CombosFragment_MembersInjector.injectPresenter(fragment,
                        (CombosPresenter) CombosActivitySubcomponentImpl.this.bindCombosPresenterProvider.get());
                return fragment;
            }
        }
  }

    /**
     * Builds a fresh Combos subcomponent for each CombosActivity, always with a new
     * CombosActivivityModule, so no module state is shared between activities.
     */
    private final class CombosActivitySubcomponentFactory
            implements MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.Factory {
        @Override
        public MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent create(CombosActivity activity) {
            // A null activity fails here with NullPointerException rather than later inside
            // injection.
            Preconditions.checkNotNull(activity);
            return new CombosActivitySubcomponentImpl(new CombosActivivityModule(), activity);
        }
    }

    /**
     * Per-activity scope for ProductPaymentWebPayActivity. It plays the same role as the Combos
     * scope, but for WebpayPaymentFragment and its payment use cases.
     */
    private final class ProductPaymentWebPayActivitySubcomponentImpl
            implements MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent {
        private Provider<GetWebpayPaymentDetail> getWebpayPaymentDetailProvider;
        private Provider<PostWebpayPayment> postWebpayPaymentProvider;
        private Provider<WebpayPaymentPresenter> provideWebPaymentPresenterProvider;
        private Provider<WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory> webpayPaymentFragmentSubcomponentFactoryProvider;

        /**
         * initialize runs in the constructor, so the providers used by the map are in place before
         * any fragment injection.
         */
        private ProductPaymentWebPayActivitySubcomponentImpl(ProductPaymentWebPayActivityModule module,
                ProductPaymentWebPayActivity activity) {
            initialize(module, activity);
        }

        /**
         * Same 21 root activity entries as the Combos scope, plus WebpayPaymentFragment, so the
         * expected size is again 22. build() throws on a duplicate class key. A null
         * webpayPaymentFragmentSubcomponentFactoryProvider would fail at put, because ImmutableMap
         * rejects null values.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
            builder.put(AdDetailActivity.class, DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider);
            builder.put(MapViewActivity.class, DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider);
            builder.put(NotificationCenterActivity.class,
                    DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider);
            builder.put(EditAccountActivity.class,
                    DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider);
            builder.put(MyAdsActivity.class, DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider);
            builder.put(AutoFactActivity.class, DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider);
            builder.put(InsertingFeeActivity.class,
                    DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider);
            builder.put(BumpActivity.class, DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider);
            builder.put(ProductPaymentWebPayActivity.class,
                    DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider);
            builder.put(CombosActivity.class, DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider);
            builder.put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider);
            builder.put(CategoryActivity.class, DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider);
            builder.put(PostInsertActivity.class, DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider);
            builder.put(AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider);
            builder.put(EditAdActivity.class, DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider);
            builder.put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
                    DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2);
            builder.put(SavedAdsActivity.class, DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider);
            builder.put(SavedSearchesActivity.class,
                    DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider);
            builder.put(RemoteListActivity.class, DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider);
            builder.put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider);
            builder.put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider);
            // Only fragment class this scope can inject. Any other fragment class under this
            // activity has no entry and is rejected by the dispatcher.
            builder.put(WebpayPaymentFragment.class, webpayPaymentFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * Same contract as in the Combos scope: a fresh dispatcher on each call, and an empty
         * string-keyed map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.of());
        }

    private void initialize(
        final ProductPaymentWebPayActivityModule productPaymentWebPayActivityModuleParam,
        final ProductPaymentWebPayActivity activityParam) {

      // Each `get()` returns a new factory. Because the factory is an inner class, the
      // subcomponents it builds read this activity subcomponent's presenter provider.
      this.webpayPaymentFragmentSubcomponentFactoryProvider = new Provider<WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory>() {
          @Override
          public WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory get() {

            return new WebpayPaymentFragmentSubcomponentFactory();
          }
        };

      // Unscoped, so each `get()` builds a new `PostWebpayPayment`. In practice it is built once,
      // by the double-checked presenter provider. The arguments must follow the factory's `create`
      // order: repository, post-execution thread, thread executor.
      this.postWebpayPaymentProvider = PostWebpayPayment_Factory.create(DaggerAppComponent.this.provideProductRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);

      // Same argument order as the line above. `GetBumpProductList` below takes the same three
      // providers in a different order, so an order copied from here would not match that factory.
      this.getWebpayPaymentDetailProvider = GetWebpayPaymentDetail_Factory.create(DaggerAppComponent.this.provideProductRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider);

      // `DoubleCheck` makes the presenter a lazy, thread-safe single instance for this activity
      // subcomponent. It is built on the first `get()` and then reused by every fragment injected
      // through it. This line must run after the two use-case providers above, because it reads
      // those fields when it runs.
      this.provideWebPaymentPresenterProvider = DoubleCheck.provider(ProductPaymentWebPayActivityModule_ProvideWebPaymentPresenterFactory.create(productPaymentWebPayActivityModuleParam, postWebpayPaymentProvider, getWebpayPaymentDetailProvider));
    }

    @Override
    public void inject(ProductPaymentWebPayActivity activity) {
      injectProductPaymentWebPayActivity(activity);
    }

    private ProductPaymentWebPayActivity injectProductPaymentWebPayActivity(
        ProductPaymentWebPayActivity instance) {
      ProductPaymentWebPayActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class WebpayPaymentFragmentSubcomponentFactory implements WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent.Factory {
      @Override
      public WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent create(
          WebpayPaymentFragment fragment) {
        // Rejects a null fragment before building the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new WebpayPaymentFragmentSubcomponentImpl(fragment);
      }
    }

    private final class WebpayPaymentFragmentSubcomponentImpl implements WebpayPaymentBinder_BindWebpayPaymentFragment.WebpayPaymentFragmentSubcomponent {
      /**
       * Keeps no per-fragment state. Everything this subcomponent injects comes from the enclosing
       * activity subcomponent.
       */
      private WebpayPaymentFragmentSubcomponentImpl(WebpayPaymentFragment fragmentParam) {

      }


      @Override
      public void inject(WebpayPaymentFragment fragment) {
        injectWebpayPaymentFragment(fragment);
      }

      private WebpayPaymentFragment injectWebpayPaymentFragment(WebpayPaymentFragment instance) {
        // Every `WebpayPaymentFragment` injected through the same activity subcomponent gets the
        // same presenter instance, because the provider is double-checked.
        WebpayPaymentFragment_MembersInjector.injectPresenter(instance, provideWebPaymentPresenterProvider.get());
        return instance;
      }
    }
    }

  private final class ProductPaymentWebPayActivitySubcomponentFactory implements MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindProductPaymentWebPayActivity.ProductPaymentWebPayActivitySubcomponent create(
        ProductPaymentWebPayActivity activity) {
      // Fails fast with `NullPointerException` on a null activity, before any module or
      // subcomponent is created.
      Preconditions.checkNotNull(activity);
      // Each activity instance gets a fresh module, and therefore its own scoped presenter.
      // Nothing is carried over between activity instances.
      return new ProductPaymentWebPayActivitySubcomponentImpl(new ProductPaymentWebPayActivityModule(), activity);
    }
  }

  private final class BumpActivitySubcomponentFactory implements MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent create(
        BumpActivity activity) {
      // Same rule as the payment factory: a null activity is rejected, and each call creates a new
      // module and a new subcomponent.
      Preconditions.checkNotNull(activity);
      return new BumpActivitySubcomponentImpl(new BumpActivityModule(), activity);
    }
  }

  /**
   * Scope for one `BumpActivity`. It owns the bump presenter and the class map used to inject its
   * fragments.
   */
  private final class BumpActivitySubcomponentImpl implements MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent {
    private Provider<BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory> bumpFragmentSubcomponentFactoryProvider;

    private Provider<BumpPresenter> bindBumpPresenterProvider;

    private Provider<GetBumpProductList> getBumpProductListProvider;

    private BumpActivitySubcomponentImpl(BumpActivityModule bumpActivityModuleParam,
        BumpActivity activityParam) {

      // All providers are wired in the constructor, so they are in place before `inject` or the
      // fragment map can read them.
      initialize(bumpActivityModuleParam, activityParam);

    }

    private void initialize(final BumpActivityModule bumpActivityModuleParam,
        final BumpActivity activityParam) {

      // A new factory on each `get()`. Its subcomponents resolve the presenter through this
      // enclosing `BumpActivitySubcomponentImpl`.
      this.bumpFragmentSubcomponentFactoryProvider = new Provider<BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory>() {
          @Override
          public BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory get() {

            return new BumpFragmentSubcomponentFactory();
          }
        };

      // Argument order is post-execution thread, thread executor, repository, matching
      // `GetBumpProductList_Factory.create`. This must be set before `bindBumpPresenterProvider`,
      // which receives this field's current value.
      this.getBumpProductListProvider = GetBumpProductList_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);

      // One `BumpPresenter` per activity subcomponent, created lazily on first `get()` and shared
      // by every `BumpFragment` injected through it.
      this.bindBumpPresenterProvider = DoubleCheck.provider(BumpActivityModule_BindBumpPresenterFactory.create(bumpActivityModuleParam, getBumpProductListProvider));
    }

    @Override
    public void inject(BumpActivity activity) {
      injectBumpActivity(activity);
    }

    private BumpActivity injectBumpActivity(BumpActivity instance) {
      // Gives the activity a fragment injector built from the class map below. Fragments of a
      // class that is not in that map cannot be injected through it.
      BumpActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each activity or fragment class to the provider of its subcomponent factory. Keys are
      // matched by exact class, so `AdInsertActivity` and
      // `com.oblera.scm.nextgenapp.activities.AdInsertActivity` are separate entries, each with
      // its own factory. The expected size of 22 matches the number of `put` calls. `ImmutableMap`
      // throws at `build()` if a key is added twice. The raw `(Provider)` casts are needed because
      // a provider of a specific factory type is not a generic subtype of
      // `Provider<AndroidInjector.Factory<?>>`.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider).put(BumpFragment.class, (Provider) bumpFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new injector and a new class map on every call, so the provider fields must
      // already be set by `initialize`. The map keyed by class name is always empty here, so
      // lookup relies only on the class map.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private final class BumpFragmentSubcomponentFactory implements BumpBinder_BindBumpFragment.BumpFragmentSubcomponent.Factory {
      @Override
      public BumpBinder_BindBumpFragment.BumpFragmentSubcomponent create(BumpFragment fragment) {
        // Rejects a null fragment before building the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new BumpFragmentSubcomponentImpl(fragment);
      }
    }

    private final class BumpFragmentSubcomponentImpl implements BumpBinder_BindBumpFragment.BumpFragmentSubcomponent {
      /**
       * Keeps no per-fragment state. The presenter comes from the enclosing
       * `BumpActivitySubcomponentImpl`.
       */
      private BumpFragmentSubcomponentImpl(BumpFragment fragmentParam) {

      }


      @Override
      public void inject(BumpFragment fragment) {
        injectBumpFragment(fragment);
      }

      private BumpFragment injectBumpFragment(BumpFragment instance) {
        // All `BumpFragment` instances under this activity subcomponent receive the same presenter
        // instance.
        BumpFragment_MembersInjector.injectPresenter(instance, bindBumpPresenterProvider.get());
        return instance;
      }
    }
  }

  private final class InsertingFeeActivitySubcomponentImpl implements MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent {
    private Provider<GetInsertingFeeProduct> getInsertingFeeProductProvider;
    private Provider<InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory> insertingFeeFragmentSubcomponentFactoryProvider;

    private Provider<InsertingFeePresenter> provideInsertingFeePresenterProvider;

    private InsertingFeeActivitySubcomponentImpl(InsertingFeeActivityModule insertingFeeActivityModuleParam, InsertingFeeActivity insertingFeeActivityParam) {
      initialize(insertingFeeActivityModuleParam, insertingFeeActivityParam);
    }

    // Injector factories for every activity plus this activity's fragment.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Guava's ImmutableMap rejects null values, so every outer provider field must be assigned
      // before any activity is injected, or build() throws NullPointerException. build() also
      // throws on a duplicate key. The two AdInsertActivity classes come from different packages,
      // so they are distinct keys. The size hint 22 is 21 activity factories plus one fragment
      // factory. Adding entries past the hint still works. The raw (Provider) casts are needed
      // because each field has its own factory type, not AndroidInjector.Factory<?>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(InsertingFeeFragment.class, (Provider) insertingFeeFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // Lookups are by class only, so the String-keyed map is empty. The class map is rebuilt on
      // every call, which happens once per activity injection.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The fragment factory provider is set before the presenter chain. The presenter depends only
     * on the use-case provider and the module.
     */
    private void initialize(final InsertingFeeActivityModule insertingFeeActivityModuleParam,
        final InsertingFeeActivity insertingFeeActivityParam) {
      // Each get() returns a new fragment factory. The factory holds nothing but its link to this
      // activity subcomponent, so every copy reaches the same cached presenter.
      this.insertingFeeFragmentSubcomponentFactoryProvider = new Provider<InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory>() {
        @Override
        public InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory get(
            ) {
          return new InsertingFeeFragmentSubcomponentFactory();
        }
      };
      this.getInsertingFeeProductProvider = GetInsertingFeeProduct_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      // DoubleCheck caches the first presenter built, so every InsertingFeeFragment injected
      // through this subcomponent gets the same InsertingFeePresenter. Without the wrapper, each
      // fragment injection would build a new presenter and GetInsertingFeeProduct.
      this.provideInsertingFeePresenterProvider = DoubleCheck.provider(InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory.create(insertingFeeActivityModuleParam, getInsertingFeeProductProvider));
    }

    @Override
    public void inject(InsertingFeeActivity insertingFeeActivity) {
      injectInsertingFeeActivity(insertingFeeActivity);
    }

    /**
     * Only the fragment injector is injected into the activity. The presenter is not injected
     * here; it reaches fragments instead.
     */
    private InsertingFeeActivity injectInsertingFeeActivity(
        InsertingFeeActivity insertingFeeActivity) {
      // The dispatching injector handed to the activity is what later resolves
      // InsertingFeeFragment to its subcomponent factory.
      InsertingFeeActivity_MembersInjector.injectSupportFragmentInjector(insertingFeeActivity, getDispatchingAndroidInjectorOfFragment());
      return insertingFeeActivity;
    }

    /**
     * Creates one fragment subcomponent per create() call. All of them share the enclosing
     * activity subcomponent.
     */
    private final class InsertingFeeFragmentSubcomponentFactory implements InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent.Factory {
      @Override
      public InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent create(
          InsertingFeeFragment insertingFeeFragment) {
        // A null fragment fails here with NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(insertingFeeFragment);
        return new InsertingFeeFragmentSubcomponentImpl(insertingFeeFragment);
      }
    }

    /**
     * Holds no state of its own. The presenter comes from the enclosing activity subcomponent.
     */
    private final class InsertingFeeFragmentSubcomponentImpl implements InsertingFeeBinder_BindInsertingFeeFragment.InsertingFeeFragmentSubcomponent {
      private InsertingFeeFragmentSubcomponentImpl(InsertingFeeFragment insertingFeeFragmentParam) {
      }

      @Override
      public void inject(InsertingFeeFragment insertingFeeFragment) {
        injectInsertingFeeFragment(insertingFeeFragment);
      }

      private InsertingFeeFragment injectInsertingFeeFragment(
          InsertingFeeFragment insertingFeeFragment) {
        // This reads the activity-level cached provider. The first fragment injected triggers
        // presenter creation, and later fragments in the same activity reuse that instance.
        InsertingFeeFragment_MembersInjector.injectPresenter(insertingFeeFragment, InsertingFeeActivitySubcomponentImpl.this.provideInsertingFeePresenterProvider.get());
        return insertingFeeFragment;
      }
    }

  }

  /**
   * There is one instance per AutoFactActivity. Its only binding is the factory for
   * AutoFactFragment.
   */
  private final class AutoFactActivitySubcomponentImpl implements MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent {
    private Provider<AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory> autoFactFragmentSubcomponentFactoryProvider;

    private AutoFactActivitySubcomponentImpl(AutoFactActivity autoFactActivityParam) {
      initialize(autoFactActivityParam);
    }

    // Injector factories for every activity plus this activity's fragment.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // This must list the same 21 activity entries as the InsertingFee map. Only the final
      // fragment entry differs. A fragment class that is absent from the map cannot be injected
      // through this activity's injector.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(AutoFactFragment.class, (Provider) autoFactFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * This only wires the fragment factory. Nothing here is cached per activity.
     */
    private void initialize(final AutoFactActivity autoFactActivityParam) {
      this.autoFactFragmentSubcomponentFactoryProvider = new Provider<AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory>() {
        @Override
        public AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory get(
            ) {
          return new AutoFactFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(AutoFactActivity autoFactActivity) {
      injectAutoFactActivity(autoFactActivity);
    }

    private AutoFactActivity injectAutoFactActivity(AutoFactActivity autoFactActivity) {
      // The dispatching injector handed to the activity is what later resolves AutoFactFragment to
      // its subcomponent factory.
      AutoFactActivity_MembersInjector.injectSupportFragmentInjector(autoFactActivity, getDispatchingAndroidInjectorOfFragment());
      return autoFactActivity;
    }

    private final class AutoFactFragmentSubcomponentImpl implements AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent {
      private AutoFactFragmentSubcomponentImpl(AutoFactFragment autoFactFragmentParam) {
      }

      @Override
      public void inject(AutoFactFragment autoFactFragment) {
        injectAutoFactFragment(autoFactFragment);
      }

      private GetAutoFactProduct getGetAutoFactProduct() {
        // A new GetAutoFactProduct is built on every call, so each AutoFactFragment injection gets
        // its own instance. The three constructor arguments are fetched from the root component's
        // providers at that moment.
        return new GetAutoFactProduct(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideProductRepositoryProvider.get());
      }

      /**
       * This returns the same instance it was given, after field injection.
       */
      private AutoFactFragment injectAutoFactFragment(AutoFactFragment instance) {
        // The use case is created at injection time, not when the fragment subcomponent is built.
        AutoFactFragment_MembersInjector.injectGetAutoFactProduct(instance, getGetAutoFactProduct());
        return instance;
      }
    }

    private final class AutoFactFragmentSubcomponentFactory implements AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent.Factory {
      @Override
      public AutoFactBinder_BindAutoFactFragment.AutoFactFragmentSubcomponent create(AutoFactFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new AutoFactFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * This is the entry point for each InsertingFeeActivity. It supplies a fresh
   * InsertingFeeActivityModule on every call.
   */
  private final class InsertingFeeActivitySubcomponentFactory implements MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent create(
        InsertingFeeActivity insertingFeeActivity) {
      // A null activity fails here with NullPointerException before the module or subcomponent is
      // created.
      Preconditions.checkNotNull(insertingFeeActivity);
      return new InsertingFeeActivitySubcomponentImpl(new InsertingFeeActivityModule(), insertingFeeActivity);
    }
  }

  private final class AutoFactActivitySubcomponentFactory implements MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent create(AutoFactActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new AutoFactActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent scopes the MyAds repository, use cases and presenter to one activity. Its
   * fragment subcomponents share that state.
   */
  private final class MyAdsActivitySubcomponentImpl implements MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent {
    private Provider<GetInsertingFeeProduct> getInsertingFeeProductProvider;

    private Provider<MyAdsDataSourceFactory> provideMyAdsDataSourceFactoryProvider;

    private Provider<RetrofitMyAdsDataSource> provideRetrofitMyAdsDataSourceProvider;

    private Provider<MyAdsRepository> provideMyAdsRepositoryProvider;

    private Provider<GetMyAdsUseCase> provideMyAdsProvider;

    private Provider<ReviveAdUseCase> provideReviveAdProvider;

    private Provider<MyAdsPresenter> provideMyAdsPresenterProvider;

    private Provider<MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory> myAdsFragmentSubcomponentFactoryProvider;

    private MyAdsActivitySubcomponentImpl(MyAdsActivityModule myAdsActivityModuleParam,
        MyAdsActivitiesModule myAdsActivitiesModuleParam, MyAdsActivity activity) {
      // Providers are wired once at construction. Each get() afterwards reuses that wiring, and
      // the memoized ones reuse their instances.
      initialize(myAdsActivityModuleParam, myAdsActivitiesModuleParam, activity);
    }

    /**
     * This returns the same instance it was given, after field injection.
     */
    private MyAdsActivity injectMyAdsActivity(MyAdsActivity instance) {
      // The activity receives the fragment dispatcher. MyAdsFragment instances can then be
      // injected through this activity subcomponent rather than through the root component.
      MyAdsActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyAdsActivityModule myAdsActivityModuleParam,
        final MyAdsActivitiesModule myAdsActivitiesModuleParam, final MyAdsActivity activity) {
      // Each get() returns a new fragment subcomponent factory bound to this activity
      // subcomponent. That binding is what lets fragment injection reach this activity's
      // presenter.
      this.myAdsFragmentSubcomponentFactoryProvider = new Provider<MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory>() {
        @Override
        public MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory get() {
          return new MyAdsFragmentSubcomponentFactory();
        }};
      // This provider is not wrapped in DoubleCheck, so each get() builds a new
      // GetInsertingFeeProduct. In practice the memoized presenter asks for it only once per
      // activity subcomponent.
      this.getInsertingFeeProductProvider = GetInsertingFeeProduct_Factory.create(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideProductRepositoryProvider);
      // The nested assignment stores the Retrofit data source provider while it is passed in. So
      // it exists before the data source factory provider that wraps it, and later code can read
      // the same memoized instance. Both are wrapped in DoubleCheck, so each MyAds activity
      // subcomponent holds one data source and one data source factory.
      this.provideMyAdsDataSourceFactoryProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory.create(myAdsActivitiesModuleParam, provideRetrofitMyAdsDataSourceProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory.create(myAdsActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider))));
      this.provideMyAdsRepositoryProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory.create(myAdsActivitiesModuleParam, provideMyAdsDataSourceFactoryProvider));
      // This passes the thread executor before the post-execution thread, the reverse of the
      // GetInsertingFeeProduct and GetAutoFactProduct calls. The order has to match each factory's
      // create parameters.
      this.provideMyAdsProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideMyAdsFactory.create(myAdsActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideMyAdsRepositoryProvider));
      this.provideReviveAdProvider = DoubleCheck.provider(MyAdsActivitiesModule_ProvideReviveAdFactory.create(myAdsActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideMyAdsRepositoryProvider));
      // The presenter provider is assigned last because its factory is handed the three use case
      // provider fields. Moving this line above their assignments would give it null providers,
      // which would fail on the first get().
      this.provideMyAdsPresenterProvider = DoubleCheck.provider(MyAdsActivityModule_ProvideMyAdsPresenterFactory.create(myAdsActivityModuleParam, getInsertingFeeProductProvider, provideMyAdsProvider, provideReviveAdProvider));
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 22 equals the number of put calls. The two AdInsertActivity keys are
      // different classes from different packages, so they don't collide. ImmutableMap's build()
      // throws on a duplicate key, so adding an entry for a class already present fails here. The
      // raw Provider casts are needed because Java generics are invariant: a provider of a
      // specific subcomponent factory is not a Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22).put(AdDetailActivity.class, (Provider) DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (Provider) DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (Provider) DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (Provider) DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (Provider) DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (Provider) DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (Provider) DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (Provider) DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider) DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (Provider) DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (Provider) DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (Provider) DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (Provider) DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (Provider) DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (Provider) DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(MyAdsFragment.class, (Provider) myAdsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new map and dispatcher are built on every call. The only caller runs once per
     * MyAdsActivity injection. The string-keyed map is empty, so lookups depend only on the
     * class-keyed entries above. Among fragments, only MyAdsFragment has a factory here.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(MyAdsActivity activity) {
      injectMyAdsActivity(activity);
    }

    private final class MyAdsFragmentSubcomponentFactory implements MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent.Factory {
      @Override
      public MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent create(MyAdsFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new MyAdsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MyAdsFragmentSubcomponentImpl implements MyAdsBinder_BindMyAdsFragment.MyAdsFragmentSubcomponent {
      /**
       * The fragment argument is not stored, so the subcomponent holds no reference to it.
       */
      private MyAdsFragmentSubcomponentImpl(MyAdsFragment fragment) {
      }

      /**
       * This returns the same instance it was given, after field injection.
       */
      private MyAdsFragment injectMyAdsFragment(MyAdsFragment instance) {
        // The presenter comes from the enclosing activity subcomponent's memoized provider. Every
        // MyAdsFragment injected under the same MyAdsActivity therefore gets the same presenter
        // instance, and fragments under different activities get different ones.
        MyAdsFragment_MembersInjector.injectPresenter(instance, MyAdsActivitySubcomponentImpl.this.provideMyAdsPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(MyAdsFragment fragment) {
        injectMyAdsFragment(fragment);
      }
    }
  }

  /**
   * Creates one MyAds subcomponent per activity instance passed to create().
   */
  private final class MyAdsActivitySubcomponentFactory implements MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent create(MyAdsActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      // Each subcomponent gets fresh module instances. Nothing held by these modules is shared
      // between two MyAdsActivity subcomponents.
      return new MyAdsActivitySubcomponentImpl(new MyAdsActivityModule(), new MyAdsActivitiesModule(), activity);
    }
  }

  /**
   * Scope for a single EditAccountActivity. It holds the account data chain and the fragment
   * injector for EditAccountFragment.
   */
  private final class EditAccountActivitySubcomponentImpl implements MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent {
    private Provider<EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory> editAccountFragmentSubcomponentFactoryProvider;

    private Provider<RetrofitAccountDataSource> provideRetrofitAccountDataSourceProvider;

    private Provider<AccountDataSourceFactory> provideAccountDataSourceFactoryProvider;

    private Provider<LocationModelToEntity> provideLocationModelEntityMapperProvider;

    private Provider<FacebookAccountModelToEntity> provideFacebookModelEntityMapperProvider;

    private Provider<MediaModelToEntity> provideMediaModelEntityMapperProvider;

    private Provider<AccountModelToEntity> provideAccountModelMapperProvider;

    private Provider<AdCountsModelToEntity> provideAdCountsModelEntityMapperProvider;

    private Provider<AdStatisticsModelToEntity> provideAdStatisticsModelEntityMapperProvider;

    private Provider<StatisticModelToEntity> provideStatisticModelEntityMapperProvider;

    private Provider<AccountsResponseModelToEntity> provideAccountsResponseModelMapperProvider;

    private Provider<com.oblera.scm.nextgenapp.domain.repository.AccountRepository> provideAccountRepositoryProvider;

    private Provider<UpdateAccountUseCase> provideUpdateAccountProvider;

    private Provider<EditAccountPresenter> provideEditAccountPresenterProvider;

    /**
     * All providers are wired in the constructor, so the object is fully set up before inject can
     * be called.
     */
    private EditAccountActivitySubcomponentImpl(EditAccountActivityModule editAccountActivityModuleParam, AccountActivitiesModule accountActivitiesModuleParam, AccountMappersModule accountMappersModuleParam, EditAccountActivity editAccountActivityParam) {

      initialize(editAccountActivityModuleParam, accountActivitiesModuleParam, accountMappersModuleParam, editAccountActivityParam);

    }

    /**
     * Maps each injectable class to the provider of its injector factory. Outer-component entries
     * are read through DaggerAppComponent.this, so they reflect the outer fields at call time.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 22 matches the 21 activity entries plus the one fragment entry below.
      // Adding or removing an entry without changing it only affects presizing, not correctness.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(AdDetailActivity.class, DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider);
      builder.put(MapViewActivity.class, DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider);
      builder.put(NotificationCenterActivity.class, DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider);
      builder.put(EditAccountActivity.class, DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider);
      builder.put(MyAdsActivity.class, DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider);
      builder.put(AutoFactActivity.class, DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider);
      builder.put(InsertingFeeActivity.class, DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider);
      builder.put(BumpActivity.class, DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider);
      builder.put(ProductPaymentWebPayActivity.class, DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider);
      builder.put(CombosActivity.class, DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider);
      builder.put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider);
      builder.put(CategoryActivity.class, DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider);
      builder.put(PostInsertActivity.class, DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider);
      builder.put(AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider);
      builder.put(EditAdActivity.class, DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider);
      // This key is the AdInsertActivity in the activities package, not the one imported from
      // presentation.adinsert.insert. The two classes are distinct keys and map to different
      // factory providers (adInsertActivitySubcomponentFactoryProvider2 versus
      // adInsertActivitySubcomponentFactoryProvider).
      builder.put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2);
      builder.put(SavedAdsActivity.class, DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider);
      builder.put(SavedSearchesActivity.class, DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider);
      builder.put(RemoteListActivity.class, DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider);
      builder.put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider);
      builder.put(SignInActivity.class, DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider);
      // This is the only entry keyed by a fragment class and the only one drawn from this
      // subcomponent rather than the outer component. It is the entry a Fragment injector actually
      // resolves here.
      builder.put(EditAccountFragment.class, editAccountFragmentSubcomponentFactoryProvider);
      // build() rejects duplicate keys, so binding the same class twice fails here at runtime
      // instead of letting one entry override the other.
      return builder.build();
    }

    /**
     * A new map and a new injector are built on every call. This only happens once per
     * injectEditAccountActivity call, so nothing is cached between activity injections.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so lookups succeed only through the class-keyed map above. A
      // fragment class missing from that map has no injector to dispatch to.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provider is assigned before any later provider that takes it as an argument, so moving
     * a line above its inputs would pass a null field into the dependent factory. Fields of the
     * outer DaggerAppComponent are read once, when this runs, so they must already be set before
     * this subcomponent is built.
     */
    private void initialize(final EditAccountActivityModule editAccountActivityModuleParam,
        final AccountActivitiesModule accountActivitiesModuleParam,
        final AccountMappersModule accountMappersModuleParam, final EditAccountActivity activity) {
      // This provider is not memoized. Each get() returns a new factory, so each fragment
      // injection builds its own fragment subcomponent, while the presenter it receives is still
      // shared.
      this.editAccountFragmentSubcomponentFactoryProvider = new Provider<EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory>() {
        @Override
        public EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory get() {
          return new EditAccountFragmentSubcomponentFactory();
        }
      };
      // Wrapping in DoubleCheck.provider memoizes the first result. Every later get() on this
      // subcomponent returns that same instance, so the data source, mappers, repository, use case
      // and presenter are each shared for the life of one EditAccountActivity subcomponent.
      this.provideRetrofitAccountDataSourceProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory.create(accountActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPrivate$NextgenAndroidApp_releaseProvider));
      // The data source factory depends on the Retrofit source above, which in turn uses the outer
      // BaseApiConfig provider.
      this.provideAccountDataSourceFactoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory.create(accountActivitiesModuleParam, provideRetrofitAccountDataSourceProvider));
      this.provideLocationModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideLocationModelEntityMapperFactory.create(accountMappersModuleParam));
      this.provideFacebookModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideFacebookModelEntityMapperFactory.create(accountMappersModuleParam));
      this.provideMediaModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideMediaModelEntityMapperFactory.create(accountMappersModuleParam));
      // The account mapper needs the location, Facebook and media mappers. All three must be
      // assigned on the lines above this one.
      this.provideAccountModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountModelMapperFactory.create(accountMappersModuleParam, provideLocationModelEntityMapperProvider, provideFacebookModelEntityMapperProvider, provideMediaModelEntityMapperProvider));
      this.provideAdCountsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdCountsModelEntityMapperFactory.create(accountMappersModuleParam));
      this.provideStatisticModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideStatisticModelEntityMapperFactory.create(accountMappersModuleParam));
      // The statistic mapper is assigned first because the ad statistics mapper takes it as input.
      this.provideAdStatisticsModelEntityMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory.create(accountMappersModuleParam, provideStatisticModelEntityMapperProvider));
      // The accounts response mapper is built from the account, ad counts and ad statistics
      // mappers.
      this.provideAccountsResponseModelMapperProvider = DoubleCheck.provider(AccountMappersModule_ProvideAccountsResponseModelMapperFactory.create(accountMappersModuleParam, provideAccountModelMapperProvider, provideAdCountsModelEntityMapperProvider, provideAdStatisticsModelEntityMapperProvider));
      // The repository combines the data source factory with the response mapper.
      this.provideAccountRepositoryProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideAccountRepositoryFactory.create(accountActivitiesModuleParam, provideAccountDataSourceFactoryProvider, provideAccountsResponseModelMapperProvider));
      // The use case takes the outer component's thread executor and post-execution thread
      // together with this subcomponent's repository.
      this.provideUpdateAccountProvider = DoubleCheck.provider(AccountActivitiesModule_ProvideUpdateAccountFactory.create(accountActivitiesModuleParam, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, provideAccountRepositoryProvider));
      // This is the last step because the presenter depends on the whole chain above it.
      this.provideEditAccountPresenterProvider = DoubleCheck.provider(EditAccountActivityModule_ProvideEditAccountPresenterFactory.create(editAccountActivityModuleParam, provideUpdateAccountProvider));
    }

    @Override
    public void inject(EditAccountActivity activity) {
      injectEditAccountActivity(activity);
    }

    private EditAccountActivity injectEditAccountActivity(EditAccountActivity instance) {
      // The activity receives a fragment injector built from this subcomponent's map. This is how
      // EditAccountFragment later reaches the presenter held here.
      EditAccountActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Inner class so that it can read the enclosing activity subcomponent's presenter provider.
     */
    private final class EditAccountFragmentSubcomponentImpl implements EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent {
      private EditAccountFragmentSubcomponentImpl(EditAccountFragment fragment) {

      }

      @Override
      public void inject(EditAccountFragment fragment) {
        injectEditAccountFragment(fragment);
      }

      private EditAccountFragment injectEditAccountFragment(EditAccountFragment instance) {
        // The presenter comes from the enclosing activity subcomponent's memoized provider.
        // Injecting the fragment twice, or injecting several fragments under one activity
        // subcomponent, hands over the same EditAccountPresenter instance.
        EditAccountFragment_MembersInjector.injectPresenter(instance, EditAccountActivitySubcomponentImpl.this.provideEditAccountPresenterProvider.get());
        return instance;
      }
    }

    private final class EditAccountFragmentSubcomponentFactory
        implements EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent.Factory {
      @Override
      public EditAccountBinder_BindAccountFragment.EditAccountFragmentSubcomponent create(
          EditAccountFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EditAccountFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Per-activity scope for MapViewActivity. It holds the ad-reply chain (data source, repository,
   * PostAdReply) and the factories for the two fragments hosted by this activity.
   */
  private final class MapViewActivitySubcomponentImpl
      implements ActivityBinder_BindMapActivity.MapViewActivitySubcomponent {
    private Provider<AdReplyDataSourceFactory> provideAdReplyDataSourceFactoryProvider;

    private Provider<MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory>
        adReplyFragmentSubcomponentFactoryProvider;

    private Provider<MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory>
        mapViewFragmentSubcomponentFactoryProvider;

    private Provider<PostAdReply> providePostAdReplyProvider;

    private Provider<AdReplyRepository> provideAdReplyRepositoryProvider;

    private Provider<RetrofitAdReplyDataSource> provideRetrofitAdReplyDataSourceProvider;

    /**
     * The module and activity are handed straight to initialize. The fields above stay null until
     * it returns.
     */
    private MapViewActivitySubcomponentImpl(
        AdReplyActivitiesModule adReplyActivitiesModuleParam,
        MapViewActivity mapViewActivityParam) {

      initialize(adReplyActivitiesModuleParam, mapViewActivityParam);
    }

    /**
     * Builds a new map on every call, so each injector sees the current values of the provider
     * fields. The 21 activity keys come from the root component and the last two fragment keys are
     * local. That gives 21 + 2 = 23 entries, the size hint passed to the builder.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The builder throws at build() on a duplicate key. The two AdInsertActivity entries are
      // distinct only because they are different classes in different packages. The raw (Provider)
      // casts are needed because Provider<X.Factory> is not a subtype of
      // Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23)
          .put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterActivity.class,
              (Provider) notificationCenterActivitySubcomponentFactoryProvider)
          .put(
              EditAccountActivity.class,
              (Provider) editAccountActivitySubcomponentFactoryProvider)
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
          .put(
              PostInsertActivity.class,
              (Provider) postInsertActivitySubcomponentFactoryProvider)
          .put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider)
          .put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider)
          .put(
              com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
              (Provider) adInsertActivitySubcomponentFactoryProvider2)
          .put(
              SavedAdsActivity.class,
              (Provider) savedAdsActivitySubcomponentFactoryProvider)
          .put(
              SavedSearchesActivity.class,
              (Provider) savedSearchesActivitySubcomponentFactoryProvider)
          .put(
              RemoteListActivity.class,
              (Provider) remoteListActivitySubcomponentFactoryProvider)
          .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(AdReplyFragment.class, (Provider) adReplyFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Only fragments whose class is a key in the map above can be injected through this injector.
     * Here those are MapViewFragment and AdReplyFragment. The string-keyed map is always empty.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

        /**
         * Fragment factory providers are assigned first. The ad-reply chain is then built
         * bottom-up, because each provider takes the one below it as an argument.
         */
        private void initialize(final AdReplyActivitiesModule adReplyActivitiesModule, final MapViewActivity activity) {
            // Each get() returns a new, stateless factory. Nothing is memoized because the factory
            // holds no state beyond the enclosing subcomponent.
            this.mapViewFragmentSubcomponentFactoryProvider = new Provider<MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory>() {
                @Override
                public MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory get() {
                    return new MapViewFragmentSubcomponentFactory();
                }
            };
            // The MB_BARD factory reads the ad-reply providers of this MapViewActivity
            // subcomponent when it injects. Fragments it creates therefore share that activity's
            // PostAdReply.
            this.adReplyFragmentSubcomponentFactoryProvider = new Provider<MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory>() {
                @Override
                public MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory get() {
                    return new MB_BARD_AdReplyFragmentSubcomponentFactory();
                }
            };
            // The retrofit data source provider is assigned inside the argument list, so it is set
            // before the data source factory that wraps it. Both are wrapped in DoubleCheck, so
            // each activity subcomponent builds at most one instance of each, shared by everything
            // that asks for it. The parent's base API config provider is read here, at
            // construction time, so it must already be set on DaggerAppComponent.
            this.provideAdReplyDataSourceFactoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory.create(adReplyActivitiesModule, this.provideRetrofitAdReplyDataSourceProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory.create(adReplyActivitiesModule, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider))));
            this.provideAdReplyRepositoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory.create(adReplyActivitiesModule, this.provideAdReplyDataSourceFactoryProvider));
            // Arguments are passed in the order the module factory declares them: repository, post
            // execution thread, then thread executor. Swapping the two thread providers would
            // still compile only if their types matched, so keep the order.
            this.providePostAdReplyProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvidePostAdReplyFactory.create(adReplyActivitiesModule, this.provideAdReplyRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider));
        }

        /**
         * Entry point called with the activity instance. It only performs member injection and
         * returns nothing.
         */
        @Override
        public void inject(MapViewActivity activity) {
            this.injectMapViewActivity(activity);
        }


        private MapViewActivity injectMapViewActivity(MapViewActivity activity) {

            DIActivity_MembersInjector.injectSupportFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            return activity;
        }

        /**
         * Holds no state of its own. Injection reads the app-level view model factory through the
         * outer DaggerAppComponent.
         */
        private final class MapViewFragmentSubcomponentImpl implements MapBinder_BindMapFragment.MapViewFragmentSubcomponent {

            /**
             * The fragment is only needed to select this subcomponent and is not stored.
             */
            private MapViewFragmentSubcomponentImpl(MapViewFragment fragment) {


            }

            @Override
            public void inject(MapViewFragment fragment) {
                this.injectMapViewFragment(fragment);
            }


            private MapViewFragment injectMapViewFragment(MapViewFragment fragment) {

                // The view model factory comes from the app-level component and is fetched with
                // get() on each injection. MapViewFragment only ever sees the application's
                // factory, never an activity-local one.
                MapViewFragment_MembersInjector.injectViewModelFactory(fragment, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
                return fragment;
            }

        }

        private final class MapViewFragmentSubcomponentFactory implements MapBinder_BindMapFragment.MapViewFragmentSubcomponent.Factory {
            @Override
            public MapBinder_BindMapFragment.MapViewFragmentSubcomponent create(MapViewFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is created.
                Preconditions.checkNotNull(fragment);
                return new MapViewFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for AdReplyFragment when it is shown from the map screen. Its only
         * dependency is the activity's PostAdReply.
         */
        private final class MB_BARD_AdReplyFragmentSubcomponentImpl implements MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent {

            /**
             * The fragment is not stored. Injection happens later through inject().
             */
            private MB_BARD_AdReplyFragmentSubcomponentImpl(AdReplyFragment fragment) {


            }

            @Override
            public void inject(AdReplyFragment fragment) {
                this.injectAdReplyFragment(fragment);
            }


            private AdReplyFragment injectAdReplyFragment(AdReplyFragment fragment) {

                // providePostAdReplyProvider is DoubleCheck-wrapped in the enclosing activity
                // subcomponent. Every AdReplyFragment injected under the same MapViewActivity
                // therefore receives the same PostAdReply.
                AdReplyFragment_MembersInjector.injectPostAdReply(fragment, providePostAdReplyProvider.get());
                return fragment;
            }

        }

        private final class MB_BARD_AdReplyFragmentSubcomponentFactory implements MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory {
            @Override
            public MapBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent create(AdReplyFragment fragment) {
                // Same null rule as the map fragment factory: a null fragment is rejected before
                // construction.
                Preconditions.checkNotNull(fragment);
                return new MB_BARD_AdReplyFragmentSubcomponentImpl(fragment);
            }
        }
  }

  /**
   * Creates the EditAccountActivity scope. A null activity is rejected with checkNotNull before
   * any module is built.
   */
  private final class EditAccountActivitySubcomponentFactory
      implements MigrationActivityBinder_BindEditAccountActivity
          .EditAccountActivitySubcomponent.Factory {
    @Override
    public MigrationActivityBinder_BindEditAccountActivity
        .EditAccountActivitySubcomponent create(
        EditAccountActivity instance) {
      Preconditions.checkNotNull(instance);
      // Fresh module instances are created for each activity, so module state is never shared
      // between two EditAccountActivity instances.
      return new EditAccountActivitySubcomponentImpl(
          new EditAccountActivityModule(), new AccountActivitiesModule(),
              new AccountMappersModule(), instance);
    }
  }

  /**
   * Creates a NotificationCenterActivity scope for one activity instance. A null instance fails
   * fast on checkNotNull.
   */
  private final class NotificationCenterActivitySubcomponentFactory
      implements ActivityBinder_BindNotificationActivity
          .NotificationCenterActivitySubcomponent.Factory {
    @Override
    public ActivityBinder_BindNotificationActivity
        .NotificationCenterActivitySubcomponent create(
        NotificationCenterActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationCenterActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Per-activity scope for NotificationCenterActivity. It adds a single fragment binding,
   * NotificationCenterFragment, on top of the activity keys from the root.
   */
  private final class NotificationCenterActivitySubcomponentImpl
      implements ActivityBinder_BindNotificationActivity
          .NotificationCenterActivitySubcomponent {
    private Provider<NotificationCenterBinder_BindNotificationFragment
        .NotificationCenterFragmentSubcomponent.Factory>
        notificationCenterFragmentSubcomponentFactoryProvider;

    private NotificationCenterActivitySubcomponentImpl(
        NotificationCenterActivity notificationCenterActivityParam) {

      initialize(notificationCenterActivityParam);
    }

    /**
     * Same activity keys as the other activity maps plus one fragment key: 21 + 1 = 22, matching
     * the size hint. Any key added here must not repeat an existing one, or build() throws.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22)
          .put(AdDetailActivity.class, (Provider) adDetailActivitySubcomponentFactoryProvider)
          .put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterActivity.class,
              (Provider) notificationCenterActivitySubcomponentFactoryProvider)
          .put(
              EditAccountActivity.class,
              (Provider) editAccountActivitySubcomponentFactoryProvider)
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
          .put(
              PostInsertActivity.class,
              (Provider) postInsertActivitySubcomponentFactoryProvider)
          .put(AdInsertActivity.class, (Provider) adInsertActivitySubcomponentFactoryProvider)
          .put(EditAdActivity.class, (Provider) editAdActivitySubcomponentFactoryProvider)
          .put(
              com.oblera.scm.nextgenapp.activities.AdInsertActivity.class,
              (Provider) adInsertActivitySubcomponentFactoryProvider2)
          .put(
              SavedAdsActivity.class,
              (Provider) savedAdsActivitySubcomponentFactoryProvider)
          .put(
              SavedSearchesActivity.class,
              (Provider) savedSearchesActivitySubcomponentFactoryProvider)
          .put(
              RemoteListActivity.class,
              (Provider) remoteListActivitySubcomponentFactoryProvider)
          .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, (Provider) signInActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterFragment.class,
              (Provider) notificationCenterFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new dispatching injector is built on every call. Fragments of other activities are not
     * keyed in this map, so they cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The provider is created once per activity scope. Each get() returns a new fragment factory;
     * the factory is not cached.
     */
    private void initialize(final NotificationCenterActivity notificationCenterActivityParam) {

      this.notificationCenterFragmentSubcomponentFactoryProvider =
          new Provider<NotificationCenterBinder_BindNotificationFragment
              .NotificationCenterFragmentSubcomponent.Factory>() {
            @Override
            public NotificationCenterBinder_BindNotificationFragment
                  .NotificationCenterFragmentSubcomponent.Factory
                get() {
              return new NotificationCenterFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(NotificationCenterActivity activity) {
      injectNotificationCenterActivity(activity);
    }

    /**
     * Sets the activity's fragment injector to the dispatcher built from this scope's map.
     * Fragments attached to this activity resolve through it, which is how
     * NotificationCenterFragment reaches its own subcomponent.
     */
    private NotificationCenterActivity injectNotificationCenterActivity(
        NotificationCenterActivity instance) {
      NotificationCenterActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Rejects a null fragment before creating the fragment scope.
     */
    private final class NotificationCenterFragmentSubcomponentFactory
        implements NotificationCenterBinder_BindNotificationFragment
            .NotificationCenterFragmentSubcomponent.Factory {
      @Override
      public NotificationCenterBinder_BindNotificationFragment
          .NotificationCenterFragmentSubcomponent create(
          NotificationCenterFragment instance) {
        Preconditions.checkNotNull(instance);
        return new NotificationCenterFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Fragment scope for NotificationCenterFragment. It keeps no state of its own, and the
     * constructor ignores its argument.
     */
    private final class NotificationCenterFragmentSubcomponentImpl
        implements NotificationCenterBinder_BindNotificationFragment
            .NotificationCenterFragmentSubcomponent {
      private NotificationCenterFragmentSubcomponentImpl(
          NotificationCenterFragment notificationCenterFragmentParam) {
      }

      @Override
      public void inject(NotificationCenterFragment fragment) {
        injectNotificationCenterFragment(fragment);
      }

      /**
       * The view-model factory is fetched from the root provider at injection time, so a fragment
       * recreated later gets the provider's current result.
       */
      private NotificationCenterFragment injectNotificationCenterFragment(
          NotificationCenterFragment instance) {
        NotificationCenterFragment_MembersInjector.injectViewModelFactory(
            instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

    /**
     * Creates one MapViewActivitySubcomponentImpl per activity instance.
     */
    private final class MapViewActivitySubcomponentFactory implements ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.Factory {
        @Override
        public ActivityBinder_BindMapActivity.MapViewActivitySubcomponent create(MapViewActivity activity) {
            // Rejects a null activity before the module and subcomponent are created.
            Preconditions.checkNotNull(activity);
            // Each MapViewActivity gets a fresh AdReplyActivitiesModule and its own subcomponent.
            // The scoped ad-reply providers are therefore per activity instance, not shared across
            // activities.
            return new MapViewActivitySubcomponentImpl(new AdReplyActivitiesModule(), activity);
        }
    }

    /**
     * Per-activity subcomponent for AdDetailActivity. It has the same ad-reply provider fields as
     * the map screen, plus factories for the detail, reply and recommender fragments.
     */
    private final class AdDetailActivitySubcomponentImpl implements ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent {

        private Provider<AdReplyDataSourceFactory> provideAdReplyDataSourceFactoryProvider;

        private Provider<RetrofitAdReplyDataSource> provideRetrofitAdReplyDataSourceProvider;

        private Provider<AdReplyRepository> provideAdReplyRepositoryProvider;

        private Provider<PostAdReply> providePostAdReplyProvider;

        private Provider<AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory> adDetailFragmentSubcomponentFactoryProvider;

        private Provider<AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory> adReplyFragmentSubcomponentFactoryProvider;

        private Provider<AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory> adRecommenderFragmentSubcomponentFactoryProvider;


        private AdDetailActivitySubcomponentImpl(AdReplyActivitiesModule adReplyActivitiesModule, AdDetailActivity activity) {

            initialize(adReplyActivitiesModule, activity);
        }


        private AddFavorite getAddFavorite() {
            // A new AddFavorite is built on each call, not cached. Its thread providers are read
            // with get() at that moment.
            return new AddFavorite(DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), DaggerAppComponent.this.getFavoriteRepository());
        }

        /**
         * Combines the parent's activity factory providers with this subcomponent's three fragment
         * factory providers. The fragment entries read this subcomponent's fields, so the map
         * reflects the values those fields hold when it is built.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Expected size 24 matches the entries below: 21 activities and 3 fragments. Two
            // different AdInsertActivity classes from separate packages are keys here, and they
            // stay distinct because map keys are Class objects. ImmutableMap's builder throws at
            // build() if the same class is put twice. The raw Provider casts are needed because
            // each subcomponent factory has its own type. A new map is built on every call.
            return ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(24).put(AdDetailActivity.class, (javax.inject.Provider)DaggerAppComponent.this.adDetailActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (javax.inject.Provider)DaggerAppComponent.this.mapViewActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (javax.inject.Provider)DaggerAppComponent.this.notificationCenterActivitySubcomponentFactoryProvider).put(EditAccountActivity.class, (javax.inject.Provider)DaggerAppComponent.this.editAccountActivitySubcomponentFactoryProvider).put(MyAdsActivity.class, (javax.inject.Provider)DaggerAppComponent.this.myAdsActivitySubcomponentFactoryProvider).put(AutoFactActivity.class, (javax.inject.Provider)DaggerAppComponent.this.autoFactActivitySubcomponentFactoryProvider).put(InsertingFeeActivity.class, (javax.inject.Provider)DaggerAppComponent.this.insertingFeeActivitySubcomponentFactoryProvider).put(BumpActivity.class, (javax.inject.Provider)DaggerAppComponent.this.bumpActivitySubcomponentFactoryProvider).put(ProductPaymentWebPayActivity.class, (javax.inject.Provider)DaggerAppComponent.this.productPaymentWebPayActivitySubcomponentFactoryProvider).put(CombosActivity.class, (javax.inject.Provider)DaggerAppComponent.this.combosActivitySubcomponentFactoryProvider).put(LocationActivity.class, (javax.inject.Provider)DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (javax.inject.Provider)DaggerAppComponent.this.categoryActivitySubcomponentFactoryProvider).put(PostInsertActivity.class, (javax.inject.Provider)DaggerAppComponent.this.postInsertActivitySubcomponentFactoryProvider).put(AdInsertActivity.class, (javax.inject.Provider)DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider).put(EditAdActivity.class, (javax.inject.Provider)DaggerAppComponent.this.editAdActivitySubcomponentFactoryProvider).put(com.oblera.scm.nextgenapp.activities.AdInsertActivity.class, (javax.inject.Provider)DaggerAppComponent.this.adInsertActivitySubcomponentFactoryProvider2).put(SavedAdsActivity.class, (javax.inject.Provider)DaggerAppComponent.this.savedAdsActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (javax.inject.Provider)DaggerAppComponent.this.savedSearchesActivitySubcomponentFactoryProvider).put(RemoteListActivity.class, (javax.inject.Provider)DaggerAppComponent.this.remoteListActivitySubcomponentFactoryProvider).put(AccountActivity.class, (javax.inject.Provider)DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider).put(SignInActivity.class, (javax.inject.Provider)DaggerAppComponent.this.signInActivitySubcomponentFactoryProvider).put(AdDetailFragment.class, (javax.inject.Provider)this.adDetailFragmentSubcomponentFactoryProvider).put(AdReplyFragment.class, (javax.inject.Provider)this.adReplyFragmentSubcomponentFactoryProvider).put(AdRecommenderFragment.class, (javax.inject.Provider)this.adRecommenderFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * Builds a new dispatching injector on each call, from a freshly built class map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second map, keyed by class name, is empty, so lookups only go through the Class
            // keys above. DispatchingAndroidInjector looks up the exact runtime class of the
            // instance it injects. A fragment whose class is missing from the map cannot be
            // injected through it.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        @Override
        public void inject(AdDetailActivity adDetailActivity) {
            injectAdDetailActivity(adDetailActivity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AdReplyActivitiesModule adReplyActivitiesModuleParam, final AdDetailActivity adDetailActivityParam) {
            // Order matters. Each provider captures the field assigned on the line before it, so
            // reordering these lines would pass a null provider to the next factory. The chain
            // runs: Retrofit data source, data source factory, repository, PostAdReply.
            // DoubleCheck makes each one return a single instance for the life of this
            // subcomponent.
            this.provideRetrofitAdReplyDataSourceProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory.create(adReplyActivitiesModuleParam, DaggerAppComponent.this.provideBaseApiConfigPublic$NextgenAndroidApp_releaseProvider));
            this.provideAdReplyDataSourceFactoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory.create(adReplyActivitiesModuleParam, provideRetrofitAdReplyDataSourceProvider));
            this.provideAdReplyRepositoryProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory.create(adReplyActivitiesModuleParam, provideAdReplyDataSourceFactoryProvider));
            // This one PostAdReply instance is what AdDetailFragment, AdReplyFragment and
            // AdRecommenderFragment all receive while they run under the same activity.
            this.providePostAdReplyProvider = DoubleCheck.provider(AdReplyActivitiesModule_ProvidePostAdReplyFactory.create(adReplyActivitiesModuleParam, provideAdReplyRepositoryProvider, DaggerAppComponent.this.providePostExecutionThread$NextgenAndroidApp_releaseProvider, DaggerAppComponent.this.provideThreadExecutor$NextgenAndroidApp_releaseProvider));
            // Not cached: every get() returns a new factory object. This costs little because the
            // factories hold no state.
            this.adDetailFragmentSubcomponentFactoryProvider = new Provider<AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory>() {
                @Override
                public AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory get() {
                    return new AdDetailFragmentSubcomponentFactory();
                }
            };
            this.adReplyFragmentSubcomponentFactoryProvider = new Provider<AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory>() {
                @Override
                public AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory get() {
                    return new ADB_BARD_AdReplyFragmentSubcomponentFactory();
                }
            };
            this.adRecommenderFragmentSubcomponentFactoryProvider = new Provider<AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory>() {
                @Override
                public AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory get() {
                    return new AdRecommenderFragmentSubcomponentFactory();
                }
            };
        }

        private AdDetailActivity injectAdDetailActivity(AdDetailActivity instance) {
            // The fragment injector hands out the fragment subcomponent factories built in
            // initialize.
            DIActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            // This Favorites is a different instance from the one AdDetailFragment receives,
            // because getFavorites() builds a new one on every call.
            AdDetailActivity_MembersInjector.injectFavorites(instance, getFavorites());
            return instance;
        }

        /**
         * Constructed with the application and then given a freshly built presenter. No instance
         * is reused.
         */
        private Favorites getFavorites() {
            return injectFavorites(Favorites_Factory.newInstance(application));
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private AddFavorites getAddFavorites() {
            return new AddFavorites(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private DeleteFavorite getDeleteFavorite() {
            return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private GetFavoriteList getGetFavoriteList() {
            return new GetFavoriteList(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private SyncFavorites getSyncFavorites() {
            return new SyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FirstSyncFavorites getFirstSyncFavorites() {
            return new FirstSyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private VerifyChecksum getVerifyChecksum() {
            return new VerifyChecksum(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        /**
         * Same steps as FavoritesComponentImpl.injectFavorites, so Favorites built here and
         * Favorites injected through FavoritesComponent are wired alike.
         */
        private Favorites injectFavorites(Favorites instance) {
            Favorites_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
            return instance;
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FavoritesPresenter getFavoritesPresenter() {
            return new FavoritesPresenter(getAddFavorite(), getAddFavorites(), getDeleteFavorite(),
                    getGetFavoriteList(), getSyncFavorites(), getFirstSyncFavorites(),
                    getVerifyChecksum());
        }

        /**
         * Each create() gets a new fragment subcomponent. Only null is rejected.
         */
        private final class AdDetailFragmentSubcomponentFactory implements AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent.Factory {
            private AdDetailFragmentSubcomponentFactory() {}

            @Override
            public AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent create(AdDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AdDetailFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ADB_BARD_AdReplyFragmentSubcomponentFactory implements AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent.Factory {
            private ADB_BARD_AdReplyFragmentSubcomponentFactory() {}

            @Override
            public AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent create(AdReplyFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ADB_BARD_AdReplyFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AdRecommenderFragmentSubcomponentFactory implements AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent.Factory {
            private AdRecommenderFragmentSubcomponentFactory() {}

            @Override
            public AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent create(AdRecommenderFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AdRecommenderFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AdDetailFragmentSubcomponentImpl implements AdDetailBinder_BindAdDetailFragment.AdDetailFragmentSubcomponent {
            /**
             * The fragment argument is not kept. Everything injected comes from this activity
             * subcomponent or from the app component.
             */
            private AdDetailFragmentSubcomponentImpl(AdDetailFragment fragmentParam) {
            }

            @Override
            public void inject(AdDetailFragment fragment) {
                injectAdDetailFragment(fragment);
            }

            @SuppressWarnings("WeakerAccess")
            private AdDetailFragment injectAdDetailFragment(AdDetailFragment instance) {
                // The cached per-activity PostAdReply, shared with the reply dialog and the
                // recommender fragment.
                AdDetailFragment_MembersInjector.injectPostAdReply(instance, providePostAdReplyProvider.get());
                // The ViewModel factory comes from the app-level provider, not from this
                // activity's graph.
                AdDetailFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
                AdDetailFragment_MembersInjector.injectConfigRepository(instance, DaggerAppComponent.this.getConfigRepository());
                // Another new Favorites with its own presenter, separate from the activity's.
                AdDetailFragment_MembersInjector.injectFavorites(instance, getFavorites());
                return instance;
            }
        }

        private final class ADB_BARD_AdReplyFragmentSubcomponentImpl implements AdDetailBinder_BindAdReplyDialog.AdReplyFragmentSubcomponent {
            private ADB_BARD_AdReplyFragmentSubcomponentImpl(AdReplyFragment fragmentParam) {
            }

            @Override
            public void inject(AdReplyFragment fragment) {
                injectAdReplyFragment(fragment);
            }

            @SuppressWarnings("WeakerAccess")
            private AdReplyFragment injectAdReplyFragment(AdReplyFragment instance) {
                // The reply dialog gets only PostAdReply, and it is the same instance the detail
                // fragment holds.
                AdReplyFragment_MembersInjector.injectPostAdReply(instance, providePostAdReplyProvider.get());
                return instance;
            }
        }

        private final class AdRecommenderFragmentSubcomponentImpl implements AdDetailBinder_BindAdRecommenderFragment.AdRecommenderFragmentSubcomponent {
            private AdRecommenderFragmentSubcomponentImpl(AdRecommenderFragment fragmentParam) {
            }

            @Override
            public void inject(AdRecommenderFragment fragment) {
                injectAdRecommenderFragment(fragment);
            }

            @SuppressWarnings("WeakerAccess")
            private AdRecommenderFragment injectAdRecommenderFragment(AdRecommenderFragment instance) {
                // The recommender gets the app-level ViewModel factory plus the shared
                // per-activity PostAdReply.
                AdRecommenderFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
                AdRecommenderFragment_MembersInjector.injectPostAdReply(instance, providePostAdReplyProvider.get());
                return instance;
            }
        }

    }

    /**
     * Collects the one required input, the Application, before the graph can be built.
     */
    @SuppressWarnings("WeakerAccess")
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            setApplication(application);
            return this;
        }

        public DaggerAppComponent.Builder setApplication(Application application) {
            // A null application fails here with a NullPointerException instead of later at build
            // time.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when application was never set, so build() must come
            // after application() or setApplication().
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each build() passes fresh module instances, so two components never share module
            // objects. The milkyway NetworkModule is written fully qualified because it has the
            // same simple name as the imported NetworkModule.
            return new DaggerAppComponent(new AppModule(), new SchedulerModule(), new RepositoryModule(), new NetworkModule(), new ProductModule(), new ViewModelFactoryModule(), new cl.evveria.milkyway.di.milkyway.network.NetworkModule(), new ScheduleModule(), new SessionModule(), new LegacyLocalStorageModule(), application);
        }
    }

    /**
     * Each create() returns a new subcomponent. It holds no state of its own and reads everything
     * from the enclosing component.
     */
    private final class LegacyLocalStorageComponentFactory implements LegacyLocalStorageComponent.Factory {
        private LegacyLocalStorageComponentFactory() {}

        @Override
        public LegacyLocalStorageComponent create() {
            return new LegacyLocalStorageComponentImpl();
        }
    }

    private final class FavoritesComponentFactory implements FavoritesComponent.Factory {
        private FavoritesComponentFactory() {}

        @Override
        public FavoritesComponent create() {
            return new FavoritesComponentImpl();
        }
    }

    /**
     * Only fills AccountManager's local storage; it has no providers of its own.
     */
    @SuppressWarnings("WeakerAccess")
    private final class LegacyLocalStorageComponentImpl implements LegacyLocalStorageComponent {
        private LegacyLocalStorageComponentImpl() {}

        @Override
        public void inject(AccountManager manager) {
            injectAccountManager(manager);
        }

        private AccountManager injectAccountManager(AccountManager instance) {
            // The storage comes from the outer component's provider. Whether all AccountManagers
            // share one instance depends on how that provider is scoped.
            AccountManager_MembersInjector.injectLocalStorage(instance, provideLegacyLocalStorageProvider.get());
            return instance;
        }
    }

    /**
     * Builds a fresh favorites graph on every injection: one new presenter and seven new use case
     * objects per call, with nothing cached between calls.
     */
    private final class FavoritesComponentImpl implements FavoritesComponent {
        private FavoritesComponentImpl() { }

        @Override
        public void inject(Favorites favorites) {
            injectFavorites(favorites);
        }

        private Favorites injectFavorites(Favorites instance) {
            Favorites_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
            return instance;
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FavoritesPresenter getFavoritesPresenter() {
            // Arguments follow the presenter constructor order: add, add many, delete, list, sync,
            // first sync, checksum.
            return new FavoritesPresenter(getAddFavorite(), getAddFavorites(), getDeleteFavorite(),
                    getGetFavoriteList(), getSyncFavorites(), getFirstSyncFavorites(),
                    getVerifyChecksum());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private AddFavorite getAddFavorite() {
            return new AddFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private AddFavorites getAddFavorites() {
            return new AddFavorites(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private DeleteFavorite getDeleteFavorite() {
            return new DeleteFavorite(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private GetFavoriteList getGetFavoriteList() {
            return new GetFavoriteList(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private SyncFavorites getSyncFavorites() {
            // SyncFavorites takes the thread executor before the post-execution thread, the
            // reverse of AddFavorite and the others.
            return new SyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private FirstSyncFavorites getFirstSyncFavorites() {
            // Same reversed order as SyncFavorites: thread executor first.
            return new FirstSyncFavorites(provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        private VerifyChecksum getVerifyChecksum() {
            return new VerifyChecksum(providePostExecutionThread$NextgenAndroidApp_releaseProvider.get(), provideThreadExecutor$NextgenAndroidApp_releaseProvider.get(), getFavoriteRepository());
        }

    }

    private final class AdDetailActivitySubcomponentFactory implements ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.Factory {
        private AdDetailActivitySubcomponentFactory() {}

        @Override
        public ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent create(AdDetailActivity activity) {
            // A null activity throws before any provider or module is created.
            Preconditions.checkNotNull(activity);
            // A new AdReplyActivitiesModule for each activity means the DoubleCheck providers in
            // this subcomponent are cached per AdDetailActivity, not app-wide. A second activity
            // gets its own PostAdReply.
            return new AdDetailActivitySubcomponentImpl(new AdReplyActivitiesModule(), activity);
        }
    }
}
