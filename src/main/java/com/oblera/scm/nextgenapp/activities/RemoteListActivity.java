/*
 * Hosts the main ad list inside the drawer activity and handles startup work for the app. On a
 * fresh launch (no saved state) it does three things: it wipes cached data if started with the
 * language-switch extra, checks whether the installed version code is newer than the stored one,
 * and posts a first-launch event. On every creation it shows a non-cancelable update dialog if the
 * config manager reports the version as outdated. While resumed it listens for connectivity
 * broadcasts and is registered on the message bus; onPause undoes both. It also supplies the list
 * manager to its ListOfAdsFragment and forwards activity results to the fragments it holds.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.j256.ormlite.table.TableUtils;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.backend.managers.PreferencesManager;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.database.vo.DbETags;
import com.oblera.scm.nextgenapp.database.vo.DbRegionNode;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.receivers.ConnectionStatusReceiver;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.ListOfAdsFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.LanguageSelectionDialog;
import com.oblera.scm.nextgenapp.utils.IntentsCreator;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class RemoteListActivity extends DrawerActivity
                             implements RemoteListManagerProvider,
                                        LanguageSelectionDialog.OnLanguageSelectListener,
                                        HasSupportFragmentInjector {

    public static final String TAG = RemoteListActivity.class.getSimpleName();

    /**
     * Created in onCreate; registered in onResume and unregistered in onPause, always in pairs.
     */
    private ConnectionStatusReceiver connectionStatusReceiver;

    /**
     * Set by AndroidInjection.inject in onCreate. Fragments of this activity get their
     * dependencies through it.
     */
    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override public boolean onMenuOpened(int featureId, Menu menu) {
        super.onMenuOpened(featureId, menu);
        return false;
    }

    /**
     * Back closes an open drawer first; otherwise it finishes directly instead of using the
     * default back handling.
     */
    @Override public void onBackPressed() {
        if (isDrawerOpen()) closeDrawer();
        else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fragment injector is already set when the
        // superclass creates or restores fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        connectionStatusReceiver = new ConnectionStatusReceiver();

        // Both checks require a null savedInstanceState. The cleanup, version check and
        // first-launch event therefore run only on a fresh start, not after rotation or a restore.
        if (savedInstanceState == null) activityHasBeenCreatedByFirstTime();

        if (savedInstanceState == null)
            M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_APP_FIRST_LAUNCH).build());

        // Checked on every onCreate, including recreation, so the update dialog can appear again
        // after rotation.
        if (M.getConfigManager().isVersionNumberOutdated(this)) showGoToPlayStoreDialog();

    }

    private void activityHasBeenCreatedByFirstTime() {
        // The extra is removed before the reset, so later reads of this intent see no pending
        // language switch.
        if (getIntent().hasExtra("EXTRA_SWITCH_LANGUAGE")) {
            getIntent().removeExtra("EXTRA_SWITCH_LANGUAGE");
            cleanStart();
        }
        checkIfIsNewAppVersion();
    }

    /**
     * Compares the stored last version with the package's versionCode. Only when the stored value
     * is lower does it save the new one and notify the event router, so this fires once per
     * upgrade. For example, stored 40 and installed 41 stores 41 and notifies; on the next launch
     * 41 < 41 is false. If the package lookup fails, the exception is logged and nothing is
     * stored.
     */
    private void checkIfIsNewAppVersion() {
        PreferencesManager preferencesManager = new PreferencesManager(this);
        int currentVersion;
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            CrashlyticsReportTool.logException(e);
            return;
        }
        if (preferencesManager.getLastVersionNumber() < currentVersion) {
            preferencesManager.setLastVersionNumber(currentVersion);
            M.getEventRouter().onNewAppVersion();
        }
    }

    /**
     * Full reset for a start with the language-switch extra: the list, the stored region, the
     * cached tables, the metadata and finally the signed-in session.
     */
    private void cleanStart() {
        cleanAdListmanager();
        cleanPreferencesManager();
        cleanDatabases();
        cleanConfiguration();
        cleanAdActionSession();
    }

    /**
     * Drops the four cached metadata types, then resets the loaded configuration.
     */
    private void cleanConfiguration() {
        M.getConfigManager().remove(ConfigManager.MetaDataType.FILTERS);
        M.getConfigManager().remove(ConfigManager.MetaDataType.REGIONS);
        M.getConfigManager().remove(ConfigManager.MetaDataType.INSERT_CATEGORIES);
        M.getConfigManager().remove(ConfigManager.MetaDataType.SEARCH_CATEGORIES);
        M.getConfigManager().resetConfig();
    }

    /**
     * Applies only to a signed-in account: the ad action session is cleared, then the account
     * manager is initialised again.
     */
    private void cleanAdActionSession() {
        if (M.getAccountManager().isSignedIn()) {
            AdActionManager adActionManager = new AdActionManager(M.getAccountManager(), RemoteListActivity.this);
            adActionManager.clearSession();
            M.getAccountManager().init();
        }
    }

    /**
     * Empties the cached category, region and ETag tables. An SQLException skips the tables still
     * left in this block and is only printed, so cleanStart carries on.
     */
    private void cleanDatabases() {
        try {
            TableUtils.clearTable(M.getDaoManager().getConnectionSource(), DbCategoryNode.class);
            TableUtils.clearTable(M.getDaoManager().getConnectionSource(), DbRegionNode.class);
            TableUtils.clearTable(M.getDaoManager().getConnectionSource(), DbETags.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void cleanPreferencesManager() {
        PreferencesManager preferencesManager = new PreferencesManager(this);

        //Clear the user region
        preferencesManager.removeDefaultRegion();

        //Clear user region label
        preferencesManager.removeDefaultRegionLabel();
    }

    private void cleanAdListmanager() {
        // Replaces the main list's search parameters with the configured default filters before
        // clearing its contents.
        Map<String, ParameterValue> defaultFilters = ConfigContainer.getConfig().getDefaultFilters();
        M.getMainAdListManager(this).setSearchParameters(new SearchParametersContainer(defaultFilters));
        M.getMainAdListManager(this).clear();
    }

    @Override protected void onResume() {
        super.onResume();
        setBroadCastReceiver(true);
        M.getMessageBus().register(this);

        // The sign-out message appears only when getState() is null and the extra is present.
        // Removing the extra stops later resumes from showing it again.
        if (getState() == null && getIntent().hasExtra("UNAUTHORIZED")) {
            Snacks.show(this, R.string.unexpected_signout, Snacks.ALERT);
            getIntent().removeExtra("UNAUTHORIZED");
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Both unregister calls can throw IllegalArgumentException when nothing is registered.
        // That exception is logged instead of crashing. If the receiver call throws, the bus
        // unregister is skipped.
        try {
            setBroadCastReceiver(false);
            M.getMessageBus().unregister(this);
        } catch (IllegalArgumentException e){
            CrashlyticsReportTool.logException(e);
        }
    }

    /**
     * The list fragment receives the activity's state bundle as its arguments.
     */
    @Override protected Fragment createFragment() {
        Fragment fragment = ListOfAdsFragment.newInstance();
        fragment.setArguments(getState());
        return fragment;
    }

    /**
     * The args are ignored; every caller gets the same main list manager.
     */
    @Override
    public RemoteListManager getRemoteListManager(Bundle args) {
        return M.getMainAdListManager(this);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, RemoteListActivity.class);
    }

    /**
     * Clears the task so this activity becomes the only one, and sets the extra that makes
     * onResume show the unexpected sign-out message.
     */
    public static Intent newIntentOnUnauthorized(Context context) {
        Intent intent = new Intent(context, RemoteListActivity.class);
        intent.putExtra("UNAUTHORIZED", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void onLanguageSelected(String lang) {
        // The language code becomes a Locale. Interaction is toggled only when the manager reports
        // that the language actually changed.
        Locale locale = new Locale(lang);
        if (M.getLanguageManager().changeApplicationLanguage(locale)) {
            Utils.toggleActivityInteraction(this, true);
        }
    }

    private void setBroadCastReceiver(boolean bind){
        if (bind) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectionStatusReceiver, intentFilter);
        } else {
            unregisterReceiver(connectionStatusReceiver);
        }
    }

    /**
     * The dialog is non-cancelable, so back or an outside tap cannot dismiss it. The positive
     * action launches the store intent if one can be created, and otherwise shows an error snack.
     */
    private void showGoToPlayStoreDialog() {
        InfoDialogFragment fragment = InfoDialogFragment.newInstance(getString(R.string.dialog_title_new_app_available),
                getString(R.string.required_message), 1);
        fragment.setPositiveText(R.string.dialog_action_go_to_play_store);
        fragment.setOKClickListener(view -> {
            Intent playIntent = IntentsCreator.createPlayStoreIntent(this);
            if (playIntent != null) {
                startActivity(playIntent);
            } else {
                Snacks.show(this, R.string.message_error_launching_market, Snacks.ALERT);
            }
        });
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result goes to every fragment the fragment manager holds, so it arrives whichever
        // fragment started the request.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
