/*
 * An Android screen that loads membership plans grouped by category, shows one page per category
 * in a ViewPager kept in step with a TabLayout, and lets the user buy or switch plan. onCreate
 * reads the intent extras, finds the views and starts loadCurrentUser, which refreshes the stored
 * user and then calls loadMembershipPlans. The plans response builds PlanPagerAdapter, wires tabs
 * and listeners, then preselects the member's plan and the starting tab. Every page change plays a
 * circular colour reveal from the touched point or the tab centre. The buy button sends paid plans
 * to the payment flow and activates zero-fee plans directly through UserPayRequest, and a local
 * finish broadcast closes the screen.
 */
package com.renvarix.encuentra24.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import app.ui.CategoryPlansExtractor;
import app.ui.PlanSelectionConsumer;
import app.ui.PlanCategoryPredicate;
import app.ui.PlanCategoryConsumer;

import com.google.android.material.tabs.TabLayout;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.login.UpdateUserJob;
import com.renvarix.encuentra24.model.AdPay;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.CategoryUserPlans;
import com.renvarix.encuentra24.model.PayItem;
import com.renvarix.encuentra24.model.UserPlan;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtils;
import com.renvarix.encuentra24.utils.LoginUtils;

import app.analytics.AnalyticsParams;
import app.analytics.Analytics;
import app.dialog.NetworkConnectionDialog;
import app.user.plan.UserPlansParser;
import app.user.plan.UserPlansRequest;
import app.user.plan.UserPlansResult;
import ad.pay.AdPayParser;
import ad.pay.AdPayResponse;
import user.pay.UserPayRequest;
import user.response.UserParser;
import user.response.UserResponse;
import userinfo.UserInfoRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import resources.ResourceStrings;
import util2.NetworkUtils;
import util2.StringUtils;
import app.bridge.ListStreamFunction;
import app.bridge.AppPreferences;
import errors.ServiceError;
import java9.util.function.Predicate;
import tracking.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.stream.IntStream;
import java9.util.stream.StreamSupport;

/**
 * Aqui seleccionamos un plan y una categoria
 */
public class PlanCategorySelectionActivity extends BaseDeepLinkActivity implements ResponseCallback, PlanSelectionFragment.PlanSelectionListener {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Plan id of the user, taken first from the intent and then overwritten by a successful user
     * refresh; it is handed to every page fragment and used to preselect a plan.
     */
    private String memberPlan;
    /**
     * Slug of the tab to open first, from the intent or from setSelectedCategory; null means start
     * on the first tab.
     */
    private String categorySlug;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private PlanPagerAdapter pagerAdapter;
    /**
     * Plan last chosen on any page; purchaseSelectedPlan reads it, and while it is null the buy
     * button only shows a toast.
     */
    private UserPlan selectedPlan;
    private Button buyButton;
    /**
     * Plan passed to selectPlan, compared by identity in onPlanSelected to choose the button text.
     */
    private UserPlan currentUserPlan;
    /**
     * Tracks whether finishReceiver is still registered, so that it is unregistered at most once
     * by either the receiver itself or onDestroy.
     */
    private boolean receiverRegistered;
    /**
     * touchX and touchY hold the reveal origin in raw screen coordinates, set either by a tab
     * press or by the centre of the selected tab.
     */
    private float touchX;
    /**
     * True between a tab ACTION_DOWN and the following onPageSelected, telling that handler to
     * keep the finger position instead of computing the tab centre.
     */
    private boolean touchActive;
    private float touchY;
    private View revealView;
    private View backgroundView;
    /**
     * Radio button of the current selection, unchecked when another plan is chosen so only one
     * stays checked across all pages.
     */
    private AppCompatRadioButton selectedRadioButton;
    /**
     * Single pay item reused for every purchase; purchaseSelectedPlan fills it, and purchaseOrPay,
     * activateFreePlan and handlePaymentResponse read it.
     */
    private final PayItem payItem = new PayItem();
    /**
     * Unregisters itself and clears receiverRegistered before finishing, so onDestroy does not
     * unregister the same receiver again.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                LocalBroadcastManager.getInstance(PlanCategorySelectionActivity.this).unregisterReceiver(finishReceiver);
                receiverRegistered = false;
                PlanCategorySelectionActivity.this.finish();
            }
        }
    };

    /**
     * Passes the plan's id, not the UserPlan object, to the predicate.
     */
    public static boolean matchesPlan(final Predicate predicate, final UserPlan plan) {
        return testPlan(predicate, plan);
    }

