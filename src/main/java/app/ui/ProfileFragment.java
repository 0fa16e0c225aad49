/*
 * Shows the signed-in user's profile screen: a header filled from a public-profile request, and a
 * tab pager with the user's ads split by status plus a credits-and-payments page. onViewCreated
 * sends a ProfileRequest, and each onResume sends a UserAdsIndexRequest. Both answers come back
 * through onCallObtained, which moves to the UI thread and routes them to onPublicProfileLoaded or
 * updateAdsList by command name. updateAdsList adds, retitles or removes status tabs in
 * ProfilePagerAdapter, whose four parallel lists must stay index-aligned, and it stores per-status
 * totals that child AdsListFragments read through getAdCount. The host activity must implement
 * ProfileCallbacks, which onAttach casts and the fragment uses for progress dialogs, status
 * selection and the tab count.
 */
package app.ui;

import com.bumptech.glide.request.target.Target;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics;

import app.api.userads.UserAdsIndexRequest;
import app.api.userads.UserAdsParser;
import app.api.userads.UserAdsResponse;
import app.dialog.NetworkConnectionDialog;
import app.glide.GlideApp;
import app.notification.IndexMapper;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import cl.evveria.R;

import com.bumptech.glide.request.RequestListener;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.model.UserPublicProfile;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import app.bridge.AppPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java9.util.Optional;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import publicprofile.ProfileParser;
import publicprofile.ProfileRequest;
import publicprofile.ProfileResponse;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import util2.DimensionUtils;
import util2.NetworkUtils;

import resources.ResourceStrings;

import errors.ServiceError;

public class ProfileFragment extends Fragment implements ResponseCallback, AdsListFragment.ParentCallbacks {

