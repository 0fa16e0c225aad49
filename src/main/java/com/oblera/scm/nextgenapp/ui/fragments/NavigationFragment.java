/*
 * Drives the app's side-drawer menu: it inflates the menu layout, binds its rows with ButterKnife,
 * fills the general-info group with three static pages whose URLs come from ConfigRepository, and
 * shows a version label. Each row click goes through the host DrawerActivity, which closes the
 * drawer and then runs a Runnable. That Runnable usually posts a tracking event on
 * M.getMessageBus() and starts the target activity. Rows for the activity already on screen only
 * close the drawer. onResume registers for bus messages and refreshes the signed-in or signed-out
 * user header, and onPause unregisters, so the @Subscribe handlers fire only while resumed. The
 * host must be a DrawerActivity, since the click handlers cast getActivity() to it.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cl.evveria.core.navigation.home.HomeNavigationViewModel;

import com.facebook.Profile;
import com.google.gson.Gson;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.DrawerActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.activities.WebViewActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.AccountStatusChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.BitmapProfileMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.StaticPage;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.presentation.messaging_center.MessagingCenterActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.drawable.FadeinDrawable;
import com.oblera.scm.nextgenapp.ui.views.RoundedImageView;
import com.oblera.scm.nextgenapp.ui.views.containers.ExpandableBaseAdapter;
import com.oblera.scm.nextgenapp.ui.views.containers.ExpandableLinearLayout;
import com.oblera.scm.nextgenapp.ui.views.containers.NavDrawerMenuItemsAdapter;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.IntentsCreator;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.RequestCreator;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class NavigationFragment extends Fragment implements TaggableFragment {

    /**
     * Default preferences of the application, set in onAttach. They hold the stored ad draft under
     * DRAFT_DATA_KEY, which showDraft and onDrawerIsOpening read.
     */
    SharedPreferences sharedPreferences;

    public static final String TAG = NavigationFragment.class.getSimpleName();
    /**
     * Built directly rather than injected, combining Firebase remote config with the local payment
     * config. It supplies the static-page URLs, the support address and the draft switch.
     */
    ConfigRepository configRepository =
        new ConfigDataRepository(new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(),
            new PaymentConfigDataSource()));
    /**
     * Preference key for a draft stored as JSON. Its presence alone makes the draft row visible
     * when drafts are enabled.
     */
    private static final String DRAFT_DATA_KEY = "draft-data";
    /**
     * Passed as an argument to MessagingCenterActivity.newIntent in showMessagingCenter.
     */
    public static final String MESSAGING_REMOTE_CONFIG_KEY = "url_webview_messaging_center";
    /**
     * Assigned only in onResume, for a signed-in account with a loaded API model, and destroyed in
     * onPause.
     */
    private Favorites favorites;

    @Inject
    HomeNavigationViewModel navigationViewModel;

    /**
     * Injection runs before super.onAttach, so navigationViewModel is set before onCreateView
     * calls initObservers.
     */
    @Override public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        super.onAttach(context);
    }

    /**
     * Menu rows whose selected state onDrawerIsOpening sets to mark the activity currently on
     * screen.
     */
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.option_insert_ad) ViewGroup optionInsertAd;
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.option_ad_listing) ViewGroup optionAdListing;
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.option_account) ViewGroup optionAccount;
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.option_draft) ViewGroup optionDraft;


    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.general_items) ViewGroup generalItems;
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.scroll) ScrollView scroll;
    /**
     * Child 1 is shown for a signed-in account with a loaded model, and child 0 otherwise;
     * updateUserSectionView makes the choice.
     */
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.userSectionFlipper) ViewFlipper userSectionFlipper;
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.email) TextView email;
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.name) TextView name;
    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.lbl_version) TextView lblVersion;

    @SuppressWarnings("UnusedDeclaration") @BindView(R.id.profilePicture) RoundedImageView profilePicture;
    /**
     * Passed to FadeinDrawable.setBitmap as the int 2000.
     */
    private static final float FADE_DURATION = 2000f;

    public NavigationFragment() {

    }

    /**
     * Uses getViewLifecycleOwner, so it must run once the view exists, and the observer is dropped
     * with the view. Each logged-user event calls init() on the account manager from M;
     * onActivityResult is what triggers that event here.
     */
    public void initObservers() {
        navigationViewModel.getLoggedUserEvent().observe(getViewLifecycleOwner(),
            event -> M.getAccountManager().init());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_main_menu, container, false);
        // Views are bound first because initObservers and populatesGeneralInfoGroupFromApi read
        // generalItems and scroll.
        ButterKnife.bind(this, rootView);

        initObservers();

        populatesGeneralInfoGroupFromApi(rootView, generalItems);

        rootView.setFitsSystemWindows(true);

        String app_ver;
        try {
            // Reads the version name of a fixed package name rather than the running context's own
            // package. If that package is not found, the label is left empty.
            app_ver = requireContext().getPackageManager().getPackageInfo("cl.evveria.release", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_ver = "";
        }
        lblVersion.setText(app_ver);

        return rootView;
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.option_insert_ad) void clickOptionInsertAdd() {
        // Starting AdInsertActivity on top of itself is skipped, and the drawer just closes.
        // Otherwise the event is posted inside the Runnable, after the drawer has closed.
        if (!isViewActive(AdInsertActivity.class)) {
            ((DrawerActivity) getActivity()).closeDrawerAndExecute(new Runnable() {
                @Override public void run() {
                    // @formatter:off
                    M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.CLICK_OPEN_AD_INSERTION)
                        .build());
                    // @formatter:on

                    showAdInsertion();
                }
            });
        } else {
            ((DrawerActivity) getActivity()).closeDrawer();
        }
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.option_draft) void clickDraft() {
        if (!isViewActive(AdInsertActivity.class)) {
            ((DrawerActivity) getActivity()).closeDrawerAndExecute(() -> {
                // showDraft posts CLICK_OPEN_AD_INSERTION itself.
                showDraft();
            });
        } else {
            ((DrawerActivity) getActivity()).closeDrawer();
        }
    }

    /**
     * Same guard as the insert row. The listing opens without any tracking event posted here.
     */
    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.option_ad_listing) void clickOptionAdListing() {
        if (!isViewActive(RemoteListActivity.class)) {
            ((DrawerActivity) getActivity()).closeDrawerAndExecute(new Runnable() {
                @Override public void run() {
                    showAdListing();
                }
            });
        } else {
            ((DrawerActivity) getActivity()).closeDrawer();
        }
    }

    /**
     * Same guard for AccountActivity. CLICK_OPEN_ACCOUNT is posted before the account screen
     * starts.
     */
    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.option_account) void clickOptionAccount() {
        if (!isViewActive(AccountActivity.class)) {
            ((DrawerActivity) getActivity()).closeDrawerAndExecute(new Runnable() {
                @Override public void run() {
                    // @formatter:off
                    M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.CLICK_OPEN_ACCOUNT)
                        .build());
                    // @formatter:on

                    showAccount();
                }
            });
        } else {
            ((DrawerActivity) getActivity()).closeDrawer();
        }
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.option_messaging_center) void clickMessagingCenter() {
        // Sign-in state is read at click time, before the drawer closes. Signed-out users get the
        // sign-in screen instead, and the event is posted in both cases. There is no isViewActive
        // check for this row.
        boolean isLogged = M.getAccountManager().isSignedIn();
        ((DrawerActivity) getActivity()).closeDrawerAndExecute(new Runnable() {
            @Override public void run() {
                // @formatter:off
                M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.CLICK_OPEN_MESSAGING_CENTER)
                        .build());
                // @formatter:on
                if (isLogged) {
                    showMessagingCenter();
                } else {
                    clickSignIn();
                }
            }
        });
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.sign_in_button) void clickSignIn() {
        // Used by the header button and by clickMessagingCenter. It does not close the drawer
        // itself.
        startActivity(SignInActivity.newIntent(getActivity(), false));
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.option_customer_service) void clickCustomerService() {
        ((DrawerActivity) getActivity()).closeDrawerAndExecute(new Runnable() {
            @Override public void run() {
                // @formatter:off
                M.getMessageBus().post(new EventBuilder()
                    .setEventType(EventType.CLICK_OPEN_CUSTOMER_SERVICE)
                    .build());
                // @formatter:on

                contactCustomerService();
            }
        });
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause. The header is refreshed here
        // because account changes made while paused were not delivered.
        M.getMessageBus().register(this);
        updateUserSectionView();
        AccountManager accountManager = M.getAccountManager();
        // Favorites sync only under the same condition updateUserSectionView uses. A new Favorites
        // instance is created on each such resume.
        if (accountManager.isSignedIn() && accountManager.getAccountApiModel() != null) {
            favorites = new Favorites(getActivity().getApplication());
            favorites.syncFavorites(M.getAccountManager().getAccountId());
        }
    }

    @Override public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
        if (favorites != null) {
            favorites.destroy();
        }
    }

    /**
     * Delivered only between onResume and onPause.
     */
    @Subscribe public void onAccountStatusChanged(AccountStatusChangedMessage message) {
        updateUserSectionView();
    }

    private void updateUserSectionView() {
        AccountManager accountManager = M.getAccountManager();
        // Both checks guard the account dereference. A signed-in state without a loaded model
        // still shows child 0.
        if (accountManager.isSignedIn() && accountManager.getAccountApiModel() != null) {
            Account account = accountManager.getAccountApiModel().account;

            email.setText(account.email);
            name.setText(account.name);

            checkForProfileImageAndLoad(account);
            userSectionFlipper.setDisplayedChild(1);
        } else {
            userSectionFlipper.setDisplayedChild(0);
        }
    }

    private void checkForProfileImageAndLoad(Account account) {
        // Facebook-linked accounts with a current SDK profile use the Graph picture URL built from
        // the profile id. Otherwise the account's largest image URL is used. With neither, nothing
        // loads and the picture view keeps its current visibility.
        if (account.facebookAccount != null && Profile.getCurrentProfile() != null) {
            String profileUrl = "https://graph.facebook.com/" + Profile.getCurrentProfile().getId() + "/picture?type=large";
            loadProfileImage(profileUrl);
        } else if (account.image != null && account.image.getLargestResourceURL() != null) {
            loadProfileImage(account.image.getLargestResourceURL());
        }
    }

    private void loadProfileImage(String url) {
        // The view is made visible before loading. fit() waits for the view's measured size so
        // that centerCrop can fill it.
        profilePicture.setVisibility(View.VISIBLE);

        RequestCreator picasso = com.squareup.picasso.Picasso.get().// NOSONAR
                load(url);
        picasso.fit();
        picasso.centerCrop();
        picasso.into(profilePicture);
    }

    private void showDraft() {
        Gson gson = new Gson();
        // A missing key falls back to "{}", which Gson parses into an AdDraft with default fields.
        // A stored literal null makes fromJson return null, and the method returns without opening
        // anything.
        AdDraft adDraft =
            gson.fromJson(sharedPreferences.getString(DRAFT_DATA_KEY, "{}"), AdDraft.class);

        if (adDraft == null) {
            return;
        }

        // The tracking event is posted here, so clickDraft does not post it. The draft travels to
        // AdInsertActivity as the DRAFT_AD extra.
        EventPostHandler.postBusEvent(EventType.CLICK_OPEN_AD_INSERTION);
        Intent intent = AdInsertActivity.newIntent(getActivity());
        intent.putExtra("DRAFT_AD", adDraft);
        startActivity(intent);
    }

    @Subscribe public void updateProfileBitmap(BitmapProfileMessage message) {
        // Runs on a BitmapProfileMessage while resumed and fades the bitmap into profilePicture.
        FadeinDrawable.setBitmap(profilePicture, getActivity(), message.getBitmap(), (int) FADE_DURATION);
    }

    /**
     * Used by showStaticWebPage for pages without a URL. stripHoloDialogBar is called after
     * show(), when the dialog's views have been created.
     */
    private void showErrorDialog(String title, int messageId) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setMessage(getString(messageId))
                .create();

        alertDialog.show();
        Utils.stripHoloDialogBar(alertDialog);
    }

    private void showStaticWebPage(StaticPage staticPage, String title, int messageId) {
        // A page counts as available only when its URL is non-null. An empty string still passes
        // and opens the web view.
        if (hasStaticPageUrl(staticPage)) {
            // @formatter:off
            M.getMessageBus().post(new EventBuilder()
                    .setEventType(EventType.PAGE_STATIC_PAGES)
                    .setStaticPage(staticPage)
                    .build());
            // @formatter:on

            startActivity(WebViewActivity.newIntent(getActivity(), staticPage.url, staticPage.label));
        } else {
            showErrorDialog(title, messageId);
        }
    }

    private boolean hasStaticPageUrl(StaticPage staticPage) {
        return staticPage != null && staticPage.url != null;
    }

    /**
     * Opens the customer support web page when it is enabled; otherwise starts an email intent
     * to the support address and shows a dialog with that address when no email app is available.
     */
    private void contactCustomerService() {
        if (ConfigContainer.getConfig().customerSupportWebPageEnabled()) {
            String page = ConfigContainer.getConfig().getCustomerSupportWebUrl();
            Intent intentWeb = new Intent(Intent.ACTION_VIEW);
            intentWeb.setData(Uri.parse(page));
            getActivity().startActivity(intentWeb);
        } else {
            String customerServiceEmailSubject = getResources().getString(R.string.customer_service_email_subject);
            // Only the email branch is inside the try. An ActivityNotFoundException means no app
            // handles the intent, and the catch shows the support address in a dialog instead.
            try {
                String mail = configRepository.getSupportMail();
                startActivity(IntentsCreator.createContactCustomerServiceIntent(customerServiceEmailSubject,
                    getActivity(), mail));
            } catch (ActivityNotFoundException e) {
                String mail = configRepository.getSupportMail();

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.main_menu_customer_service)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setMessage(String.format(getString(R.string.error_no_email_app_available), mail))
                    .create();

                alertDialog.show();
                Utils.stripHoloDialogBar(alertDialog);
            }
        }
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.rate_app) void sendToPlaystore() {
        try {
            Intent rateAppIntent = IntentsCreator.createPlayStoreIntent(getActivity());
            // A null intent means it could not be built, and an alert snackbar is shown. A missing
            // handler app is only logged at debug level.
            if (rateAppIntent != null) {
                startActivity(rateAppIntent);
            } else {
                Snacks.show(getActivity(), R.string.message_error_launching_market, Snacks.ALERT);
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            Timber.d("rateApp");
        }
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.sendToFacebook) void sendToFacebook() {
        FragmentActivity activity = getActivity();
        // A null activity and a null intent both fall through to a crash-report log line. No
        // message is shown to the user.
        if (activity != null) {
            Intent facebookIntent = IntentsCreator.createGoToFacebookIntent(activity);
            if (facebookIntent != null) {
                startActivity(facebookIntent);
                return;
            }
        }
        CrashlyticsReportTool.log("can't create facebook page intent, abort");
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.sendInstagram) void sendInstagram() {
        FragmentActivity activity = getActivity();
        // Same flow as sendToFacebook, with the Instagram intent.
        if (activity != null) {
            Intent instagramIntent = IntentsCreator.createGoToInstagramIntent(activity);
            if (instagramIntent != null) {
                startActivity(instagramIntent);
                return;
            }
        }
        CrashlyticsReportTool.log("can't create instagram page intent, abort");
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.sendYoutube) void sendYoutube() {
        startActivity(IntentsCreator.createGoToYoutubeIntent());
    }

    @SuppressWarnings("UnusedDeclaration") @OnClick(R.id.sendLinkedin) void sendLinkedin() {
        startActivity(IntentsCreator.createGoToLinkedinIntent());
    }

    private void showAdInsertion() {
        startActivity(AdInsertActivity.newIntent(getActivity()));
    }

    private void showAccount() {
        Intent intent = AccountActivity.newIntent(getActivity());
        // setFlags replaces any flags newIntent set, leaving only NO_ANIMATION. The same holds in
        // showMessagingCenter.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void showMessagingCenter() {
        Intent intent = MessagingCenterActivity.Companion.newIntent(getActivity(), MESSAGING_REMOTE_CONFIG_KEY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void showAdListing() {
        Intent adList = RemoteListActivity.newIntent(getActivity());
        adList.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Unlike the other openers, addFlags keeps newIntent's flags. CLEAR_TOP with NEW_TASK
        // brings back an existing listing in the task and finishes the activities above it,
        // instead of stacking another listing.
        adList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(adList);
    }

    private void populatesGeneralInfoGroupFromApi(View rootView, ViewGroup generalGroup) {
        // Builds three pages with ids faqs, terms and buy_safely. Each is labelled from a string
        // resource and given a URL from configRepository, which may be null; showStaticWebPage
        // handles a null URL on click.
        StaticPage staticPageFaqs = new StaticPage();
        staticPageFaqs.label = getString(R.string.main_menu_faq);
        staticPageFaqs.id = "faqs";
        staticPageFaqs.url = configRepository.getFaqURL();

        StaticPage staticPageTerms = new StaticPage();
        staticPageTerms.label = getString(R.string.terms_of_use_span_text);
        staticPageTerms.id = "terms";
        staticPageTerms.url = configRepository.getTermsURL();

        StaticPage staticPageContact = new StaticPage();
        staticPageContact.label = getString(R.string.buy_safe_label);
        staticPageContact.id = "buy_safely";
        staticPageContact.url = configRepository.getBuyURL();

        // This is a LinkedHashMap, so the menu built from values() follows the faqs, terms, buy
        // order above.
        Map<String, StaticPage> staticPageMap = new LinkedHashMap<>();
        staticPageMap.put(staticPageFaqs.id, staticPageFaqs);
        staticPageMap.put(staticPageTerms.id, staticPageTerms);
        staticPageMap.put(staticPageContact.id, staticPageContact);
        // The map is handed over before any view check, so it is set on every onCreateView, even
        // when the group is not rebuilt.
        M.setStaticPages(staticPageMap);

        // The child-count check keeps the expandable list from being added again when generalGroup
        // already has children.
        if (rootView != null && generalGroup != null && scroll != null && generalGroup.getChildCount() <= 0) {
            final ExpandableLinearLayout expandableMenuList =
                new ExpandableLinearLayout<StaticPage>(getActivity());

            NavDrawerMenuItemsAdapter generalInfoAdapter =
                new NavDrawerMenuItemsAdapter(getActivity(), null, new ArrayList<>(staticPageMap.values()),
                    generalGroup);
            generalInfoAdapter.setTitle(getString(R.string.general_info_group));
            expandableMenuList.setAdapter(generalInfoAdapter);
            generalInfoAdapter.setOnItemnGroupClickListener(new ExpandableBaseAdapter.OnItemGroupClickListener<StaticPage>() {
                // A page click closes the drawer, posts CLICK_OPEN_STATIC_PAGE with the page, and
                // then opens the page or shows the unavailable dialog. When the page opens,
                // showStaticWebPage also posts a PAGE_STATIC_PAGES event.
                @Override public void onClick(View view, final StaticPage staticPage) {
                    ((DrawerActivity) getActivity()).closeDrawerAndExecute(new Runnable() {
                        @Override public void run() {
                            // @formatter:off
                            M.getMessageBus().post(new EventBuilder()
                                    .setEventType(EventType.CLICK_OPEN_STATIC_PAGE)
                                    .setStaticPage(staticPage)
                                    .build());
                            // @formatter:on

                            showStaticWebPage(staticPage, staticPage.label,
                                R.string.error_main_menu_static_page_unavailable);
                        }
                    });
                }
            });

            expandableMenuList.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                    // Do nothing
                }

                @Override public void onAnimationEnd(Animation animation) {
                    scroll.setSmoothScrollingEnabled(true);
                    // After an expand animation, the scroll to the bottom is posted so that it
                    // runs once layout has given the expanded rows their height. A collapse leaves
                    // the scroll position alone.
                    if (expandableMenuList.isExpanded()) {
                        scroll.post(new Runnable() {
                            @Override public void run() {
                                scroll.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                }

                @Override public void onAnimationRepeat(Animation animation) {
                    // Do nothing
                }
            });
            generalGroup.setVisibility(View.VISIBLE);
            generalGroup.addView(expandableMenuList);
        }
    }

    @Override public String getFragmentTag() {
        return NavigationFragment.TAG;
    }

    private boolean isViewActive(Class<? extends DrawerActivity> activity) {
        // An exact class match, so a subclass of the target activity does not count as active.
        // getActivity() must be non-null here.
        return activity.equals(getActivity().getClass());
    }

    public void onDrawerIsOpening() {
        // Without an attached activity, nothing changes.
        if (getActivity() != null) {
            Class<?> activity = getActivity().getClass();
            optionAdListing.setSelected(RemoteListActivity.class.equals(activity));
            optionAccount.setSelected(AccountActivity.class.equals(activity));

            // With a stored draft and drafts enabled, the draft row is shown and takes the
            // highlight when AdInsertActivity is on screen; the insert row's state is left as it
            // was. Otherwise the draft row is hidden and the insert row takes the highlight.
            if (sharedPreferences.contains(DRAFT_DATA_KEY) && configRepository.isAdDraftEnabled()) {
                optionDraft.setSelected(AdInsertActivity.class.equals(activity));
                optionDraft.setVisibility(View.VISIBLE);
            } else {
                optionInsertAd.setSelected(AdInsertActivity.class.equals(activity));
                optionDraft.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("EmptyMethod") @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for request code 10101 fires the logged-user event, which the observer from
        // initObservers turns into an account manager init().
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK) {
            navigationViewModel.loggedUserEvent();
        }
    }
}