    public static void setPlanOnFragment(final UserPlan plan, final PlanSelectionFragment fragment) {
        applyPlan(plan, fragment);
    }

    /**
     * Offers the same plan to every page through applyPlanToAllPages.
     */
    public static void pushPlanFromActivity(final PlanCategorySelectionActivity activity, final UserPlan plan) {
        activity.applyPlanToAllPages(plan);
    }

    /**
     * Static accessors below give the anonymous listeners and callbacks access to private state;
     * they add no logic of their own.
     */
    static PlanPagerAdapter getPagerAdapter(final PlanCategorySelectionActivity activity) {
        return activity.pagerAdapter;
    }

    static BroadcastReceiver getFinishReceiver(final PlanCategorySelectionActivity activity) {
        return activity.finishReceiver;
    }

    static View getBackgroundView(final PlanCategorySelectionActivity activity) {
        return activity.backgroundView;
    }

    static String getMemberPlan(final PlanCategorySelectionActivity activity) {
        return activity.memberPlan;
    }

    static View getRevealView(final PlanCategorySelectionActivity activity) {
        return activity.revealView;
    }

    static boolean isTouchActive(final PlanCategorySelectionActivity activity) {
        return activity.touchActive;
    }

    static TabLayout getTabLayout(final PlanCategorySelectionActivity activity) {
        return activity.tabLayout;
    }

    static void setReceiverRegistered(final PlanCategorySelectionActivity activity, final boolean receiverRegistered) {
        activity.receiverRegistered = receiverRegistered;
    }

    static void setMemberPlan(final PlanCategorySelectionActivity activity, final String memberPlan) {
        activity.memberPlan = memberPlan;
    }

    static void setTouchActive(final PlanCategorySelectionActivity activity, final boolean touchActive) {
        activity.touchActive = touchActive;
    }

    static void setTouchX(final PlanCategorySelectionActivity activity, final float touchX) {
        activity.touchX = touchX;
    }

    static void setTouchY(final PlanCategorySelectionActivity activity, final float touchY) {
        activity.touchY = touchY;
    }

    /**
     * Used by the user-refresh callback so that plans load whether or not that refresh succeeded.
     */
    static void reloadMembershipPlans(final PlanCategorySelectionActivity activity) {
        activity.loadMembershipPlans();
    }

    static void revealCategory(final PlanCategorySelectionActivity activity, final int tabPosition) {
        activity.animateRevealToCategory(tabPosition);
    }

    /**
     * The order matters: extras are read first, and the toolbar, tabs and overlay views are found
     * before initBuyButton starts the network chain whose handlers use them.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_plan_category_selection);
        readIntentExtras();
        initToolbarAndTabs();
        initBuyButton();
        registerFinishReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Shows the options menu without inflating anything; only the home item is handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public void onDestroy() {
        // The receiver may already have unregistered itself when the finish broadcast arrived.
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onError(final ServiceError serviceError) {
        // Moves error handling onto the UI thread, because it dismisses a dialog and shows
        // another.
        runOnUiThread(() -> handleError(serviceError));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().trackScreen("USER_PLAN_CATEGORY");
        Analytics.trackScreenWithPageType(this, "USER_PLAN_CATEGORY", AnalyticsParams.of("PAGE_TYPE", "ACCOUNT"));
    }

    @Override
    public UserPlan getSelectedPlan() {
        return selectedPlan;
    }

    /**
     * Called from the page fragments when the user picks a plan on any category page.
     */
    @Override
    public void onPlanSelected(final UserPlan plan, final AppCompatRadioButton radioButton) {
        // Identity comparison: choosing the same plan again leaves the text and the previous radio
        // button as they are.
        if (plan != selectedPlan) {
            selectedPlan = plan;
            if (selectedRadioButton != null) {
                selectedRadioButton.setChecked(false);
            }
            // The button reads "extend" only when the selected plan is the same object passed to
            // selectPlan, and "modify" otherwise. onRenewRequired overrides this text
            // until the selection changes again.
            buyButton.setText(ResourceStrings.get(currentUserPlan == plan ? R.string.TR_EXTENDER_MEMBRESIA : R.string.TR_MODIFICAR_MEMBRESIA));
        }
        // Stored even when the plan did not change, so the latest button is the one unchecked on
        // the next change.
        selectedRadioButton = radioButton;
    }

