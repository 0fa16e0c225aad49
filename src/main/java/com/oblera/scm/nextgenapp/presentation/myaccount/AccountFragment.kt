/*
 * Shows the signed-in user's account screen: name, location, professional badge, ad statistics,
 * counters for own ads, saved ads and saved searches, and an expandable list of saved searches.
 * The injected AccountPresenter drives it; onPreparePresenter hands the fragment to it as both
 * view and bus-action target, the presenter calls back the populate and prepare methods, and taps
 * go back to the presenter, which calls the show methods to start activities with request codes.
 * onActivityResult turns the results of those activities into reloads or counter refreshes.
 * Message-bus handlers deliver counters, bitmaps and favorites, but only between onResume and
 * onPause. The expanded state and the "view event posted" flag survive recreation through the
 * saved instance state, while the redirect flag comes from the arguments.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.facebook.Profile
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.P
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.backend.bus.messages.BitmapBlurredMessage
import com.oblera.scm.nextgenapp.backend.bus.messages.BitmapProfileMessage
import com.oblera.scm.nextgenapp.backend.bus.messages.SavedSearchesCountersUpdated
import com.oblera.scm.nextgenapp.backend.bus.messages.SyncFavoritesMessage
import com.oblera.scm.nextgenapp.backend.managers.AccountManager
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.database.SavedSearchesList
import com.oblera.scm.nextgenapp.domain.model.AccountModel
import com.oblera.scm.nextgenapp.domain.model.AdCountsModel
import com.oblera.scm.nextgenapp.domain.model.AdStatisticsModel
import com.oblera.scm.nextgenapp.models.submodels.AdStatistics
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity
import com.oblera.scm.nextgenapp.tracking.EventType
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener
import com.oblera.scm.nextgenapp.ui.views.DualTextButton
import com.oblera.scm.nextgenapp.utils.EventPostHandler
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.my_account.*

class AccountFragment : BaseFragment(), AccountContract.View, AccountContract.EventBusActions, OnSignedInListener {
    // Filled by AndroidSupportInjection in onCreate, so it is usable from onCreate onward,
    // including in onPreparePresenter and onDestroy.
    @Inject
    lateinit var presenter: AccountPresenter

    // Whether the saved-searches container is expanded; set only through
    // setSavedSearchesVisibility and restored from the saved state under "SAVED_SEARCHES_TOGGLE".
    private var mSavedSearchesVisible = false
    // Read from the arguments in onCreate and consumed once in onPreparePresenter.
    private var mustRedirectToMyAds = false
    // Ensures onSignedIn sends the my-account page event at most once, even across recreation,
    // because it is saved in onSaveInstanceState.
    private var mViewEventPosted = false
    // Receives the loop position of a saved-search row built in populateSavedSearches and passes
    // it to the presenter as the list index.
    private val searchParameterListener = SearchParameterListener { index: Int ->
        presenter.openSavedSearch(index)
    }
    override fun getLayoutId(): Int = R.layout.my_account

    // The presenter gets its view and bus actions before the saved expansion state and the
    // redirect are applied to it, so any view callbacks they cause reach this fragment.
    override fun onPreparePresenter() {
        super.onPreparePresenter()
        initializePresenter()
        presenter.expandSavedSearches(mSavedSearchesVisible)
        if (mustRedirectToMyAds) {
            // Both the field and the argument key are cleared; if the key stayed in the arguments,
            // a recreated fragment would read it again in onCreate and reopen My Ads.
            mustRedirectToMyAds = false
            arguments?.remove("redirect_to_my_ads")
            presenter.openMyAds()
        }
        saved_ads.setOnClickListener { presenter.openSavedAds() }
        my_ads.setOnClickListener { presenter.openMyAds() }
        saved_searches.setOnClickListener { presenter.openSavedSearches() }
    }

    private fun initializePresenter() {
        presenter.view = this
        presenter.setEventBusActions(this)
        presenter.initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set before any lifecycle code
        // of the base class runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Saved state exists only on recreation; on a first start both flags keep their false
        // defaults.
        savedInstanceState?.let { bundle ->
            mSavedSearchesVisible = bundle.getBoolean("SAVED_SEARCHES_TOGGLE")
            mViewEventPosted = bundle.getBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, false)
        }
        val bundle = arguments
        // The redirect flag changes only when the key is present, so a fragment made with the
        // no-argument newInstance never redirects.
        bundle?.let { args ->
            if (args.containsKey("redirect_to_my_ads")) {
                mustRedirectToMyAds = args.getBoolean("redirect_to_my_ads")
            }
        }
    }

    // Unregistering while paused keeps the @Subscribe handlers below from touching views while the
    // fragment is not in front.
    override fun onPause() {
        super.onPause()
        unregister()
    }

    public override fun onResume() {
        super.onResume()
        register()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit -> {
                presenter.openEditAccount()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun prepareViews() {
        // Scrolls to the top once the layout has been laid out; see setFullScroll.
        setFullScroll(root_my_account, View.FOCUS_UP)
    }

    // Picks one label for the configured statistics period and uses it for both views and replies;
    // any period other than the three listed hides both labels instead.
    override fun prepareStatisticsViews() {
        linear_old_stats?.visibility = View.VISIBLE
        val period = ConfigContainer.getConfig().adStatisticsPeriod
        when (period) {
            AdStatistics.AdStatisticsPeriod.LAST_7_DAYS -> setStatisticsViews(R.string.account_view_last_seven_days, R.string.account_view_last_seven_days)
            AdStatistics.AdStatisticsPeriod.LAST_24_HOURS -> setStatisticsViews(R.string.account_view_last_24_hours, R.string.account_view_last_24_hours)
            AdStatistics.AdStatisticsPeriod.TOTAL -> setStatisticsViews(R.string.account_view_total, R.string.account_view_total)
            else -> {
                views_time_span?.visibility = View.GONE
                replies_time_span?.visibility = View.GONE
            }
        }
    }

    private fun setStatisticsViews(views: Int, replies: Int) {
        views_time_span?.setText(views)
        replies_time_span?.setText(replies)
    }

    override fun populateSocialNetworks(account: AccountModel) {
        if (Profile.getCurrentProfile() == null) {
            facebook_icon?.isEnabled = false
            facebook_icon?.visibility = View.GONE
        } else {
            facebook_icon?.isEnabled = true
            facebook_icon?.visibility = View.VISIBLE
        }
    }

    // Only the first location's label is used; with a null or empty location list the location
    // views keep whatever state the layout gives them. The pro icon is only ever made visible
    // here, never hidden.
    override fun populateUser(account: AccountModel) {
        user_name?.text = account.name
        val list = account.locationList
        if (list != null && list.isNotEmpty()) {
            val label = list[0].label
            if (TextUtils.isEmpty(label)) {
                location_map?.visibility = View.GONE
                location_icon?.visibility = View.GONE
            } else {
                location_map?.visibility = View.VISIBLE
                location_icon?.visibility = View.VISIBLE
                location_map?.text = label
            }
        }
        if (account.isProfessional) {
            pro_icon?.visibility = View.VISIBLE
        }
    }

    // A null model or a null total leaves the previous counts on screen.
    override fun populateStats(model: AdStatisticsModel?) {
        model?.statisticsTotal?.let { statisticsTotal ->
            views_count?.text = statisticsTotal.viewsCount.toString()
            replies_count?.text = statisticsTotal.emailCount.toString()
        }
    }

    // A null model shows "0" with the grey style; for example all = 3 shows "3" on the pro
    // background, and all = 0 shows "0" in grey.
    override fun populateMyAds(model: AdCountsModel?) {
        if (model == null) {
            my_ads?.secondText = "0"
        } else {
            my_ads?.secondText = model.all.toString()
        }
        if (model != null && model.all > 0) {
            setDataNumber(my_ads)
        } else {
            setEmptyNumber(my_ads)
        }
    }

    // For example a size of 2 shows "2" on the pro background, while 0 shows "0" in grey.
    override fun prepareSavedSearchesViews(savedSearchesSize: Int) {
        saved_searches?.secondText = savedSearchesSize.toString()
        if (savedSearchesSize > 0) {
            setDataNumber(saved_searches)
        } else {
            setEmptyNumber(saved_searches)
        }
    }

    // Rebuilds the rows from scratch each time; every row starts with an empty count, which
    // updateCountersSavedSearches later fills in. The index captured for the click is the row's
    // position in this list.
    override fun populateSavedSearches(savedSearchesList: SavedSearchesList) {
        saved_searches_container?.removeAllViews()
        val color = ResourcesCompat.getColor(resources, R.color.textColorPrimary, context?.theme)
        for (index in 0 until savedSearchesList.size()) {
            val keyword = savedSearchesList[index]
            val data = DualTextButton(context)
            data.firstText = keyword.getLabel(context)
            data.setFirstTextColor(color)
            data.setSecondTextColor(color)
            data.secondText = AccountFragment.EMPTY
            data.setBackgroundResource(R.color.transparent)
            // The tag lets the counters update find this button again
            data.tag = keyword
            data.setOnClickListener(View.OnClickListener { view ->
                searchParameterListener.onSearchParameterClick(index)
            })
            saved_searches_container?.addView(data)
        }
    }

    override fun populateSavedAds(numberSavedAds: Int) {
        saved_ads?.secondText = numberSavedAds.toString()
        if (numberSavedAds > 0) {
            setDataNumber(saved_ads)
        } else {
            setEmptyNumber(saved_ads)
        }
    }

    // Differs from setEmptyNumber only in the background drawable; the text is white in both.
    private fun setDataNumber(dataText: DualTextButton) {
        dataText.setSecondTextBackground(R.drawable.rounded_corner_pro)
        dataText.setSecondTextColor(ResourcesCompat.getColor(resources, R.color.white, context?.theme))
    }

    private fun setEmptyNumber(dataText: DualTextButton) {
        dataText.setSecondTextBackground(R.drawable.round_corner_bg_gray)
        dataText.setSecondTextColor(ResourcesCompat.getColor(resources, R.color.white, context?.theme))
    }

    // The placeholder header is always set first, and a profile picture is loaded only when a
    // Facebook profile is current.
    override fun populateHeader(account: AccountModel) {
        setHeaderLayout(false)
        if (Profile.getCurrentProfile() == null) {
            return
        }
        populateProfilePicture()
    }

    // Picasso loads the large picture for the current profile id from the Facebook Graph API,
    // falling back to an empty id, then scales and crops it to fill the image view.
    private fun populateProfilePicture() {
        setHeaderLayout(true)
        Picasso.get()
            .load("https://graph.facebook.com/" + (Profile.getCurrentProfile()?.id ?: "") + "/picture?type=large")
            .fit()
            .centerCrop()
            .into(profile_picture)
    }

    override fun populateProfilePicture(bitmap: Bitmap) {
        setHeaderLayout(true)
        profile_picture?.setImageBitmap(bitmap)
    }

    // The bitmap is not drawn; only the header is switched to its picture layout.
    override fun populateBlurredBackdrop(bitmap: Bitmap) {
        setHeaderLayout(true)
    }

    override fun setAlertPackVisibility(visible: Boolean) {
        layout_alert_pack?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // For each saved search, looks up the row whose tag matches the search object
    // (View.findViewWithTag compares tags with equals); searches without a row, or a fragment
    // without a view, are skipped. A missing or not-yet-updated counter shows a progress
    // indicator, otherwise the text is "total (new)", for example 12 total and 3 new gives "12
    // (3)".
    override fun updateCountersSavedSearches(accountManager: AccountManager) {
        val list = accountManager.savedSearchesList
        for (i in 0 until list.size()) {
            val keyword = list[i]
            val data = accountManager.getCounters(i)
            if (view != null && view?.findViewWithTag<View>(keyword) != null) {
                // The cast holds for rows made by populateSavedSearches, which are the only views
                // tagged with search objects here.
                val dataText = view?.findViewWithTag<View>(keyword) as DualTextButton
                if (data == null || !data.isUpdated) {
                    dataText.secondText = EMPTY
                    dataText.hideSecondText()
                    dataText.showSecondProgress()
                } else {
                    dataText.secondText = "${data.totalAds} (${data.newAds})"
                    dataText.hideSecondProgress()
                    dataText.showSecondText()
                }
            }
        }
    }

    override fun setProgressIndicator(active: Boolean) {
        progress_indicator?.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEditAccount() {
        startActivityForResult(EditAccountActivity.newIntent(activity, null), REQUEST_CODE_EDIT_ACCOUNT)
    }

    override fun showSavedAds() {
        val intent = Intent(activity, SavedAdsActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_VIEW_ADS)
    }

    override fun showMyAds() {
        val intent = Intent(activity, MyAdsActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_VIEW_ADS)
    }

    override fun showSavedSearch(index: Int) {
        startActivityForResult(SavedSearchesActivity.newIntent(activity, index), REQUEST_CODE_VIEW_SAVED_SEARCHES)
    }

    override fun setSavedSearchesVisibility(show: Boolean) {
        mSavedSearchesVisible = show
        saved_searches_container?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSavedSearches() {
        // An expanded but empty list is simply collapsed
        if (mSavedSearchesVisible && saved_searches_container?.childCount == 0) {
            presenter.expandSavedSearches(false)
        } else {
            // Toggles the container: it expands when the container is absent or hidden, and
            // collapses when it is visible, then scrolls to the bottom so the list comes into
            // view.
            presenter.expandSavedSearches(saved_searches_container == null || saved_searches_container.visibility != View.VISIBLE)
            setFullScroll(root_my_account, View.FOCUS_DOWN)
        }
    }

    override fun postEventPageMySavedSearches() {
        EventPostHandler.postBusEvent(EventType.PAGE_MY_SAVED_SEARCHES)
    }

    override fun postEventPageMyAccount() {
        EventPostHandler.postBusEvent(EventType.PAGE_MY_ACCOUNT)
    }

    override fun postEventClickMyProfile() {
        EventPostHandler.postBusEvent(EventType.CLICK_MY_PROFILE)
    }

    override fun postEventClickMyAccountsAds() {
        EventPostHandler.postBusEvent(EventType.CLICK_MY_ACCOUNTS_ADS)
    }

    override fun unregister() {
        // Paired with register in onResume; the handlers are active only while the fragment is
        // resumed.
        M.getMessageBus().unregister(this)
    }

    public override fun register() {
        M.getMessageBus().register(this)
    }

    // Called by the sign-in flow; the flag stops repeated sign-in callbacks from posting the page
    // event again.
    override fun onSignedIn() {
        if (!mViewEventPosted) {
            presenter.sendEventPageMyAccount()
            mViewEventPosted = true
        }
    }

    // Posting the scroll to the view's queue lets it run after layout, when the content height is
    // known; the scroll itself is applied to root_my_account.
    private fun setFullScroll(scrollView: ScrollView, direction: Int) {
        scrollView.post { root_my_account?.fullScroll(direction) }
    }

    // true shows the profile picture over the backdrop with a background color of 0; false hides
    // the picture and shows the placeholder icon.
    private fun setHeaderLayout(exists: Boolean) {
        if (exists) {
            profile_background_image?.setBackgroundColor(0)
            profile_background_image?.visibility = View.VISIBLE
            profile_picture?.visibility = View.VISIBLE
            no_profile_picture?.visibility = View.GONE
        } else {
            profile_background_image?.visibility = View.VISIBLE
            no_profile_picture?.visibility = View.VISIBLE
            profile_picture?.visibility = View.GONE
            no_profile_picture?.setImageResource(R.drawable.icon_profile)
        }
    }

    @Subscribe
    fun onSavedSearchesCountersUpdated(msg: SavedSearchesCountersUpdated) {
        presenter.updateCountersSavedSearches()
    }

    @Subscribe
    fun updateBlurredBitmap(message: BitmapBlurredMessage?) {
        // Messages without a bitmap are ignored here and in updateProfileBitmap.
        if (message != null && message.bitmap != null) {
            populateBlurredBackdrop(message.bitmap)
        }
    }

    @Subscribe
    fun updateProfileBitmap(message: BitmapProfileMessage?) {
        if (message != null && message.bitmap != null) {
            populateProfilePicture(message.bitmap)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user is no longer signed in after returning from any screen, the host activity is
        // cancelled and closed and no request code is handled.
        if (!M.getAccountManager().isSignedIn) {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
            return
        }
        if (requestCode == REQUEST_CODE_EDIT_ACCOUNT) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful edit reloads the account data.
                presenter.loadInfo()
            }
            if (resultCode == REQUEST_CODE_EDIT_ACCOUNT) {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
        }
        // Both My Ads and Saved Ads use this request code, so returning OK from either reloads the
        // same way.
        if (requestCode == REQUEST_CODE_VIEW_ADS && resultCode == Activity.RESULT_OK) {
            presenter.loadInfo()
        }
        if (requestCode == REQUEST_CODE_VIEW_SAVED_SEARCHES) {
            // OK refreshes every counter; any other result may carry the index of a single saved
            // search that changed.
            if (resultCode == Activity.RESULT_OK) {
                presenter.updateCountersSavedSearches()
            } else {
                data?.let {
                    // -1 is the default when the extra is missing, and such a result is ignored.
                    val listIndex = data.getIntExtra("LIST_INDEX", -1)
                    if (listIndex == -1) {
                        return
                    }
                    // The entry at that index is written back to the saved-searches list, then the
                    // counters and the local data are refreshed.
                    val searchParametersUpdated = M.getAccountManager().savedSearchesList[listIndex]
                    searchParametersUpdated?.let {
                        M.getAccountManager().savedSearchesList.update(searchParametersUpdated)
                        presenter.updateCountersSavedSearches()
                        presenter.loadLocalInfo()
                    }
                }
            }
        }
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Replaces the current screen with a new account activity, closing this one with the
            // slide-down exit.
            startActivity(AccountActivity.newIntent(context))
            finishActivity()
        }
    }

    private fun setResults(data: Intent?) {
        activity?.setResult(Activity.RESULT_OK, data)
    }

    private fun finishActivity() {
        activity?.finish()
        // No enter animation; the closing screen slides out downward.
        activity?.overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys that onCreate reads back.
        outState.putBoolean("SAVED_SEARCHES_TOGGLE", mSavedSearchesVisible)
        outState.putBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, mViewEventPosted)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the presenter is released last.
        presenter.destroy()
    }

    @Subscribe
    fun onSyncFavoritesMessage(msg: SyncFavoritesMessage) {
        // The saved-ads count is the size of the synced favorites id list.
        populateSavedAds(msg.getFavoriteListIdList().size)
    }

    companion object {
        /**
         * These codes tell onActivityResult which screen returned.
         */
        const val REQUEST_CODE_EDIT_ACCOUNT = 102
        const val REQUEST_CODE_VIEW_ADS = 103
        private const val EMPTY = ""
        const val REQUEST_CODE_VIEW_SAVED_SEARCHES = 104

        fun newInstance(): Fragment {
            // Carries no arguments, so the fragment opens without redirecting to My Ads.
            return AccountFragment()
        }

        /**
         * The flag goes in the arguments, onCreate reads it back, and it is cleared once My Ads is opened.
         */
        fun newInstance(redirectToMyads: Boolean): Fragment {
            val bundle = Bundle()
            bundle.putBoolean("redirect_to_my_ads", redirectToMyads)
            val fragment = AccountFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
