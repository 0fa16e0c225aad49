/*
 * Trampoline activity that shows a loading fragment while it routes an incoming deep link to its
 * target screen. The URI comes either from the launching intent or from a Branch session
 * (onInitFinished), and is parsed into a DeepLink. init resets search parameters and picks a
 * target Intent by link type, sometimes starting a back-stack screen first. For list-style links,
 * done records which filters (category, region, keyword) the link carries. Bus handlers, active
 * only between onResume and onPause, apply each filter and set the matching bit in progress. The
 * target starts for result once progress equals done, and the activity finishes when that target
 * returns.
 */
package com.oblera.scm.nextgenapp.presentation.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.activities.WebViewActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.RegionDataChangeMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchCategoryDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchFilterDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.messaging_center.MessagingCenterActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;
import com.oblera.scm.nextgenapp.utils.RegionsBrowser;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;
import com.squareup.otto.Subscribe;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class DeepLinkingJumperActivity extends SingleFragmentActivity
        implements Branch.BranchReferralInitListener {

    /**
     * PROGRESS, DONE and DEEP_LINK are the keys under which onSaveInstanceState stores the routing
     * state.
     */
    public static final String PROGRESS = "PROGRESS";
    public static final String DONE = "DONE";
    public static final String DEEP_LINK = "deepLink";
    private static final int DEEP_LINK_REQUEST_CODE = 1;
    /**
     * Bit flags shared by done and progress; a link with region and keyword, for example, needs 2
     * | 4 = 6.
     */
    private static final int CATEGORY_READY = 1;
    private static final int REGION_READY = 2;
    private static final int KEYWORD_READY = 4;
    private static final String TAG_BRANCH = "Branch.io" ;

    protected DeepLink deepLink;
    /**
     * Bits of the filters the link needs applied. It stays 0 unless identifyFilters runs, so links
     * without filters start their target at once, because progress is also 0.
     */
    private int done;
    /**
     * Bits of the filters already applied, set by the three bus handlers.
     */
    private int progress = 0;
    /**
     * The screen to open, chosen in init. onStart treats null as "init has not run yet" when
     * Branch is disabled.
     */
    private Intent activityIntent;

    @Override
    protected Fragment createFragment() {
        return new LoadingFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();

        // After recreation, the saved bitmasks and DeepLink are restored. Equal values mean
        // startActivityWhenDone's condition already held, so the activity finishes instead of
        // routing again.
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt(PROGRESS, 0);
            done = savedInstanceState.getInt(DONE);
            deepLink = savedInstanceState.getParcelable(DEEP_LINK);
            String uriString = data == null ? "data is null" : data.toString();
            try {
                if (progress == done) {
                    CrashlyticsReportTool.log("onCreate() {progress == done, " + uriString +"}");
                    finish();
                } else {
                    startActivityWhenDone();
                }
            } catch (Exception e) {
                // The URI is attached as a custom key only for this one exception report, and then
                // reset to empty so later reports do not carry it.
                CrashlyticsReportTool.setCustomKey("deeplink", uriString);
                CrashlyticsReportTool.logException(e);
                CrashlyticsReportTool.setCustomKey("deeplink", "");
            }
        } else {
            // Without a URI there is nothing to route.
            if (data == null) {
                finish();
                return;
            }
            deepLink = new DeepLink(data, this);
            String action = getIntent().getAction();
            // A VIEW intent is not routed here. Routing is left to onStart, which starts a Branch
            // session or calls init, so only other actions route immediately.
            boolean isAppLink = action != null && !action.isEmpty() && action.equals(Intent.ACTION_VIEW);
            if (!isAppLink)
                init();
        }
    }

    /**
     * Resets the shared search parameters to their defaults before any handler or show method
     * writes filters into them. It then picks the target and tries to start it, which succeeds
     * immediately only when done equals progress.
     */
    protected void init() {
        SearchParametersContainer searchParams = M.getMainAdListManager(this).getSearchParameters();
        searchParams.loadDefaultValues();
        M.getEventRouter();
        switch (deepLink.type) {
            case LIST:
                identifyFilters();
                showAdList();
                break;
            case MESSAGING:
                showMessagingCenter();
                break;
            case ADINSERTION:
                showAdInsertion();
                break;
            case ACCOUNT:
                showAccount();
                break;
            case MYADS:
                showMyAds();
                break;
            case EVENT:
                showEvent();
                break;
            case YAPO:
                showYapo();
                break;
            case ADPAGE:
                showAdDetail();
                break;
            case WEBVIEW:
                showWebView();
                break;
            // MAIN has no break: it computes the filter bits and then falls through to the default
            // list screen, so a MAIN link with a category waits for the category message just as
            // LIST does.
            case MAIN:
                identifyFilters();
            default:
                showDefault();
                break;
        }
        startActivityWhenDone();
    }

    private void showAdList() {
        this.activityIntent = RemoteListActivity.newIntent(this);
        // Single-top together with clear-top brings an existing list instance to the front instead
        // of stacking a new one.
        this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void showMessagingCenter() {
        this.activityIntent = MessagingCenterActivity.Companion.newIntent(this, NavigationFragment.MESSAGING_REMOTE_CONFIG_KEY);
        this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The list screen is started right away so that it sits beneath the target, which starts
        // later through startActivityWhenDone; leaving the target returns to the list.
        pushMainActivityIntoStack();
    }

    private void showAdInsertion() {
        this.activityIntent = AdInsertActivity.newIntent(this);
        this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        pushMainActivityIntoStack();
    }

    private void showAccount() {
        this.activityIntent = AccountActivity.newIntent(this);
        this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        pushMainActivityIntoStack();
    }

    private void showMyAds() {
        this.activityIntent = MyAdsActivity.newIntent(this);
        this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // My-ads gets the account screen beneath it instead of the list.
        pushAccountActivityIntoStack();
    }

    private void showEvent() {
        // An event link without a "name" parameter routes to the default list.
        if (deepLink.eventName != null) {
            this.activityIntent = RemoteListActivity.newIntent(this);
            this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            showDefault();
        }
    }
    private void showYapo() {
        this.activityIntent = RemoteListActivity.newIntent(this);
        this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * Any ids are stored in the search parameters and the list is cleared. One id opens that ad's
     * detail, so "id=5" shows ad 5. Several ids fall through to the list, which then shows the
     * stored ids, and no ids give the plain list.
     */
    private void showAdDetail() {
        List<String> ids = deepLink.getIds();
        if (ids != null && ids.size() > 0) {
            SearchParametersContainer searchParams = M.getMainAdListManager(this)
                    .getSearchParameters();
            searchParams.setAdListingId(ids);
            M.getMainAdListManager(this).clear();
            if (ids.size() == 1) {
                this.activityIntent = AdDetailActivity.newIntent(this, ids.get(0));
                return;
            }
        }
        showAdList();
    }

    private void showWebView() {
        // url and title are null when the link lacks them. Unlike the other targets, no flags are
        // set here.
        this.activityIntent = WebViewActivity.newIntent(this, deepLink.url,deepLink.title);
    }

    private void showMain() {
        if (this.activityIntent == null) {
            M.getMainAdListManager(this).clear();
        }
    }

    private void showDefault() {
        this.activityIntent = RemoteListActivity.newIntent(this);
        this.activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * Started immediately and not for result; only the routed target reports back through
     * onActivityResult.
     */
    private void pushMainActivityIntoStack() {
        Intent intent = RemoteListActivity.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void pushAccountActivityIntoStack() {
        Intent intent = AccountActivity.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Builds done from the filters the link carries. For example, region and category without a
     * keyword give 2 | 1 = 3, and the target then waits until both handlers have set those bits.
     */
    private void identifyFilters() {
        String regionPath = identifyRegion();
        done = 0;

        if (regionPath != null)
            done |= REGION_READY;

        if (deepLink.categoryCode != null)
            done |= CATEGORY_READY;

        if (deepLink.keyword != null) {
            done |= KEYWORD_READY;
        }
    }

    /**
     * Called after init and after each filter handler. The last handler to raise progress up to
     * done is the one that starts the target.
     */
    private void startActivityWhenDone() {
        if (progress != done) {
            return;
        }
        startActivityForResult(activityIntent, DEEP_LINK_REQUEST_CODE);
    }

    /**
     * Runs when the routed screen returns. For ad-page links that stored listing ids, it clears
     * those ids and the list state and starts the main list, so the next search starts fresh. The
     * activity finishes in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEEP_LINK_REQUEST_CODE) {
            try {
                if (getIntent().getData() != null && deepLink.type == DeepLinkType.ADPAGE) {
                    SearchParametersContainer searchParams = M.getMainAdListManager(this).getSearchParameters();
                    if (searchParams.getAdListingId() != null) {
                        // Clear defaults to avoid getting same result next time
                        searchParams.setAdListingId(null);
                        // Also reset defaults to start new search
                        M.getMainAdListManager(this).clear();
                        pushMainActivityIntoStack();
                    }
                }
            } catch (IllegalArgumentException e) {
                Timber.e("DeepLink.valueOf");
            }
        }
        finish();
    }


    //region Deeplink apply logic
    private String identifyRegion() {
        Identifier regionIdentifier = deepLink.getRegionIdentifier();
        if (regionIdentifier != null && regionIdentifier.isValid()) {
            return regionIdentifier.toString();
        }
        return null;
    }

    @Subscribe
    public void onSearchCategoryDataChanged(SearchCategoryDataChangedMessage msg) {
        if (deepLink == null) {
            finish();
            return;
        }
        if (deepLink.categoryCode == null) {
            return;
        }
        // On a failed load the category is not applied, but its bit is still set below, so a
        // failed load does not block the start.
        if (msg.isSuccess()) {
            DbCategoryNode node = M.getDaoManager().getCategoryTree("category_data")
                    .getByCode(deepLink.categoryCode);
            M.getMainAdListManager(this).getSearchParameters().setCategory(node, null);
            M.getMainAdListManager(this).clear();
        }
        progress |= CATEGORY_READY;
        startActivityWhenDone();
    }

    @Subscribe
    public void onKeywordDataChanged(SearchFilterDataChangedMessage msg) {
        if (deepLink == null) {
            finish();
            return;
        }
        if (deepLink.keyword == null) {
            return;
        }
        // Underscores stand for spaces in the link, so "red_car" searches for "red car".
        M.getMainAdListManager(this).getSearchParameters().setTextSearch(deepLink.keyword.replace("_"," "));
        M.getMainAdListManager(this).clear();
        progress |= KEYWORD_READY;
        startActivityWhenDone();
    }

    @Subscribe
    public void onRegionDataChange(RegionDataChangeMessage msg) {
        if (deepLink == null) {
            finish();
            return;
        }
        if (deepLink.regionIdentifier == null) {
            return;
        }

        // Region resolution is asynchronous: setLevel starts it, and the bit is set only in
        // afterSelect.
        final RegionsBrowser regionsBrowser = new RegionsBrowser();
        regionsBrowser.setCallback(new RegionsBrowser.RegionsBrowserCallback() {

            @Override
            public void beforeSelect(boolean isOnListing) {

            }

            @Override
            public void afterSelect(boolean isOnListing) {
                // The region is written to the search parameters only when the browser reports the
                // listing context, but the bit is set either way.
                if (isOnListing) {
                    M.getMainAdListManager(DeepLinkingJumperActivity.this)
                            .getSearchParameters()
                            .setRegion(regionsBrowser.getRegionPath());
                    M.getMainAdListManager(DeepLinkingJumperActivity.this).clear();
                }
                progress |= REGION_READY;
                startActivityWhenDone();
            }
        });
        regionsBrowser.setLevel(new Identifier(deepLink.regionIdentifier));
    }
    //endregion


    @Override
    protected void onResume() {
        super.onResume();
        // Registration here and unregistration in onPause mean the filter messages arrive only
        // while the activity is resumed.
        M.getMessageBus().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With Branch enabled, routing waits for onInitFinished. Otherwise init runs here unless a
        // target was already chosen, as happens for non-VIEW intents in onCreate.
        if(ConfigContainer.getConfig().isBranchEnabled()) {
            Branch.getInstance().initSession(this,  getIntent().getData(), this);
        } else if (activityIntent == null) {
            init();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PROGRESS, progress);
        outState.putInt(DONE, done);
        outState.putParcelable(DEEP_LINK, deepLink);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The bus throws IllegalArgumentException when this object is not registered; the
            // exception is reported rather than thrown.
            M.getMessageBus().unregister(this);
        } catch (IllegalArgumentException e) {
            CrashlyticsReportTool.logException(e);
        }
    }

    @Override
    public void onInitFinished(JSONObject branchUniversalObject, BranchError error) {
        if (error != null) {
            finish();
            Timber.e( error.getMessage() );
        }

        // The Branch JSON object is turned back into text and parsed into BranchIOResponse.
        BranchIOResponse branchIOResponse = new Gson().fromJson(branchUniversalObject.toString(), BranchIOResponse.class);

        if(branchIOResponse == null) {
            return;
        }
        if(branchIOResponse.getBranchLink() == null && branchIOResponse.getNonBranchLink() == null) {
            finish();
        }

        // branchLink takes priority; nonBranchLink is used as-is only when branchLink is null.
        // Either one becomes a new DeepLink and runs init.
        if(branchIOResponse.getBranchLink() != null) {
            String uriBase = getUriBase(branchIOResponse);
            Timber.tag(TAG_BRANCH).d("Response: uri base = %s", uriBase);
            lunchDeeplink(uriBase);
        } else if(branchIOResponse.getNonBranchLink() != null) {
            String uriBase = branchIOResponse.getNonBranchLink();
            Timber.tag(TAG_BRANCH).d("No branch link, uri base = %s", uriBase);
            lunchDeeplink(uriBase);
        }

        CrashlyticsReportTool.log("All branch links are null: " + branchUniversalObject.toString());
    }

    /**
     * Without '?' in the referring link, the branch link is returned alone. A non-empty ad code
     * "123" gives the branch link plus "/?id=123". Otherwise the text after the first '?' is
     * appended after "/?".
     */
    private String getUriBase(BranchIOResponse branchIOResponse) {
        String branchLink = branchIOResponse.getBranchLink();
        if(!branchIOResponse.getReferringLink().contains("?")) {
            return branchLink;
        }

        String[] parts = branchIOResponse.getReferringLink().split("\\?");
        if(branchIOResponse.getAdCode()!= null && !branchIOResponse.getAdCode().isEmpty()) {
            return branchLink + "/?id=" + branchIOResponse.getAdCode();
        }

        return branchLink + "/?" + parts[1];
    }

    /**
     * Replaces the DeepLink built in onCreate with one parsed from the Branch URI, then routes it
     * through init.
     */
    private void lunchDeeplink(String uriBase) {
        Uri uri = Uri.parse(uriBase);
        deepLink = new DeepLink(uri, this);
        init();
    }
}