    @Override
    public void onRenewRequired() {
        // Text lasts until the next distinct onPlanSelected call replaces it.
        buyButton.setText(ResourceStrings.get(R.string.TR_RENOVAR_MEMBRESIA));
    }

    @Override
    public void selectPlan(final UserPlan userPlan) {
        currentUserPlan = userPlan;
    }

    @Override
    public void setSelectedCategory(final String selectedCategory) {
        // Only read by selectInitialCategoryTab, which runs after the plans arrive, so a later
        // call has no effect on the tab already shown.
        categorySlug = selectedCategory;
    }

    /**
     * The activity is the callback for both the plans request and the pay request; the call type
     * picks the handler, and any other type is ignored.
     */
    @Override
    public void onCallObtained(final String callType, final ApiResponse apiResponse) {
        if ("SERVICE_GET_USER_PLAN".equals(callType)) {
            runOnUiThread(() -> handlePlansResponse(apiResponse));
        } else if ("USER_PAY".equals(callType)) {
            runOnUiThread(() -> handlePaymentResponse(apiResponse));
        }
    }

    /**
     * Touch listener for each tab view; it returns false so the event is not consumed and the tab
     * still handles the press and selects itself.
     */
    private boolean recordTouchPosition(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchActive = true;
            // Raw coordinates are on the screen, matching getLocationOnScreen used when a page is
            // selected without a touch.
            touchX = motionEvent.getRawX();
            touchY = motionEvent.getRawY();
        }
        return false;
    }

    /**
     * Copies id, fee and name of the selected plan into payItem before purchaseOrPay, which
     * branches on that fee.
     */
    private void purchaseSelectedPlan(final View view) {
        if (selectedPlan != null) {
            payItem.setId(selectedPlan.getPlan());
            payItem.setFee(selectedPlan.getFee());
            payItem.setDescr(selectedPlan.getName());
            EventTracker.getInstance().trackEvent("PAYMENT", "USER_PLAN_SELECTED", selectedPlan.getPlan());
            purchaseOrPay();
        } else {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_SELECCIONE_MEMBRESIA), Toast.LENGTH_SHORT).show();
        }
    }

    private void activateFreePlan() {
        // When offline, shows a retry dialog whose button dismisses it and calls this method
        // again, until a connection exists.
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            final NetworkService networkService = new NetworkService(new AdPayParser());
            networkService.setCacheTtl(TimeUnit.HOURS.toMillis(2L));
            // The result comes back to this activity's onCallObtained; the progress dialog shown
            // above is dismissed in handlePaymentResponse or handleError.
            networkService.execute(new UserPayRequest(payItem.getId(), "null", null), this);
        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(view -> retryFreePlanActivation(dialog, view));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Refreshes the stored user and memberPlan, then always goes on to loadMembershipPlans, so the
     * plan list loads even when this call fails or returns another response type.
     */
    private void loadCurrentUser() {
        if (NetworkUtils.isConnected(this)) {
            final NetworkService networkService = new NetworkService(new UserParser());
            networkService.execute(new UserInfoRequest(), new ResponseCallback() {
                private void handleUserResponse(ApiResponse apiResponse) {
                    if (apiResponse.isOk() && apiResponse instanceof UserResponse) {
                        LoginUtils.getInstance().setCurrentUser(((UserResponse) apiResponse).getUser());
                        // Replaces the member plan from the intent extras, so plan preselection
                        // follows the server's answer.
                        setMemberPlan(PlanCategorySelectionActivity.this, ((UserResponse) apiResponse).getUser().getMemberPlan());
                    }
                    reloadMembershipPlans(PlanCategorySelectionActivity.this);
                }

                @Override
                public void onCallObtained(final String s, final ApiResponse apiResponse) {
                    runOnUiThread(() -> handleUserResponse(apiResponse));
                }

                @Override
                public void onError(final ServiceError serviceError) {
                    runOnUiThread(() -> reloadMembershipPlans(PlanCategorySelectionActivity.this));
                }
            });
        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(view -> retryUserLoad(dialog, view));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Fetches the category plans; handlePlansResponse or handleError dismisses the progress dialog
     * shown here.
     */
    private void loadMembershipPlans() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            final NetworkService networkService = new NetworkService(new UserPlansParser());
            networkService.setCacheTtl(TimeUnit.HOURS.toMillis(2L));
            networkService.execute(new UserPlansRequest(), this);
        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(view -> retryMembershipLoad(dialog, view));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Lets another screen close this one through the local ACTION_FINISH_ACTIVITY broadcast.
     */
    private void registerFinishReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, intentFilter);
        receiverRegistered = true;
    }

    /**
     * Grows a circle of the new category colour from the touch point over the overlay. The end
     * radius is 1.2 times the larger side; for a 1080 by 400 overlay that is 1296 pixels, beyond
     * its 1152-pixel diagonal.
     */
    private void animateRevealToCategory(final int n) {
        revealView.setVisibility(View.VISIBLE);
        final Animator circularReveal = ViewAnimationUtils.createCircularReveal(revealView, (int) (0.0f + touchX), (int) (0.0f + touchY), 0.0f, 1.2f * Math.max(revealView.getWidth(), revealView.getHeight()));
        circularReveal.setDuration(750L);
        circularReveal.setInterpolator(new FastOutSlowInInterpolator());
        circularReveal.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(final Animator animator) {
                super.onAnimationEnd(animator);
                // Uses the tab selected when the animation ends, not n, so a quick second swipe
                // still leaves the right colour.
                getBackgroundView(PlanCategorySelectionActivity.this).setBackgroundColor(getPagerAdapter(PlanCategorySelectionActivity.this).getCategoryColor(getTabLayout(PlanCategorySelectionActivity.this).getSelectedTabPosition()));
                getRevealView(PlanCategorySelectionActivity.this).setVisibility(View.INVISIBLE);
            }

            public void onAnimationStart(final Animator animator) {
                super.onAnimationStart(animator);
                // The reveal view's background must be a ColorDrawable or null for this cast, and
                // setBackgroundColor calls keep it a colour.
                final ColorDrawable colorDrawable = (ColorDrawable) getRevealView(PlanCategorySelectionActivity.this).getBackground();
                if (colorDrawable != null) {
                    // The old colour moves to the background view so it stays visible under the
                    // growing circle.
                    getBackgroundView(PlanCategorySelectionActivity.this).setBackgroundColor(colorDrawable.getColor());
                }
                getRevealView(PlanCategorySelectionActivity.this).setBackgroundColor(getPagerAdapter(PlanCategorySelectionActivity.this).getCategoryColor(n));
            }
        });
        circularReveal.start();
    }

    /**
     * Loops without breaking, so if several entries share the slug each posts a selection and the
     * last one wins.
     */
    private void selectInitialCategoryTab() {
        if (categorySlug != null) {
            final List<CategoryUserPlans> plans = pagerAdapter.getPlans();
            boolean b = false;
            for (int i = 0, plansSize = plans.size(); i < plansSize; ++i) {
                if (categorySlug.equals(plans.get(i).getCategorySlug())) {
                    scrollToTab(i);
                    b = true;
                }
            }
            if (!b) {
                // Without a match the pager stays on page 0, which never fires onPageSelected by
                // itself, so the listener is called by hand to paint the first colour.
                viewPager.post(() -> selectFallbackTab());
            }
        } else {
            viewPager.post(() -> selectFirstTab());
        }
    }

    /**
     * Posted so the tab is selected after the TabLayout has built its tabs from the new adapter.
     */
    private void scrollToTab(final int n) {
        tabLayout.post(() -> selectTabAt(n));
    }

    private static boolean testPlan(final Predicate predicate, final UserPlan userPlan) {
        return predicate.test(userPlan.getPlan());
    }

    /**
     * Streams every category through CategoryPlansExtractor and ListStreamFunction, keeps the
     * first item accepted by a PlanCategoryPredicate built on equality with s, and hands it to a
     * PlanSelectionConsumer bound to this activity; nothing happens without a match.
     */
    private void selectPlanForCategory(final List<CategoryUserPlans> list, final String s) {
        StreamSupport.stream(list).map(new CategoryPlansExtractor()).flatMap(new ListStreamFunction()).filter(toPlanFilter(Predicate.isEqual(s))).findFirst().ifPresent(new PlanSelectionConsumer(this));
    }

    private Predicate toPlanFilter(final Predicate predicate) {
        return new PlanCategoryPredicate(predicate);
    }

    private void initBuyButton() {
        // viewPager must be found before loadCurrentUser starts, since the plans handler attaches
        // the adapter to it.
        viewPager = findViewById(R.id.tab_viewpager);
        (buyButton = (Button) findViewById(R.id.btn_buy)).setText(ResourceStrings.get(R.string.TR_COMPRAR_MEMBRESIA));
        buyButton.setOnClickListener(view -> purchaseSelectedPlan(view));
        loadCurrentUser();
    }

    private void initToolbarAndTabs() {
        setSupportActionBar((toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceStrings.get(R.string.TR_MEMBRESIAS));
        tabLayout = findViewById(R.id.tab_plans);
        revealView = findViewById(R.id.reveal);
        backgroundView = findViewById(R.id.background);
        // tabLayout, revealView and backgroundView must already be set, because the posted resize
        // reads and changes them.
        adjustToolbarMargin();
    }

    private void adjustToolbarMargin() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        toolbar.setLayoutParams(layoutParams);
        // Posted because the tab height is only known once layout has run.
        tabLayout.post(() -> adjustOverlayHeight());
    }

    // Overlay views cover status bar, action bar and tabs
    private void adjustOverlayHeight() {
        tabLayout.getHeight();
        // Height sums status bar, action bar and tabs, for example 72 + 168 + 144 = 384 pixels;
        // both views share one params object.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.getStatusBarHeight() + this
                .getActionBarHeight() + tabLayout.getHeight());
        backgroundView.setLayoutParams(layoutParams);
        revealView.setLayoutParams(layoutParams);
    }

    /**
     * Must run after setupWithViewPager, because the tab views it reaches through the TabLayout's
     * first child only exist then.
     */
    private void setupPageListener() {
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i).setOnTouchListener(this::recordTouchPosition);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(final int n) {
            }

            public void onPageScrolled(final int n, final float n2, final int n3) {
            }

            public void onPageSelected(final int n) {
                // A swipe or a programmatic change has no touch, so the origin becomes the centre
                // of the tab view: a tab at x 360 with width 240 gives 480, with the half-width
                // rounded down.
                if (!isTouchActive(PlanCategorySelectionActivity.this)) {
                    final int[] array = new int[2];
                    ((ViewGroup) getTabLayout(PlanCategorySelectionActivity.this).getChildAt(0)).getChildAt(n).getLocationOnScreen(array);
                    setTouchX(PlanCategorySelectionActivity.this, (float) (array[0] + ((ViewGroup) getTabLayout(PlanCategorySelectionActivity.this).getChildAt(0)).getChildAt(n).getWidth() / 2));
                    setTouchY(PlanCategorySelectionActivity.this, (float) (array[1] + ((ViewGroup) getTabLayout(PlanCategorySelectionActivity.this).getChildAt(0)).getChildAt(n).getHeight() / 2));
                } else {
                    // Clears the flag so the next swipe falls back to the tab centre.
                    setTouchActive(PlanCategorySelectionActivity.this, false);
                }
                revealCategory(PlanCategorySelectionActivity.this, n);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private static void applyPlan(final UserPlan userPlan, final PlanSelectionFragment planSelectionFragment) {
        planSelectionFragment.setCurrentPlan(userPlan);
    }

    /**
     * Maps each page index from 0 to getCount minus 1 through PlanCategoryFunction over the
     * adapter and passes each result to a PlanCategoryConsumer holding userPlan.
     */
    private void applyPlanToAllPages(final UserPlan userPlan) {
        IntStream.range(0, pagerAdapter.getCount()).boxed().map(new PlanCategoryFunction(pagerAdapter)).forEach(new PlanCategoryConsumer(userPlan));
    }

    private void purchaseOrPay() {
        // Only a fee of exactly 0.0 takes the free-activation path; any other fee opens the
        // payment activity with a one-item list.
        if (payItem.getFee() != 0.0) {
            final ArrayList<PayItem> list = new ArrayList<PayItem>();
            list.add(payItem);
            EventTracker.getInstance().trackEvent("PAYMENT", "PAYMENT_FROM_USER_PLAN", list.get(0).getId());
            LaunchUtils.launchPaymentResumeMethodsActivity(this, list, null, false, true, true, false);
        } else {
            activateFreePlan();
        }
    }

    /**
     * Resolves the theme's action bar size, for example 56dp at density 3.0 gives 168 pixels;
     * returns 0 when the attribute does not resolve.
     */
    private int getActionBarHeight() {
        final TypedValue typedValue = new TypedValue();
        if (this.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, this.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Absent extras or keys leave memberPlan and categorySlug null.
     */
    private void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("EXTRA_KEY_INTENT_MEMBER_PLAN")) {
                memberPlan = extras.getString("EXTRA_KEY_INTENT_MEMBER_PLAN");
            }
            if (extras.containsKey("EXTRA_KEY_INTENT_CATEGORY")) {
                categorySlug = extras.getString("EXTRA_KEY_INTENT_CATEGORY");
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension by name and returns 0 when the platform
     * does not define it.
     */
    private int getStatusBarHeight() {
        final int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return this.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * The three retry helpers ignore the view and differ only in which loader they call again
     * after closing the dialog.
     */
    private void retryFreePlanActivation(final NetworkConnectionDialog networkConnectionDialog, final View view) {
        networkConnectionDialog.dismiss();
        activateFreePlan();
    }

    private void retryUserLoad(final NetworkConnectionDialog networkConnectionDialog, final View view) {
        networkConnectionDialog.dismiss();
        loadCurrentUser();
    }

    private void retryMembershipLoad(final NetworkConnectionDialog networkConnectionDialog, final View view) {
        networkConnectionDialog.dismiss();
        loadMembershipPlans();
    }

    /**
     * An ok response of another type only dismisses the progress dialog; a failed response shows
     * an error dialog that finishes the activity.
     */
    private void handlePlansResponse(final ApiResponse apiResponse) {
        dismissProgressDialog();
        if (apiResponse.isOk()) {
            if (apiResponse instanceof UserPlansResult) {
                final List<CategoryUserPlans> plans = ((UserPlansResult) apiResponse).getCategoryPlans();
                if (plans.size() > 0) {
                    pagerAdapter = new PlanPagerAdapter(getSupportFragmentManager(), plans);
                    // Tab mode 0 is scrollable and 1 is fixed, so four or more categories scroll
                    // while one to three share the width.
                    if (plans.size() > 3) {
                        tabLayout.setTabMode(0);
                    } else {
                        tabLayout.setTabMode(1);
                    }
                    viewPager.setAdapter(pagerAdapter);
                    // Keeps up to ten pages on each side alive, so fragments stay in the adapter's
                    // map and their radio buttons keep their state.
                    viewPager.setOffscreenPageLimit(10);
                    tabLayout.setupWithViewPager(viewPager);
                    // The listener must exist before selectInitialCategoryTab, whose fallback
                    // calls it directly.
                    setupPageListener();
                    selectPlanForCategory(plans, memberPlan);
                    selectInitialCategoryTab();
                } else {
                    // With no categories the screen has nothing to show, so it closes after the
                    // toast.
                    Toast.makeText(this, ResourceStrings.get(R.string.TR_MEMBRESIAS_NO_DISPONIBLES), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * Handles the free-plan activation; any status other than "ok" or a missing AdPay leaves the
     * screen unchanged after the dialog is dismissed.
     */
    private void handlePaymentResponse(final ApiResponse apiResponse) {
        dismissProgressDialog();
        if (apiResponse.isOk()) {
            if (apiResponse instanceof AdPayResponse) {
                final AdPay adPay = ((AdPayResponse) apiResponse).getAdPay();
                if (adPay != null && adPay.getStatus().equals("ok")) {
                    // On success a user refresh is scheduled three minutes ahead, and the local
                    // user gets the new plan id with its plan-expired dialog key removed.
                    UpdateUserJob.scheduleIfAvailable(this, TimeUnit.MINUTES.toMillis(3L));
                    AppPreferences.getInstance().markSubscriptionRenewed(LoginUtils.getInstance().getCurrentUser().getId());
                    LoginUtils.getInstance().getCurrentUser().setMemberPlan(payItem.getId());
                    LoginUtils.getInstance().getCurrentUser().getDialogs().remove("user.plan.expired");
                    Toast.makeText(this, ResourceStrings.get(R.string.TR_PLAN_GRATIS_CAMBIADO), Toast.LENGTH_LONG).show();
                    // Only the first page is told about the new plan, and only if its fragment is
                    // currently instantiated.
                    final PlanSelectionFragment fragmentAt = pagerAdapter.getFragmentAt(0);
                    if (fragmentAt != null) {
                        fragmentAt.setCurrentPlan(selectedPlan);
                    }
                }
            }
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    private void handleError(final ServiceError serviceError) {
        dismissProgressDialog();
        // Shows the server's message when it has one, otherwise the generic error; either dialog
        // finishes the activity.
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), serviceError.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    private void selectFallbackTab() {
        pageChangeListener.onPageSelected(0);
    }

    private void selectFirstTab() {
        pageChangeListener.onPageSelected(0);
    }

    private void selectTabAt(final int n) {
        // n comes from the loop over the adapter's plans, which match the tab count, so getTabAt
        // returns a tab.
        tabLayout.getTabAt(n).select();
    }

    /**
     * Holds one PlanSelectionFragment per category; behavior 1 resumes only the visible fragment.
     * The SparseArray mirrors which positions currently have a live fragment.
     */
    class PlanPagerAdapter extends FragmentPagerAdapter {
        private final SparseArray fragments;
        private final List plans;

        PlanPagerAdapter(final FragmentManager fragmentManager, final List plans) {
            super(fragmentManager, 1);
            fragments = new SparseArray();
            this.plans = plans;
        }

        @Override
        public void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
            super.destroyItem(viewGroup, n, o);
            // Keeps getFragmentAt from returning a fragment the pager has released.
            fragments.remove(n);
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public CharSequence getPageTitle(final int n) {
            // A slug unknown to the application yields an empty tab title.
            final Category bySlug = Encuentra24Application.getInstanceOrNull().findCategoryBySlug(((CategoryUserPlans) plans.get(n)).getCategorySlug());
            if (bySlug != null) {
                return bySlug.getName();
            }
            return "";
        }

        int getCategoryColor(final int n) {
            final Category bySlug = Encuentra24Application.getInstanceOrNull().findCategoryBySlug(((CategoryUserPlans) plans.get(n)).getCategorySlug());
            if (bySlug != null) {
                return bySlug.getColor(PlanCategorySelectionActivity.this);
            }
            // 0 is a fully transparent colour int, used when the slug is unknown.
            return 0;
        }

        @Override
        public PlanSelectionFragment getItem(final int n) {
            // The member plan is read when the fragment is created, so pages created later see
            // whatever memberPlan holds then.
            return PlanSelectionFragment.newInstance(getMemberPlan(PlanCategorySelectionActivity.this), (CategoryUserPlans) plans.get(n));
        }

        List getPlans() {
            return plans;
        }

        @Override
        public Object instantiateItem(final ViewGroup viewGroup, final int n) {
            final PlanSelectionFragment planSelectionFragment = (PlanSelectionFragment) super.instantiateItem(viewGroup, n);
            fragments.put(n, planSelectionFragment);
            return planSelectionFragment;
        }

        PlanSelectionFragment getFragmentAt(final int n) {
            // Returns null for a position whose fragment is not currently instantiated.
            return (PlanSelectionFragment) fragments.get(n);
        }
    }
}
