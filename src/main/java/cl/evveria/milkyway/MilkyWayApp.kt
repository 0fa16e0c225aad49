/*
 * Application entry point that starts both dependency-injection systems and the legacy startup
 * work. The Dagger AppComponent is built as soon as the object is constructed, but its fields are
 * injected only partway through onCreate, after Koin, the legacy managers, the analytics
 * environment event and the optional test-config wait. The same component serves Dagger's activity
 * injection and hands out favorites and legacy-storage subcomponents to callers that reach the
 * application through the provider interfaces.
 */
package cl.evveria.milkyway

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import cl.evveria.analytics.di.analyticsModule
import cl.evveria.analytics.extersions.sendAnalyticsEvent
import cl.evveria.analytics.trackers.firebase.models.FirebaseEnvironmentAction
import cl.evveria.milkyway.di.AppComponent
import cl.evveria.milkyway.di.DaggerAppComponent
import cl.evveria.user.signin.di.signInModule
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.hawk.Hawk
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.backend.managers.StartupManager
import com.oblera.scm.nextgenapp.backend.managers.legacy.LegacyLocalStorageComponent
import com.oblera.scm.nextgenapp.backend.managers.legacy.LegacyLocalStorageComponentProvider
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.di.general.FavoritesComponent
import com.oblera.scm.nextgenapp.di.general.FavoritesComponentProvider
import com.oblera.scm.nextgenapp.di.koin.getLegacyModules
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.branch.referral.Branch
import javax.inject.Inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class MilkyWayApp : Application(), HasActivityInjector,
    FavoritesComponentProvider, LegacyLocalStorageComponentProvider {

    @Inject lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    /**
     * Like activityInjector, this is set only by initDagger, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var configRepository: ConfigRepository

    /**
     * Built during construction, before attachBaseContext and onCreate; the builder receives this
     * instance as the Application binding.
     */
    private val appComponent: AppComponent =
        DaggerAppComponent.builder()
            .application(this)
            .build()

    /**
     * Steps run one after another; initDagger must come before initRemoteConfig, and
     * legacyVerifyTestingConfig can hold back every step after it.
     */
    override fun onCreate() {
        super.onCreate()
        initLogger()
        initKoin()
        legacyInitStartupManager()
        legacyInitPulseEnvironment()
        legacyVerifyTestingConfig()
        initDagger()
        initRemoteConfig()
        initFacebookAnalytics()
        legacyInitHawk()
        legacyInitBranch()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs multidex support as soon as the base context is attached, before onCreate runs.
        MultiDex.install(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    private fun initLogger() {
        Timber.plant(object : Timber.DebugTree() {
            override fun createStackElementTag(element: StackTraceElement) =
                super.createStackElementTag(element) + ":" + element.lineNumber
        })
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@MilkyWayApp)
            modules(
                analyticsModule,
                signInModule
            )
            getLegacyModules()
        }
    }

    private fun initDagger() = appComponent.inject(this)

    /**
     * Each call builds a fresh subcomponent from the factory, so callers do not share one
     * instance.
     */
    override fun provideFavoritesComponent(): FavoritesComponent {
        return appComponent.favoritesComponent().create()
    }

    /**
     * Likewise, a new legacy local storage subcomponent is created on every call.
     */
    override fun provideLegacyLocalStorageComponent(): LegacyLocalStorageComponent {
        return appComponent.legacyLocalStorageComponent().create()
    }

    private fun initFacebookAnalytics() {
        AppEventsLogger.activateApp(this)
    }

    private fun initRemoteConfig() {
        configRepository.syncRemoteValues()
    }

    private fun legacyInitStartupManager() {
        // Initiates only when the managers have not started; getConfigManager is called in both cases.
        if (StartupManager.getInstance().status != StartupManager.STATUS_STARTED) {
            StartupManager.getInstance().initiate(this)
        } else {
            Timber.d("Did not initiate managers")
        }
        M.getConfigManager()
    }

    private fun legacyInitBranch() {
        // Branch is started only when the config flag is on; otherwise the SDK is not touched.
        if (ConfigContainer.getConfig().isBranchEnabled) {
            Branch.getAutoInstance(this)
        }
    }

    private fun legacyInitPulseEnvironment() {
        sendAnalyticsEvent(FirebaseEnvironmentAction {})
    }

    private fun legacyInitHawk() {
        Hawk.init(applicationContext).build()
    }

    // Blocks startup until the test configuration has finished initializing
    private fun legacyVerifyTestingConfig() {
        if (ConfigContainer.getConfig().isTesting) {
            // Re-reads the config on every pass and yields the thread between checks; when
            // isTesting is false, the method returns at once.
            while (!ConfigContainer.getConfig().isTestInitializationFinished) {
                Thread.yield()
            }
        }
    }
}