    /**
     * The type is stored under the argument key that onCreate reads into adsTypeFilter, so the
     * first successful ads update selects the matching tab once.
     */
    public static ProfileFragment newInstance(String adsType) {
        ProfileFragment myFragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_KEY_INTENT_MY_ADS_TYPE", adsType);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Each pager page carries one of these values. Selecting a tab passes its value to
     * ProfileCallbacks.selectStatus, and getSelectedStatus falls back to SAFE_SHOPPING while no
     * pager exists yet.
     */
    public enum AdStatus {
        SAFE_SHOPPING,
        ACTIVE,
        DRAFT,
        DISABLED,
        PENDING,
        REVIEW,
        EXPIRED,
        PAYMENTS_CREDITS_HISTORY
    }


    /**
     * The host activity implements this, and onAttach throws if it does not. The fragment calls it
     * for progress dialogs, to report the selected status, and for the tab count that gates the
     * tutorial.
     */
    public interface ProfileCallbacks {

        void refreshAds();

        void showProgressDialog(boolean cancelable);

        void dismissProgressDialog();

        void onProfileShown();

        void selectStatus(AdStatus status);

        int getTabCount();

    }

    /**
     * Keys are API status keys. An absent key counts as 0 in getAdCount.
     */
    private final Map tabsSizeMap = new HashMap<String, Integer>();
    /**
     * Holds the API status keys of the tabs present after the last ads update. updateAdsList
     * rebuilds it from scratch each time, always putting "active" first.
     */
    private final List mAdsTypesList = new ArrayList<String>();

    private ProfileCallbacks callbacks;
    private AppBarLayout appBarLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ProfilePagerAdapter pagerAdapter;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvUserName;
    private TextView tvActiveAds;
    private ImageView ivVerifiedE24;
    private ImageView ivVerifiedFacebook;
    private CircleImageView cvProfilePhoto;
    private TextView tvMemberSince;
    private TextView tvId;
    private TextView tvLocation;
    private LinearLayout llProfileLocation;
    private TextView tvRealEstateBrokerLicense;
    private LinearLayout llProfileRealEstateBrokerLicense;
    /**
     * The logged-in user from LoginUtils, reread after a 1024 result. Its id drives the profile
     * request and its full name fills the header.
     */
    private User user;
    private ImageView ivChevronMoreDetails;
    private LinearLayout llProfileMoreDetailsContent;
    private LinearLayout llProfileWeb;
    private TextView tvProfileWeb;
    /**
     * Flipped by each tap on the more-details header; it drives both the chevron icon and the
     * visibility of the content.
     */
    private boolean moreDetailsOpened;
    /**
     * A one-shot tab request set by newInstance or setAdsType. The next successful updateAdsList
     * consumes it and sets it back to null.
     */
    private String adsTypeFilter;
    /**
     * The active-ads total from the last update. A value of zero makes selecting the tab at
     * position 1 expand the app bar.
     */
    private int activeCount;
    private View rootView;
    private View background_pattern;

    /**
     * The current slideshow step, kept so that a new bindProfile call or onDestroy can cancel its
     * pending post on handler.
     */
    private Runnable slideshow;
    /**
     * Runs the slideshow; every slideshow post and removal goes through this one instance.
     */
    private final Handler handler = new Handler();
    private ImageSwitcher businessImageSwitcher;
    /**
     * The first image goes into the switcher's current view because nothing is shown yet; every
     * later image targets the next view.
     */
    private boolean isFirstSlide = true;
    /**
     * Set by onPublicProfileLoaded and null until then, which makes openEditProfile do nothing.
     */
    private UserPublicProfile profile;
    /**
     * Index of the business image to load next. It only advances after an image is ready, so a
     * failed load retries the same index on the next step.
     */
    private int slideshowIndex = 0;


    /**
     * Posts through a new Handler rather than the field, so onDestroy does not cancel it. For that
     * reason showEditProfileTutorial rechecks getActivity after the 3000 ms delay.
     */
    private void scheduleTutorial() {
        if (AppPreferences.getInstance().isFirstTimeProfile())
            new Handler().postDelayed(this::showEditProfileTutorial, 3000);
    }

    private void showEditProfileTutorial() {
        // The first-time flag is cleared only when the tutorial is actually shown. A visit that
        // fails the activity check or the exact-7 tab-count check leaves the flag set for a later
        // visit.
        if (getActivity() != null && callbacks.getTabCount() == 7) {
            AppPreferences.getInstance().setFirstTimeProfile(false);
            appBarLayout.setExpanded(true, false);
            TapTargetView.showFor(getActivity(),
                    TapTarget.forView(rootView.findViewById(R.id.ibtn_profile_edit), ResourceStrings.getString(R.string.TR_TUTORIAL_EDITAR_PERFIL_TITULO), ResourceStrings.getString(R.string.TR_TUTORIAL_EDITAR_PERFIL_DESCR))
                            .outerCircleColor(R.color.primary)
                            .targetCircleColor(R.color.white)
                            .titleTextColor(R.color.white)
                            .descriptionTextSize(16)
                            .descriptionTextColor(R.color.white_50)
                            .dimColor(android.R.color.black)
                            .drawShadow(true));
        }
    }


    /**
     * Looks up the header views, caches them in fields and wires the header's click handlers. It
     * must run before bindProfile or updateAdsList touch those fields.
     */
    private void initViews(View view) {

        appBarLayout = view.findViewById(R.id.appbar_layout);
        final CoordinatorLayout mCoordinatorLayout = view.findViewById(R.id.root);
        final CollapsingToolbarLayout toolbarLayout = view.findViewById(R.id.collapsing_toolbar);

        // The negative bottom margin is applied only when a context is available to convert -20
        // into pixels.
        if (getContext() != null) {
            final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
            params.bottomMargin = DimensionUtils.toPixels(getContext(), -20);
            toolbarLayout.setLayoutParams(params);
        }
        businessImageSwitcher = view.findViewById(R.id.view_switcher);
        // These fade animations play whenever the switcher changes image, which is how the
        // business slideshow cross-fades.
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        businessImageSwitcher.setInAnimation(in);
        businessImageSwitcher.setOutAnimation(out);

        cvProfilePhoto = view.findViewById(R.id.cv_profile_photo);
        background_pattern = view.findViewById(R.id.background_pattern);
        tvProgress = view.findViewById(R.id.tv_progress);

        progressBar = view.findViewById(R.id.progress_reputation);
        ivVerifiedE24 = view.findViewById(R.id.iv_profile_verified_e24);
        ivVerifiedFacebook = view.findViewById(R.id.iv_profile_verified_facebook);
        tvUserName = view.findViewById(R.id.tv_profile_username);
        tvActiveAds = view.findViewById(R.id.tv_profile_ads_number);
        LinearLayout llProfileMoreDetails = view.findViewById(R.id.ll_profile_more_details);
        TextView tvProfileMoreDetails = view.findViewById(R.id.tv_profile_more_details);

        tvProfileMoreDetails.setText(ResourceStrings.getString(R.string.TR_MAS_DETALLES));
        ivChevronMoreDetails = view.findViewById(R.id.iv_chevron_more_details);
        tvMemberSince = view.findViewById(R.id.tv_profile_member_since);
        tvId = view.findViewById(R.id.tv_profile_id);
        llProfileRealEstateBrokerLicense = view.findViewById(R.id.ll_profile_real_estate_broker_license);
        tvRealEstateBrokerLicense = view.findViewById(R.id.tv_real_estate_broker_license);
        llProfileLocation = view.findViewById(R.id.ll_profile_location);
        tvLocation = view.findViewById(R.id.tv_profile_location);
        llProfileWeb = view.findViewById(R.id.ll_profile_web);
        tvProfileWeb = view.findViewById(R.id.tv_profile_web);
        tvProfileWeb.setText(ResourceStrings.getString(R.string.TR_WEB_DEL_USUARIO));
        llProfileMoreDetailsContent = view.findViewById(R.id.ll_profile_more_details_content);

        // Toggles the "more details" section with an animated transition
        llProfileMoreDetails.setOnClickListener(view12 -> {
            TransitionSet mSet = new TransitionSet();

            mSet.addTransition(new ChangeBounds());
            mSet.addTransition(new Fade());
            // beginDelayedTransition must come before the icon and visibility changes, so the
            // transition captures the start state and animates both the bounds change and the
            // fade.
            TransitionManager.beginDelayedTransition(mCoordinatorLayout, mSet);

            moreDetailsOpened = !moreDetailsOpened;

            ivChevronMoreDetails.setImageResource(moreDetailsOpened ? R.drawable.ic_chevron_up_darkest : R.drawable.ic_chevron_down_darkest);
            llProfileMoreDetailsContent.setVisibility(moreDetailsOpened ? View.VISIBLE : View.GONE);
        });

        ImageButton ibtnMore = view.findViewById(R.id.ibtn_profile_settings);
        // The settings button opens the notification subscriptions activity through
        // LaunchUtilsBase.
        ibtnMore.setOnClickListener(view1 -> openNotifications(view1));

        ImageButton ibtnEditProfile = view.findViewById(R.id.ibtn_profile_edit);

        ibtnEditProfile.setOnClickListener(this::openEditProfile);
    }

    private void openNotifications(View view) {
        LaunchUtilsBase.launchNotificationsSubsActivity(getActivity());
    }

    private void openEditProfile(View view) {
        // Does nothing until a public profile has loaded, because the launch needs its business
        // flag and business images.
        if (profile != null)
            LaunchUtilsBase.launchEditProfileActivityNew(getActivity(), this, profile.isBusiness(), profile.getBusinessImages());
    }

    /**
     * Builds only the fixed pages; updateAdsList adds the status tabs other than active later.
     * Insertion order matters here. Credits goes in with 99 and is appended to the empty list.
     * Active goes in with 0 and is inserted before it. The optional safe-shopping page also goes
     * in with 0 and lands before both, giving the order safe shopping, active, credits.
     */
    private void setupTabs(ViewPager viewPager) {
        pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());

        pagerAdapter.addTab(CreditsPaymentsFragment.newInstance(), ResourceStrings.getString(R.string.TR_CREDITOS_Y_PAGOS), ResourceStrings.getString(R.string.TR_CREDITOS_Y_PAGOS), 99, AdStatus.PAYMENTS_CREDITS_HISTORY);

        AdsListFragment activeAds = AdsListFragment.newInstance("active", 0, null);
        // The title shows 0 until the first ads response retitles it. The key is the unformatted
        // template, which indexOfTabKey, updateTab and removeTab use to look tabs up.
        pagerAdapter.addTab(
                activeAds,
                String.format(ResourceStrings.getString(R.string.TR_ACTIVOS_N), 0),
                ResourceStrings.getString(R.string.TR_ACTIVOS_N),
                0,
                AdStatus.ACTIVE);

        // The safe-shopping page is added only when the current country has this one id.
        if (AppPreferences.getInstance().getCurrentCountry().getId() == 934L)
            pagerAdapter.addTab(new LaunchFragment(), ResourceStrings.getString(R.string.TR_SAFE_SHOPPING), ResourceStrings.getString(R.string.TR_SAFE_SHOPPING), 0, AdStatus.SAFE_SHOPPING);

        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The ads-type argument is optional; without it, no tab is preselected.
        if (getArguments() != null) {
            adsTypeFilter = getArguments().getString("EXTRA_KEY_INTENT_MY_ADS_TYPE");
        }

        user = LoginUtils.getInstance().getCurrentUser();

        // With no logged-in user the host activity is finished, and user stays null.
        if (user == null && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The views are bound and the adapter is built before the TabLayout is attached, so
        // setupWithViewPager sees the initial pages and titles.
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        initViews(rootView);
        viewPager = rootView.findViewById(R.id.tab_viewpager);

        setupTabs(viewPager);

        tabLayout = rootView.findViewById(R.id.tab_profile);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is mapped through the adapter's status list, so the reported status
                // follows tab insertions and removals.
                callbacks.selectStatus(pagerAdapter.getStatusAt(tab.getPosition()));
                // Position 1 is a fixed index, not a lookup by key. With the safe-shopping page
                // present it is the active tab; otherwise it is whichever page sits after active.
                if (tab.getPosition() == 1 && activeCount == 0) {
                    appBarLayout.setExpanded(true);
                }
                // Analytics are sent only for AdsListFragment pages. The screen name is "USER_ADS_"
                // followed by that fragment's filter.
                Fragment frag = pagerAdapter.getItem(tab.getPosition());
                if (frag instanceof AdsListFragment) {
                    String filter = ((AdsListFragment) frag).getFilter();
                    Analytics.getInstance().trackEvent("USER", "USER_ADS", filter);
                    Analytics.getInstance().trackScreen("USER_ADS_" + filter);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host context does not implement ProfileCallbacks, a ClassCastException naming
            // the context is thrown at attach time rather than at first use.
            callbacks = (ProfileCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement callback");
        }
    }

    @Override
    public void onCallObtained(final String command, final ApiResponse response) {
        // Responses that arrive after detach are dropped. The handlers update views, so they run
        // through runOnUiThread, and any command other than these two is ignored.
        if (getActivity() != null) {
            if ("SERVICE_USER_ADS_INDEX".equals(command)) {
                getActivity().runOnUiThread(() -> updateAdsList(response));
            } else if ("GET_PUBLIC_PROFILE".equals(command)) {
                getActivity().runOnUiThread(() -> onPublicProfileLoaded(response));
            }
        }
    }

    @Override
    public void onError(ServiceError error) {
        // A request failure only closes the progress dialog. No retry or message happens here, and
        // the tabs and header keep their previous state.
        callbacks.dismissProgressDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The host is told about the shown profile and asked to refresh ads only while the
        // fragment is visible, but the ads index is requested on every resume.
        if (isVisible()) {
            callbacks.onProfileShown();
            callbacks.refreshAds();
        }

        // loadPublicProfile sends the user ads index request, so every resume refreshes the tab
        // counts.
        loadPublicProfile();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once per view creation. The profile request shows a non-cancelable progress dialog,
        // which onPublicProfileLoaded or onError closes.
        loadUserProfile();
        scheduleTutorial();
    }

    /**
     * Only a successful response changes anything. The response carries totals for every status
     * key plus the ads for one filter. The totals decide which status tabs exist, and the ads go
     * only to the tab matching that filter.
     */
    private void updateAdsList(final ApiResponse response) {
        if (response.isOk()) {
            // The list is rebuilt from scratch on each response, so the removals below act on an
            // already cleared list.
            mAdsTypesList.clear();
            UserAdsResponse userAdsResponse = (UserAdsResponse) response;
            String filter = userAdsResponse.getFilter();
            // The active tab is always added in setupTabs, so this lookup is expected to find it.
            // The cast assumes that page is a AdsListFragment.
            AdsListFragment activeAdsFragment = (AdsListFragment) pagerAdapter.getItem(pagerAdapter.indexOfTabKey("active"));

            activeCount = userAdsResponse.getTotal("active");

            // The singular template is used only for exactly one ad; zero uses the plural
            // template. Both templates take the count and the current country name.
            String activeAdsStr = activeCount == 1 ? String.format(ResourceStrings.getString(R.string.TR_PLACEHOLDER_ANUNCIO_SINGULAR_PERFIL), activeCount, AppPreferences.getInstance().getCurrentCountry().getName()) :
                    String.format(ResourceStrings.getString(R.string.TR_PLACEHOLDER_ANUNCIOS_PERFIL), activeCount, AppPreferences.getInstance().getCurrentCountry().getName());

            tvActiveAds.setText(activeAdsStr);

            tabsSizeMap.put("active", activeCount);
            mAdsTypesList.add("active");

            // The active tab already exists from setupTabs, so this call only retitles it. It also
            // reloads the tab if it is the current page at a non-zero position.
            pagerAdapter.updateTab(activeAdsFragment, String.format(ResourceStrings.getString(R.string.TR_ACTIVOS_N), userAdsResponse.getTotal("active")), ResourceStrings.getString(R.string.TR_ACTIVOS_N), userAdsResponse.getTotal("active"), 0, AdStatus.ACTIVE);

            if ("active".equals(filter)) {
                // The active fragment is the long-lived instance created in setupTabs, so new ads
                // must be pushed into it directly.
                activeAdsFragment.refreshAds(userAdsResponse.getAds());
            }

            //add or remove tabs accordingly
            List<AdStatus> status = Arrays.asList(AdStatus.DRAFT, AdStatus.EXPIRED, AdStatus.REVIEW, AdStatus.PENDING, AdStatus.DISABLED);
            // The three lists are parallel: index i pairs a status, its API key and its tab
            // template, and the template also serves as the adapter key.
            List<String> keys = Arrays.asList("draft", "expired", "review", "pending", "disabled");
            List<String> tabs = Arrays.asList(ResourceStrings.getString(R.string.TR_BORRADORES_N),
                    ResourceStrings.getString(R.string.TR_EXPIRADOS_N),
                    ResourceStrings.getString(R.string.TR_REVISION_N),
                    ResourceStrings.getString(R.string.TR_PENDIENTES_N),
                    ResourceStrings.getString(R.string.TR_DESHABILITADOS_N));
            // The next insert position for a non-empty status tab, starting at 1. Example: draft
            // 3, expired 0, review 2, pending 0 and disabled 0 put draft at 1 and review at 2 and
            // remove the other three. adsFound ends at 3, so the tab bar becomes scrollable.
            int adsFound = 1;
            boolean shouldLoadActive = false;
            for (int i = 0; i < keys.size(); i++) {
                AdStatus stat = status.get(i);
                String key = keys.get(i);
                String tab = tabs.get(i);
                if (userAdsResponse.getTotal(key) > 0) {
                    tabsSizeMap.put(key, userAdsResponse.getTotal(key));
                    mAdsTypesList.add(key);
                    // A new AdsListFragment is built on every pass but is used only when the key
                    // has no tab yet; an existing tab keeps its fragment and just gets a new
                    // title. Ads are passed in only when this key is the response's filter.
                    pagerAdapter.updateTab(
                            AdsListFragment.newInstance(
                                    key,
                                    userAdsResponse.getTotal(key),
                                    key.equals(filter) ? userAdsResponse.getAds() : null
                            ), String.format(tab, userAdsResponse.getTotal(key)), tab, userAdsResponse.getTotal(key), adsFound, stat);
                    adsFound++;
                } else {
                    tabsSizeMap.remove(key);
                    mAdsTypesList.remove(key);
                    // removeTab is given the template string, the same value used as the tab key
                    // when the tab was added.
                    shouldLoadActive = pagerAdapter.removeTab(tab);
                }
            }
            // Fixed mode applies when no status tab beyond active was found; scrollable mode
            // applies once any is present.
            if (adsFound == 1) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page against the
            // updated lists.
            pagerAdapter.notifyDataSetChanged();
            if (shouldLoadActive) {
                tabLayout.getTabAt(0).select();
            }
            //setup filters
            if (adsTypeFilter != null) {


                // Applied once. indexOfTabKey maps the API key to a position, and a missing tab
                // yields -1 and is skipped. The filter is then cleared so later updates leave the
                // user's selection alone.
                int position = pagerAdapter.indexOfTabKey(adsTypeFilter);
                if (position != -1 && tabLayout.getTabAt(position) != null) {
                    tabLayout.getTabAt(position).select();
                }
                adsTypeFilter = null;

            }
        }
    }

    /**
     * Takes effect at the next successful updateAdsList, not immediately.
     */
    public void setAdsType(String adsType) {
        this.adsTypeFilter = adsType;
    }

    @Override
    public int getAdCount(String key) {
        // Reads the totals that updateAdsList stores, keyed by API status keys such as "draft".
        Integer size = (Integer) tabsSizeMap.get(key);

        if (size != null) {
            return size.intValue();
        }

        return 0;
    }

    /**
     * Keeps four parallel lists (fragment, title, key and status), and every add, update and
     * remove must change all of them at the same index. The keys are the unformatted title
     * templates, not API keys; indexOfTabKey converts between the two.
     */
    class ProfilePagerAdapter extends FragmentPagerAdapter implements IndexMapper {
        private final List fragments = new ArrayList<Fragment>();
        private final List titles = new ArrayList<String>();
        private final List keys = new ArrayList<String>();
        private final List statuses = new ArrayList<AdStatus>();

        ProfilePagerAdapter(FragmentManager fm) {
            // With this behavior only the current page is resumed, while neighbouring pages stop
            // at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getOffset(int position) {
            // Returns one constant for position 0 and another for every other position. getStride
            // mirrors it, and getLimit ignores the position.
            return position == 0 ? 0xFF3CA2B0 : 0xFF000000;
        }

        @Override
        public int getStride(int position) {
            return position == 0 ? 0xFF3CA2B0 : 0xFF000000;
        }

        @Override
        public int getLimit(int position) {
            return 0x61000000;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }

        // A page is tagged by its fragment, not its position, so a tab inserted before it keeps its fragment.
        @Override
        public long getItemId(int position) {
            return getItem(position).hashCode();
        }

        // A position of 99 appends the tab at the end
        void addTab(Fragment fragment, String title, String key, int position, AdStatus status) {
            // A position inside the current size inserts the tab there and shifts later tabs
            // right. Any other value except 99 retries at size minus 1, so 5 with three tabs
            // inserts the new tab before the last one.
            if (position < this.fragments.size() && position >= 0) {
                this.fragments.add(position, fragment);
                this.titles.add(position, title);
                this.keys.add(position, key);
                this.statuses.add(position, status);
            } else if (position == 99) {
                fragments.add(fragment);
                titles.add(title);
                keys.add(key);
                statuses.add(status);
            } else {
                this.addTab(fragment, title, key, this.fragments.size() - 1, status);
            }
        }


        int indexOfTabKey(String key) {
            // Maps an API status key to its tab's position by finding the matching template among
            // the keys. It returns -1 for an unknown key or for a status that has no tab.
            switch (key) {
                case "active":
                    return this.keys.indexOf(ResourceStrings.getString(R.string.TR_ACTIVOS_N));
                case "draft":
                    return this.keys.indexOf(ResourceStrings.getString(R.string.TR_BORRADORES_N));
                case "pending":
                    return this.keys.indexOf(ResourceStrings.getString(R.string.TR_PENDIENTES_N));
                case "disabled":
                    return this.keys.indexOf(ResourceStrings.getString(R.string.TR_DESHABILITADOS_N));
                case "expired":
                    return this.keys.indexOf(ResourceStrings.getString(R.string.TR_EXPIRADOS_N));
                case "review":
                    return this.keys.indexOf(ResourceStrings.getString(R.string.TR_REVISION_N));
                default:
                    return -1;
            }
        }

        public AdStatus getStatusAt(int position) {
            // Positions come from TabLayout or ViewPager, so they index the same lists the pages
            // were built from.
            return (AdStatus) this.statuses.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        // Forces the pages to be recreated on notifyDataSetChanged()
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        boolean removeTab(String title) {
            // Each removal looks the key up by index again, and the key itself is removed last, so
            // keys.indexOf keeps returning the same index and all four lists drop the same entry.
            // Returns whether a tab existed.
            if (keys.contains(title)) {
                fragments.remove(keys.indexOf(title));
                titles.remove(keys.indexOf(title));
                statuses.remove(keys.indexOf(title));
                keys.remove(title);

                return true;
            }
            return false;
        }

        /**
         * For an existing key only the title changes; the passed fragment and count are not used.
         * The existing fragment reloads only when its position is the current page and not 0. The
         * cast means only keys of AdsListFragment tabs may reach that branch.
         */
        void updateTab(Fragment fragment, String title, String key, int count, int position, AdStatus status) {
            if (keys.contains(key)) {
                titles.set(keys.indexOf(key), title);
                if (viewPager.getCurrentItem() == position && position != 0)
                    ((AdsListFragment) fragments.get(keys.indexOf(key))).loadAds(true);
            } else {
                addTab(fragment, title, key, position, status);
            }
        }
    }

    public AdStatus getSelectedStatus() {
        // Follows pager, then current position, then status. A null pager, before onCreateView,
        // yields SAFE_SHOPPING.
        return Optional.ofNullable(viewPager).map(ViewPager::getCurrentItem).map(pagerAdapter::getStatusAt).orElse(AdStatus.SAFE_SHOPPING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1024 with RESULT_OK is handled: the cached user is reread and the
        // profile is reloaded. Every result still passes to the superclass.
        switch (requestCode) {
            case 1024:
                if (resultCode == Activity.RESULT_OK) {
                    user = LoginUtils.getInstance().getCurrentUser();
                    loadUserProfile();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Stops the slideshow loop, which would otherwise keep reposting itself every 6 seconds
        // after the fragment is gone.
        if (slideshow != null) {
            handler.removeCallbacks(slideshow);
        }
        super.onDestroy();
    }


    private void onPublicProfileLoaded(ApiResponse response) {
        // Closes the dialog opened by loadUserProfile whatever the outcome. A failed response or a
        // null profile leaves the header as it was.
        callbacks.dismissProgressDialog();

        if (response.isOk()) {
            profile = ((ProfileResponse) response).getProfile();
            if (profile != null) {
                bindProfile(profile);
            }
        }
    }

    private void animateReputation(int reputation) {

        // Animates the ProgressBar's progress property from 0 to the rating over 1800 ms, slowing
        // toward the end.
        final ObjectAnimator valueAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, reputation);

        valueAnimator.addUpdateListener(valueAnimator1 -> updateReputationText(reputation, valueAnimator1));
        valueAnimator.setDuration(1800);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    private void updateReputationText(int reputation, ValueAnimator valueAnimator) {
        // getAnimatedFraction is the interpolated fraction, so the text tracks the bar, and the
        // cast truncates. Example: reputation 80 at fraction 0.55 gives 44, shown as "44%" because
        // %% prints a literal percent sign.
        final String text = String.format("%s%%", String.valueOf((int) (reputation * valueAnimator.getAnimatedFraction())));
        tvProgress.setText(text);
    }


    /**
     * Image sources are tried in order: the personal photo, then a business slideshow, then the
     * logo, and only one of them is used. The rest of the header is filled afterwards in every
     * case.
     */
    private void bindProfile(final UserPublicProfile data) {
        if (!data.getPhoto().isEmpty()) {
            // The first "small" in the photo URL is replaced by "normalsq" before loading. Each
            // image request here also sends a fixed User-Agent header.
            GlideUrl req = new GlideUrl(data.getPhoto().replaceFirst("small", "normalsq"),
                    new LazyHeaders.Builder()
                            .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                            .build());
            GlideApp.with(getActivity())
                    .load(req)
                    .placeholder(R.drawable.placeholder_profile)
                    .error(R.drawable.placeholder_profile)
                    .into(cvProfilePhoto);
        } else if (data.isBusiness() && !data.getBusinessImages().isEmpty()) {
            // Any earlier slideshow is cancelled before a new one is built, so only one loop posts
            // to handler.
            if (slideshow != null)
                handler.removeCallbacks(slideshow);
            // Cycles through the business images every 6 seconds
            slideshow = new Runnable() {
                @Override
                public void run() {
                    // slideshowIndex survives rebinding, so it can point past the list end. In
                    // that case it resets to 0 and the loop ends without reposting.
                    if (slideshowIndex < data.getBusinessImages().size()) {
                        GlideUrl req = new GlideUrl(data.getBusinessImages().get(slideshowIndex),
                                new LazyHeaders.Builder()
                                        .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                        .build());

                        GlideApp.with(getActivity())
                                .load(req)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.color.text_base)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning true below stops Glide from setting the
                                        // drawable on the target itself, so the switcher shows it
                                        // instead and swaps views with the fade animations. The
                                        // index then wraps: with three images, it returns to 0
                                        // after index 2.
                                        background_pattern.setVisibility(View.GONE);
                                        businessImageSwitcher.setImageDrawable(resource);
                                        slideshowIndex++;
                                        if (slideshowIndex == data.getBusinessImages().size())
                                            slideshowIndex = 0;
                                        return true;
                                    }
                                })
                                .into((ImageView) (isFirstSlide ? businessImageSwitcher.getCurrentView() : businessImageSwitcher.getNextView()));
                        isFirstSlide = false;
                        // Reposts itself every 6000 ms whether or not the load succeeded.
                        handler.postDelayed(this, 6000);
                    } else {
                        slideshowIndex = 0;
                    }

                }
            };
            // The first slide is posted with no delay.
            handler.postDelayed(slideshow, 0);

        } else if (!data.getLogo().isEmpty()) {
            GlideUrl req = new GlideUrl(data.getLogo(),
                    new LazyHeaders.Builder()
                            .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                            .build());
            GlideApp.with(getActivity())
                    .load(req)
                    .placeholder(R.drawable.placeholder_profile)
                    .error(R.drawable.placeholder_profile)
                    .into(cvProfilePhoto);
        }

        // These steps run for every profile, whichever image branch was taken.
        animateReputation(data.getRating());
        ivVerifiedE24.setImageResource(data.isVerified() ? R.drawable.ic_profile_verified_dark_green : R.drawable.ic_profile_verified_dark_grey);
        ivVerifiedFacebook.setImageResource(data.isFacebookVerified() ? R.drawable.ic_profile_verified_facebook_dark_blue : R.drawable.ic_profile_verified_facebook_dark_grey);
        // The name comes from the logged-in user, not from the public profile.
        tvUserName.setText(user.getFullName());
        // The member-since value is converted from yyyy-MM-dd to dd/MM/yyyy before it goes into
        // the template.
        tvMemberSince.setText(ResourceStrings.formatForDisplay(String.format(ResourceStrings.getTemplate(R.string.TR_DESDE_PLACEHOLDER), GenericUtils.transformDateFormat(data.getMemberSince(), "yyyy-MM-dd", "dd/MM/yyyy"))));
        tvId.setText(String.format("ID %s", data.getId()));

        // An empty field hides its whole row rather than showing blank text.
        if (data.getCity().isEmpty()) {
            llProfileLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText(data.getCity());
        }

        if (data.getRealtorNum().isEmpty()) {
            llProfileRealEstateBrokerLicense.setVisibility(View.GONE);
        } else {
            tvRealEstateBrokerLicense.setText(String.format(ResourceStrings.getTemplate(R.string.TR_LICENCIA_CORREDOR_PLACEHOLDER), data.getRealtorNum()));
        }

        if (data.getWeb().isEmpty()) {
            llProfileWeb.setVisibility(View.GONE);
        } else {
            // The web row keeps its static label, and tapping it opens the profile's URL.
            tvProfileWeb.setOnClickListener(view -> openWebsite(data, view));
        }

    }

    private void openWebsite(UserPublicProfile data, View view) {
        LaunchUtilsBase.launchURL(getContext(), data.getWeb());
    }

    private void loadPublicProfile() {
        // Fetches the user's ads index rather than the public profile, and onCallObtained routes
        // the answer.
        UserAdsIndexRequest request = new UserAdsIndexRequest(0);
        (new NetworkService(new UserAdsParser())).execute(request, this);
    }

    private void loadUserProfile() {
        // When offline, a retry dialog is shown instead. Its button dismisses the dialog and calls
        // this method again, so retries continue until the network is back.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            callbacks.showProgressDialog(false);
            ProfileRequest request = new ProfileRequest(user.getId());
            (new NetworkService(new ProfileParser())).execute(request, this);
        } else {
            NetworkConnectionDialog mNewFragment = NetworkConnectionDialog.newInstance(
                    ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));

            final NetworkConnectionDialog dialog = mNewFragment;
            mNewFragment.setReconnectListener(view -> this.dismissDialogAndRetry(dialog, view));

            // The dialog is shown only while the fragment is added, because
            // getParentFragmentManager needs a host.
            if (isAdded()) {
                mNewFragment.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void dismissDialogAndRetry(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        loadUserProfile();
    }

    public void refreshMoreDetailsView() {
        if (rootView != null) {
            // Fetches the details content view again from rootView; moreDetailsOpened is left
            // unchanged.
            llProfileMoreDetailsContent = rootView.findViewById(R.id.ll_profile_more_details_content);
        }
    }

    @Override
    public void onAdsUpdated() {
        loadPublicProfile();
    }
}
