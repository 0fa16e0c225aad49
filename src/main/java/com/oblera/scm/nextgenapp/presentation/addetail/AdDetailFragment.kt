/*
 * Shows the detail screen for one classified ad, loaded either from a parcelled ad model or from
 * an ad id in the fragment arguments. onViewCreated sets up the error view, three view models and
 * the image gallery, then starts the load. The AdDetailViewModel success state drives
 * handleAdDetail, which fills every section and asks the view models for reply time, seller
 * history and the WhatsApp button, whose results come back through further observers. The contact
 * bottom sheet routes phone, reply, WhatsApp and frequent-question taps to the contact and
 * ad-reply view models or to other activities, and handleResult reacts to posted replies.
 * Favorites, the message bus and the banner start in onResume and are released in onPause, and
 * most user actions send a tracking event through the injected dispatcher.
 */
package com.oblera.scm.nextgenapp.presentation.addetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.internal.view.SupportMenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cl.evveria.core.extension.GeneralExtensinsKt.isNotNull
import com.android.volley.VolleyError
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.SignInActivity
import com.oblera.scm.nextgenapp.backend.bus.messages.SyncFavoritesMessage
import com.oblera.scm.nextgenapp.backend.network.APIRequest
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener
import com.oblera.scm.nextgenapp.config.ApiEndpoint
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.config.vertical.Cars
import com.oblera.scm.nextgenapp.config.vertical.Jobs
import com.oblera.scm.nextgenapp.domain.core.StateData
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailMappers
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.domain.model.addetail.HistoricActiveAdsModel
import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel
import com.oblera.scm.nextgenapp.domain.model.addetail.WhatsappMessageModel
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyMessage
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd
import com.oblera.scm.nextgenapp.presentation.addetail.adapter.BannerView
import com.oblera.scm.nextgenapp.presentation.addetail.adapter.GalleryAdapter
import com.oblera.scm.nextgenapp.presentation.addetail.adapter.ParametersView
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment
import com.oblera.scm.nextgenapp.presentation.addetail.contact.ContactBottomSheetView
import com.oblera.scm.nextgenapp.presentation.addetail.contact.ContactbarType
import com.oblera.scm.nextgenapp.presentation.addetail.contact.PhoneButtonStates
import com.oblera.scm.nextgenapp.presentation.addetail.contact.WhatsappButtonStates
import com.oblera.scm.nextgenapp.presentation.addetail.contact.call.CallDialogFragment
import com.oblera.scm.nextgenapp.presentation.addetail.error.ErrorHandlerListener
import com.oblera.scm.nextgenapp.presentation.addetail.error.ErrorHandlerView
import com.oblera.scm.nextgenapp.presentation.addetail.functions.buildMainParameters
import com.oblera.scm.nextgenapp.presentation.addetail.functions.checkPriceHighLight
import com.oblera.scm.nextgenapp.presentation.addetail.functions.getAdDate
import com.oblera.scm.nextgenapp.presentation.addetail.functions.getLabelIfExist
import com.oblera.scm.nextgenapp.presentation.addetail.functions.getSnapPosition
import com.oblera.scm.nextgenapp.presentation.addetail.functions.prepareImageModels
import com.oblera.scm.nextgenapp.presentation.addetail.functions.prepareParameters
import com.oblera.scm.nextgenapp.presentation.addetail.functions.getCategoryPolicyForReplyTime
import com.oblera.scm.nextgenapp.presentation.addetail.functions.NotBannedCategory
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel
import com.oblera.scm.nextgenapp.presentation.addetail.tracking.AdDetailEventDispatcher
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyViewModelFactory
import com.oblera.scm.nextgenapp.presentation.adreply.model.AdReplyStateData
import com.oblera.scm.nextgenapp.presentation.adreply.model.AdReplyViewModel
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.AdReplyEventDispatcher
import com.oblera.scm.nextgenapp.presentation.core.general.SupportFragment
import com.oblera.scm.nextgenapp.presentation.extensions.gone
import com.oblera.scm.nextgenapp.presentation.extensions.visible
import com.oblera.scm.nextgenapp.presentation.extensions.write
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites
import com.oblera.scm.nextgenapp.presentation.jobsform.JobFormActivity
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity
import com.oblera.scm.nextgenapp.presentation.progress.DotProgressBar
import com.oblera.scm.nextgenapp.tracking.extension.toAnalyticsParams
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ReplyToAdDialogFragment
import com.oblera.scm.nextgenapp.utils.CategoryHelper
import com.oblera.scm.nextgenapp.utils.IntentsCreator
import com.oblera.scm.nextgenapp.utils.Snacks
import com.oblera.scm.nextgenapp.utils.Utils
import com.squareup.otto.Subscribe
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.net.URLEncoder
import java.util.Locale

class AdDetailFragment : SupportFragment(), ErrorHandlerListener {

    /**
     * Kept across view recreations. prepareGallery attaches it to the gallery, and the scroll
     * listener asks it which page is snapped.
     */
    private val pagerSnapHelper = PagerSnapHelper()
    private val galleryAdapter = GalleryAdapter()
    /**
     * Last gallery page written to the counter. -1 means none has been written yet, so the first
     * idle scroll always updates the counter.
     */
    private var snapPosition: Int = -1
    /**
     * Written only by verifyJobFormApply: true when the form-availability request answers and
     * false on error. It starts false, so a jobs ad opened by id, where no check runs, falls back
     * to the reply dialog. So does a tap made before the response arrives.
     */
    private var isFormAvailable: Boolean? = false

    /**
     * Used by prepareViewModels for the ad-detail and contact view models. It, postAdReply and
     * configRepository must be assigned before onViewCreated runs, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var postAdReply: PostAdReply
    lateinit var configRepository: ConfigRepository

    private lateinit var adDetailViewModel: AdDetailViewModel
    private lateinit var contactViewModel: ContactViewModel
    private lateinit var viewModelAdReply: AdReplyViewModel
    private val tracker: AdDetailEventDispatcher by inject()
    /**
     * Replaced in onResume and after a successful sign-in, and destroyed in onPause, so one
     * instance serves each resumed period.
     */
    lateinit var favorites: Favorites
    private val eventDispatcher: AdReplyEventDispatcher by inject()
    /**
     * Set only when a frequent question is posted directly. handleResult checks isInitialized
     * before opening the recommender with it.
     */
    private lateinit var adReplyBody: AdReplyModel
    private lateinit var errorHandlerView: ErrorHandlerView

    override fun getLayoutId() = R.layout.fragment_ad_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume destroys and rebuilds this instance, so the one made here is used only until
        // the first resume.
        favorites = Favorites(activity?.application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. The error view and the view models must exist before loadAdDetail
        // triggers states that the observers route to them.
        setHasOptionsMenu(true)
        prepareErrorView()
        prepareViewModels()
        prepareGallery()
        loadAdDetail()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.ad_view, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true to consume the event; any other item is passed to super.
        when (item.itemId) {
            R.id.action_save_ad -> addFavorite()
            R.id.action_unsave_ad -> deleteFavorite()
            R.id.action_share_ad -> shareAd()
            android.R.id.home -> {
                // Tracks the back tap with the loaded ad, then hands off to the activity's back
                // handling.
                tracker.clickBackListing(adDetailViewModel.getAd().toAnalyticsParams())
                requireActivity().onBackPressed()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both casts assume the items inflated from R.menu.ad_view are support menu items.
        val menuSaveItem = menu.findItem(R.id.action_save_ad) as SupportMenuItem
        val menuUnsaveItem = menu.findItem(R.id.action_unsave_ad) as SupportMenuItem
        // A deleted ad disables both favorite items, whether or not the user is signed in.
        val isFavoriteEnabled = !adDetailViewModel.getAd().deleted
        setFavorite(isFavoriteEnabled, menuSaveItem, menuUnsaveItem)
        val isSignedIn = M.getAccountManager().isSignedIn()
        // Signed-in users see exactly one of save or unsave, chosen by the stored favorite state.
        // Signed-out users keep the visibility from the inflated menu, and their save tap leads to
        // sign-in.
        if (isSignedIn) {
            val isFavorite = Favorites.isFavoriteAd(adDetailViewModel.getAd().cleanId)
            menuSaveItem.setVisible(!isFavorite)
            menuUnsaveItem.setVisible(isFavorite)
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Sets the enabled flag on each non-null item, then hands each item to
     * Utils.setMenuItemEnabled with the semi-transparent white tint.
     */
    private fun setFavorite(enabled: Boolean, vararg menuItems: MenuItem?) {
        for (item in menuItems) {
            if (item != null) {
                item.isEnabled = enabled
            }
            Utils.setMenuItemEnabled(item, ContextCompat.getColor(requireContext(), R.color.scm_semi_transparent_white))
        }
    }

    private fun prepareErrorView() {
        // Needs the fragment view, so it runs from onViewCreated. Retry taps come back through
        // onRetryButtonClicked because this fragment is the listener.
        val holder = view!!.findViewById<View>(R.id.errorHandler)
        errorHandlerView = ErrorHandlerView(holder)
        errorHandlerView.errorHandlerListener = this
    }

    private fun prepareViewModels() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added fresh on the next onViewCreated.
        adDetailViewModel = ViewModelProviders.of(this, viewModelFactory).get(AdDetailViewModel::class.java)
        adDetailViewModel.adDetailState.observe(viewLifecycleOwner) { handleAdDetail(it) }
        adDetailViewModel.replyTime.observe(viewLifecycleOwner) { loadReplyTime(it) }
        adDetailViewModel.historicActiveAds.observe(viewLifecycleOwner) { loadHistoricActiveAds(it) }
        // whatsappMessage is nullable, so the WhatsApp observer is added only when the view model
        // exposes one.
        if (isNotNull(adDetailViewModel.whatsappMessage)) {
            adDetailViewModel.whatsappMessage?.observe(
                viewLifecycleOwner
            ) { loadWhapsappButton(it) }
        }
        contactViewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactViewModel::class.java)
        contactViewModel.stateData.observe(viewLifecycleOwner) { handlePhoneNumber(it) }
        // The reply view model has its own factory, built from postAdReply rather than the shared
        // viewModelFactory.
        viewModelAdReply = ViewModelProviders.of(this, AdReplyViewModelFactory(postAdReply))
            .get(AdReplyViewModel::class.java)
        // Results of posted frequent questions arrive here and go to handleResult.
        if (isNotNull(viewModelAdReply.frequentQuestionsStatData)) {
            viewModelAdReply.frequentQuestionsStatData.observe(viewLifecycleOwner) { handleResult(it) }
        }
    }

    private fun prepareGallery() {
        val rvGallery = view!!.findViewById<RecyclerView>(R.id.gallery)
        // A horizontal list that snaps one image at a time, so together with the PagerSnapHelper
        // the gallery acts like a pager.
        rvGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGallery.setHasFixedSize(true)
        rvGallery.isNestedScrollingEnabled = false
        rvGallery.adapter = galleryAdapter
        // attachToRecyclerView fails when the RecyclerView already has a fling listener, so the
        // helper is attached only to a gallery that has none.
        if (rvGallery.onFlingListener == null) {
            pagerSnapHelper.attachToRecyclerView(rvGallery)
        }
    }

    private fun loadAdDetail() {
        // The progress bar stays until handleAdDetail receives Success or Error.
        view!!.findViewById<DotProgressBar>(R.id.ad_detail_progress_bar).showNow()
        // A parcelled model takes precedence over an id. Only the model path runs the jobs-form
        // check, because it has the clean id at hand.
        if (requireArguments().containsKey(AD_DETAIL_MODEL)) {
            val adDetail = requireArguments().getParcelable<AdDetailModel>(AD_DETAIL_MODEL)
            adDetailViewModel.loadAdDetail(adDetail)
            adDetail?.ad?.cleanId?.let { verifyJobFormApply(it) }
        } else if (requireArguments().containsKey(AD_ID)) {
            // The id path runs no job-form check, so isFormAvailable keeps its current value.
            adDetailViewModel.loadAdDetail(requireArguments().getString(AD_ID))
        }
    }

    /**
     * Looks up questions by the ad's category code, falls back to its main category, and treats a
     * miss in both as an empty list. For example, a code with no entry under a main category with
     * three questions shows those three.
     */
    private fun checkFrequentQuestions(adDetail: AdDetailModel) {
        if (!configRepository.isFrequentQuestionsEnable()) return

        val mapFrequentQuestions = configRepository.getFrequentQuestions()
        val categoryCode = adDetail.ad.category.code
        var categoryQuestions = mapFrequentQuestions[categoryCode]

        if (categoryQuestions == null) {
            val categoryMainCode = adDetail.ad.category.mainCategory
            categoryQuestions = mapFrequentQuestions[categoryMainCode]
            if (categoryQuestions == null) {
                categoryQuestions = emptyList()
            }
        }
        // Only a non-empty list fills the sheet, adds the bottom spacer and sends the FAQ display
        // event.
        if (categoryQuestions.isNotEmpty()) {
            view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).setQuestions(categoryQuestions)
            spaceBannerFAQ()
            adDetail.ad?.let {
                tracker.screenFaqDisplay(it.toAnalyticsParams())
            }
        }
    }

    /**
     * Reserves room below the content so the sheet does not cover it. The spacer is twice the
     * sheet's peek height, so a 120 px peek gives 240 px.
     */
    private fun spaceBannerFAQ() {
        val contactbarBottomSheet = view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet)
        val space = view!!.findViewById<Space>(R.id.space_bottom)
        space.layoutParams = LinearLayout.LayoutParams(
            0,
            (contactbarBottomSheet.peekHeight) * 2
        )

        // The bottom spacer is only shown while the contact sheet is expanded
        view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).setBehaviour {
            when (it) {
                ContactBottomSheetView.BehaviourState.EXPANDED -> view?.findViewById<Space>(R.id.space_bottom)?.visible()
                ContactBottomSheetView.BehaviourState.COLLAPSED -> view?.findViewById<Space>(R.id.space_bottom)?.gone()
                else -> {
                }
            }
        }
    }

    /**
     * Puts the phone button into LOADING while the contact view model fetches the number;
     * handlePhoneNumber then resolves the button state.
     */
    private fun loadPhoneNumber(phoneId: String) {
        contactViewModel.loadPhoneNumber(phoneId)
        view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet)
            .phoneButtonState = PhoneButtonStates.LOADING
    }

    /**
     * The reply-time row stays hidden until this observer delivers text requested through
     * loadProfileId.
     */
    private fun loadReplyTime(replyTimeText: String?) {
        view!!.findViewById<View>(R.id.line2).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.clock_timer_icon).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.seller_replytime).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.seller_replytime).text = replyTimeText
    }

    /**
     * Runs from the historicActiveAds observer after loadHistoricActiveAds returns; it reveals the
     * seller stats row and fills both counts.
     */
    private fun loadHistoricActiveAds(historicActiveAdsModel: HistoricActiveAdsModel) {
        view!!.findViewById<View>(R.id.line3).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.seller_linearlayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.seller_historic_ads).text = historicActiveAdsModel.historicAds
        view!!.findViewById<TextView>(R.id.seller_active_ads).text = historicActiveAdsModel.activeAds
    }

    /**
     * Shows the WhatsApp button and binds it to open a chat with the model's phone and message,
     * then track the tap.
     */
    private fun loadWhapsappButton(whatsappMessageModel: WhatsappMessageModel) {
        view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).whatsappButtonState =
            WhatsappButtonStates.VISIBLE

        view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet)
            .onWhatsappButtonClick(adDetailViewModel.adDetail.ad) {
                sendMessageByWhatsapp(whatsappMessageModel.phone, whatsappMessageModel.message)

                val adDetailWhatsapp = adDetailViewModel.adDetail
                tracker.clickWhatsapp(adDetailWhatsapp.ad.toAnalyticsParams())
            }
    }

    /**
     * Only the state type is checked. The ad itself is read from adDetailViewModel.adDetail, not
     * from the state payload.
     */
    private fun handleAdDetail(data: StateData?) {
        if (data is StateData.Success<*>) {
            val adDetail = adDetailViewModel.adDetail
            // The first five calls send the view event and start the secondary loads (reply time,
            // FAQ, seller stats, WhatsApp). The set* calls then fill each section from the same
            // model.
            sendAdViewEvent(adDetail)
            checkReplyTime(adDetail)
            checkFrequentQuestions(adDetail)
            getHistoricActiveAds(adDetail)
            getWhatsappButton(adDetail)
            setBanner()
            setGallery(adDetail)
            setHeader(adDetail)
            setParameters(adDetail)
            setMap(adDetail)
            setAutofact(adDetail)
            setReport(adDetail)
            setSellerInfo(adDetail)
            setSimilarAd(adDetail)
            setContactBar(adDetail)
            // Re-runs onPrepareOptionsMenu so the favorite items reflect the loaded ad.
            updateToolbarMenu()
            view!!.findViewById<View>(R.id.ad_detail_complete).visible()
            view!!.findViewById<View>(R.id.contact_bottom_sheet).visible()
            view!!.findViewById<DotProgressBar>(R.id.ad_detail_progress_bar).hideNow()
        } else if (data is StateData.Loading) {
            view!!.findViewById<DotProgressBar>(R.id.ad_detail_progress_bar).showNow()
        } else if (data is StateData.Error) {
            view!!.findViewById<DotProgressBar>(R.id.ad_detail_progress_bar).hideNow()
            errorHandlerView.show()
        }
    }

    private fun sendAdViewEvent(adDetailModel: AdDetailModel) {
        tracker.screenAdView(adDetailModel.ad.toAnalyticsParams())
    }

    /**
     * Only car categories get the publish-similar button. For other categories the handler keeps
     * its visibility from the layout.
     */
    private fun setSimilarAd(adDetailModel: AdDetailModel) {
        if (Cars.isCarsCategory(adDetailModel.ad.category.code)) {
            view!!.findViewById<View>(R.id.similar_ad_handler).visibility = View.VISIBLE
            val buttonApplyForm = view!!.findViewById<View>(R.id.btn_detail_similar_ad) as AppCompatButton
            buttonApplyForm.setOnClickListener {
                tracker.clickPublishSimilarAd(adDetailModel.ad.toAnalyticsParams())
                startActivity(
                    AdInsertActivity.newIntentSimilarAd(it.context, buildSimilarAd(adDetailModel))
                )
            }
        }
    }

    /**
     * Copies only category, details, list price, prices and type into a fresh Ad wrapped in a
     * PrivateAd. Subject, body, images and seller data are not carried to the insert screen.
     */
    private fun buildSimilarAd(adDetailModel: AdDetailModel): PrivateAd {
        val privateAd = PrivateAd()
        val ad = Ad()
        val adAux = adDetailModel.ad
        ad.category = adAux.category
        ad.adDetails = adAux.adDetails
        ad.listPrice = adAux.listPrice
        ad.prices = adAux.prices
        ad.type = adAux.type
        privateAd.ad = ad
        return privateAd
    }

    /**
     * Requests reply time only if four things hold: the feature is on, the category has a code,
     * the category is not blacklisted and the seller account has a profile token. The text arrives
     * later through loadReplyTime.
     */
    private fun checkReplyTime(adDetailModel: AdDetailModel) {
        if (configRepository.isReplyTimeEnable() && isNotNull(adDetailModel.ad.category.code)) {
            val categoryCode = adDetailModel.ad.category.code
            val policy = getCategoryPolicyForReplyTime(
                categoryCode,
                configRepository.getReplyTimeCategoriesBlacklist()
            )
            if (policy is NotBannedCategory) {
                adDetailModel.ad.sellerInfo.adAccount.profileToken?.let {
                    adDetailViewModel.loadProfileId(it)
                }
            }
        }
    }

    /**
     * Without a profile token no request is made and the seller stats row stays hidden.
     */
    private fun getHistoricActiveAds(adDetailModel: AdDetailModel) {
        adDetailModel.ad.sellerInfo.adAccount.profileToken?.let {
            adDetailViewModel.loadHistoricActiveAds(it)
        }
    }

    /**
     * The config map is keyed by the normalized category code. A company ad needs
     * shouldShowToProUsers true and a private ad needs shouldShowToPriUsers true; a missing or
     * false flag means no request.
     */
    private fun getWhatsappButton(adDetailModel: AdDetailModel) {
        val whatsappsEnabledMap = configRepository.getWhatsAppEnabled()
        if (whatsappsEnabledMap.keys.contains(CategoryHelper.getCategoryCode(adDetailModel.ad.category.code))) {
            if (adDetailModel.ad.companyAd) {
                if (whatsappsEnabledMap[CategoryHelper.getCategoryCode(adDetailModel.ad.category.code)]?.shouldShowToProUsers == true)
                    callEndpointGetWhatsAppButton(adDetailModel)
            } else {
                if (whatsappsEnabledMap[CategoryHelper.getCategoryCode(adDetailModel.ad.category.code)]?.shouldShowToPriUsers == true)
                    callEndpointGetWhatsAppButton(adDetailModel)
            }
        }
    }

    /**
     * Uses the clean form of the public id. An ad without a public id gets no WhatsApp request.
     */
    private fun callEndpointGetWhatsAppButton(adDetailModel: AdDetailModel) {
        adDetailModel.ad.publicId?.let {
            adDetailViewModel.loadWhatsappButton(Utils.getAdCleanId(it))
        }
    }

    /**
     * The banner_handler view must be a BannerView, as toBannerView casts it.
     */
    private fun setBanner() {
        view!!.findViewById<View>(R.id.banner_handler)
            .toBannerView()
            .loadBanner()
    }

    private fun setContactBar(adDetailModel: AdDetailModel) {
        val ad = adDetailModel.ad

        // Only an explicit false shows the phone button; null or true leave its state unchanged.
        val phoneHidden = ad.phoneHidden
        if (phoneHidden != null && !phoneHidden) {
            view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).phoneButtonState = PhoneButtonStates.SHOWN
        }

        val category = ad.category
        if (category != null) {
            val code = category.code
            if (code != null) {
                // Jobs offers get the JOBS bar and every other coded category gets the NORMAL one.
                // A null category or code leaves the type as it was.
                if (Jobs.isJobsCategoryOffer(code)) {
                    view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).contactbarType = ContactbarType.JOBS
                } else {
                    view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).contactbarType = ContactbarType.NORMAL
                }
            }
        }

        // A phone tap tracks and starts the number fetch. After the first success,
        // handlePhoneNumber rebinds this click.
        view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).onPhoneButtonClick(ad) {
            tracker.clickShowNumber(ad.toAnalyticsParams())
            loadPhoneNumber(ad.cleanId)
        }
        view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).onActionButtonClick {
            // A jobs offer with an available form opens JobFormActivity with the ad's clean id and
            // returns. Every other case opens the reply dialog, including a jobs offer without a
            // form.
            if (isFormAvailable != null) {
                tracker.clickAdReply(ad.toAnalyticsParams())
                if (Jobs.isJobsCategoryOffer(ad.category.code)) {
                    if (isFormAvailable as Boolean) {
                        val jobFormIntent = Intent(activity, JobFormActivity::class.java)
                        jobFormIntent.putExtra("AD_ID", ad.cleanId)
                        startActivity(jobFormIntent)
                        return@onActionButtonClick
                    }
                }
                showAdReplyDialog(adDetailModel)
            }
        }
        // Only the four known question strings send a numbered tracking event. Every tapped
        // question, known or not, then goes to actionQuestionButtonClicked.
        view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet).onQuestionClick { question ->
            when {
                question == resources.getString(R.string.frequent_question_1) ->
                    tracker.clickFrequentQuestions("ad_view_faq_question_1", ad.toAnalyticsParams())
                question == resources.getString(R.string.frequent_question_2) ->
                    tracker.clickFrequentQuestions("ad_view_faq_question_2", ad.toAnalyticsParams())
                question == resources.getString(R.string.frequent_question_3) ->
                    tracker.clickFrequentQuestions("ad_view_faq_question_3", ad.toAnalyticsParams())
                question == resources.getString(R.string.frequent_question_4) ->
                    tracker.clickFrequentQuestions("ad_view_faq_question_4", ad.toAnalyticsParams())
            }
            actionQuestionButtonClicked(question)
        }
    }

    /**
     * On success the call dialog opens at once. The phone button is rebound to reopen it with the
     * same number, so later taps do not fetch again.
     */
    private fun handlePhoneNumber(data: StateData?) {
        if (data is StateData.Success<*>) {
            val adDetail = adDetailViewModel.adDetail
            showCallDialog(adDetail, data.data as PhoneNumberModel)
            view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet)
                .phoneButtonState = PhoneButtonStates.SHOWN
            view!!.findViewById<ContactBottomSheetView>(R.id.contact_bottom_sheet)
                .onPhoneButtonClick(adDetailViewModel.getAd()) {
                    val model = adDetailViewModel.adDetail
                    showCallDialog(model, data.data as PhoneNumberModel)
                }
        } else if (data is StateData.Error) {
            showPhoneNumberFetchError()
            // Logged at debug level after the alert snackbar is shown.
            Timber.d(data.throwable)
        }
    }

    private fun updateToolbarMenu() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * A null model shows nothing. Otherwise the dialog gets the API form of the ad plus the
     * number's label, value and SMS data.
     */
    private fun showCallDialog(adDetail: AdDetailModel?, phoneNumberModel: PhoneNumberModel) {
        if (adDetail != null) {
            CallDialogFragment.newInstance(
                AdDetailMappers.toAdDetailsApiModel(adDetail),
                phoneNumberModel.label,
                phoneNumberModel.value, phoneNumberModel.sms
            )
                .show(childFragmentManager, "dialog")
        }
    }

    private fun sendMessageByWhatsapp(phone: String, message: String) {
        try {
            // The message is URL-encoded as UTF-8, so "Hola mundo" becomes "Hola+mundo". The phone
            // is inserted as given.
            var text = "https://api.whatsapp.com/send?phone=$phone&text=${URLEncoder.encode(
                message,
                "UTF-8"
            )}"
            // getPackageInfo throws NameNotFoundException when the WhatsApp package is not
            // installed. That skips the intent and shows the not-installed snackbar.
            requireContext().packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(text)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            Snacks.show(
                activity,
                R.string.message_error_whatsapp_not_installed,
                0
            )
            e.printStackTrace()
        }
    }

    /**
     * An empty questionText opens a blank reply form, and a question prefills it. Nothing is shown
     * when the fragment has no fragment manager.
     */
    private fun showAdReplyDialog(model: AdDetailModel, questionText: String = "") {
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            val ad = model.ad
            AdReplyFragment.newInstance(ad, questionText).show(fragmentManager, ReplyToAdDialogFragment.TAG)
        }
    }

    private fun showPhoneNumberFetchError() {
        Snacks.show(activity, R.string.message_fetch_phone_error, Snacks.ALERT)
    }

    /**
     * Signed-out users get the reply dialog prefilled with the question; signed-in users post it
     * directly.
     */
    private fun actionQuestionButtonClicked(question: String) {
        if (!M.getAccountManager().isSignedIn()) {
            showAdReplyDialog(adDetailViewModel.adDetail, question)
        } else {
            sendMessageFrequentQuestions(adDetailViewModel.adDetail, question)
        }
    }

    /**
     * Sends the question as a reply without a dialog, using the account's email, name and phone.
     * An account without a phone falls back to the prefilled dialog.
     */
    private fun sendMessageFrequentQuestions(model: AdDetailModel, question: String) {
        val account = M.getAccountManager().accountApiModel.account

        if (account.phone == null) {
            showAdReplyDialog(model, question)
            return
        }

        val annotation = resources.getString(R.string.previous_text_frequent_question)
        // The question fills the placeholder of the previous_text_frequent_question string.
        val messageText: String = String.format(annotation, question)

        val adReplyMessage =
            AdReplyMessage(messageText, account.email, account.name, account.phone!!)
        val adReplyBodyAux = AdReplyModel(true, adReplyMessage)
        // Kept for handleResult, which passes it to the recommender once the post succeeds.
        adReplyBody = adReplyBodyAux

        viewModelAdReply.postFrequentQuestion(model.ad, adReplyBodyAux)
        // The success event is sent right after posting, before the result arrives.
        tracker.screenFaqSuccessDisplay(question, model.ad.toAnalyticsParams())
    }

    /**
     * An offline retry only shows a snackbar and leaves the error view up. An online retry hides
     * it and reloads from the arguments.
     */
    override fun onRetryButtonClicked() {
        if (!Utils.isConnected(context)) {
            errorNotConnected()
            return
        }
        errorHandlerView.hide()
        loadAdDetail()
    }

    /**
     * Signed-out users go to sign-in with REQUEST_CODE_SIGN_IN_WALL_SAVE. The result only rebuilds
     * favorites in handleSignInWallSave; it does not save the ad.
     */
    private fun addFavorite() {
        if (!M.getAccountManager().isSignedIn()) {
            startActivityForResult(
                SignInActivity.newIntent(activity, false),
                REQUEST_CODE_SIGN_IN_WALL_SAVE
            )
            return
        }
        val adDetailObject = adDetailViewModel.adDetail
        val ad = adDetailObject.ad
        // The save tap is tracked before the status check, so rejected saves are tracked too.
        tracker.clickSaveAd(ad.toAnalyticsParams())
        // An ad pending review or inactive cannot be saved and only shows an info snackbar.
        if (ad.isPendingReview || ad.isInactive) {
            Snacks.show(view, R.string.message_error_cannot_save, Snacks.INFO)
            return
        }
        favorites.saveFavoriteAd(AdDetailMappers.toAdDetailsApiModel(adDetailObject), activity, true, null)
    }

    private fun deleteFavorite() {
        val adDetailObject = adDetailViewModel.adDetail
        val ad = adDetailObject.ad
        tracker.clickUnsaveAd(ad.toAnalyticsParams())
        // Tracks the unsave tap, then hands the API form of the ad to Favorites with the activity
        // and fragment manager.
        favorites.showDeleteFavoriteDialog(
            AdDetailMappers.toAdDetailsApiModel(adDetailObject),
            activity,
            fragmentManager,
            true,
            null
        )
    }

    private fun shareAd() {
        val ad = adDetailViewModel.getAd()
        // A null or blank share URL stops here with a snackbar, before any tracking.
        if (ad.shareUrl.isNullOrBlank()) {
            Snacks.show(view, R.string.message_error_cannot_share, Snacks.INFO)
            return
        }
        tracker.clickShareAd(ad.toAnalyticsParams())
        try {
            // Subject and body come from the config as a pair. If no activity can handle the share
            // intent, ActivityNotFoundException is caught below.
            val shareSubjectAndBody = ConfigContainer.getConfig().getShareAdSubjectAndBody(activity, ad)
            val shareIntent = IntentsCreator.createShareIntent(
                activity,
                shareSubjectAndBody.first,
                shareSubjectAndBody.second
            )
            startActivity(shareIntent)
        } catch (exception: ActivityNotFoundException) {
            Timber.d("action_share_add")
            Snacks.show(view, R.string.message_error_cannot_share, Snacks.INFO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the sign-in wall result is handled here; every result still reaches super.
        if (requestCode == REQUEST_CODE_SIGN_IN_WALL_SAVE) handleSignInWallSave(resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleSignInWallSave(resultCode: Int) {
        // A successful sign-in replaces the Favorites instance; a cancelled sign-in changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            favorites.destroy()
            favorites = Favorites(activity?.application)
        }
    }

    private fun errorNotConnected() {
        Snacks.show(view, R.string.list_notification_error_message_device_offline, Snacks.ALERT)
    }

    /**
     * Mirrors onResume: bus unregistration, banner pause and Favorites teardown all happen while
     * paused.
     */
    override fun onPause() {
        super.onPause()
        M.getMessageBus().unregister(this)
        view!!.findViewById<View>(R.id.banner_handler).toBannerView().pause()
        favorites.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Registration enables onSyncFavoritesMessage; onPause undoes it.
        M.getMessageBus().register(this)
        view!!.findViewById<View>(R.id.banner_handler).toBannerView().resume()
        // Any earlier instance is destroyed before the new one is made, so only one stays active.
        if (::favorites.isInitialized) favorites.destroy()
        favorites = Favorites(activity?.application)
    }

    @Subscribe
    fun onSyncFavoritesMessage(syncFavoritesMessage: SyncFavoritesMessage) {
        loadAdDetail()
    }

    /**
     * A missing name or region shows empty text. The member-since label is set only when the
     * account has a date, and the pro badge follows companyAd.
     */
    private fun setSellerInfo(adDetailModel: AdDetailModel) {
        view!!.findViewById<TextView>(R.id.seller_name)
            .text = adDetailModel.ad.sellerInfo?.name ?: ""
        view!!.findViewById<TextView>(R.id.seller_location)
            .text = adDetailModel.ad.region?.getLabel(
            ConfigContainer.getConfig().adDetailsLocationKeys,
            ", "
        ) ?: ""
        adDetailModel.ad.sellerInfo?.adAccount?.since?.let {
            view!!.findViewById<TextView>(R.id.seller_since)
                .text = Utils.getSinceDateLabel(context, it)
        }
        view!!.findViewById<ImageView>(R.id.pro_label_img)
            .visibility = if (adDetailModel.ad.companyAd) View.VISIBLE else View.GONE
    }

    /**
     * Only ads with hasPlate true inflate the AutoFact stub. A ViewStub inflates once and then
     * leaves the view tree, so on a later success the safe calls skip it.
     */
    private fun setAutofact(adDetailModel: AdDetailModel) {
        if (adDetailModel.ad?.hasPlate == true) {
            val stub = view?.findViewById<ViewStub>(R.id.autofact_handler)
            stub?.inflate()?.findViewById<Button>(R.id.buttonAskDocument)?.setOnClickListener {
                onAutoFactClick(adDetailModel)
            }
        }
    }

    /**
     * Rebinding on every success replaces the click listener, so reports always use the latest
     * model.
     */
    private fun setReport(adDetailModel: AdDetailModel) {
        view!!.findViewById<LinearLayout>(R.id.report_ad_button).setOnClickListener {
            onReportClick(adDetailModel)
        }
    }

    /**
     * Only ads with coordinates inflate the map stub, with the same one-time inflation as the
     * AutoFact stub.
     */
    private fun setMap(adDetailModel: AdDetailModel) {
        if (adDetailModel.ad?.region?.coordinates != null) {
            val stub = view?.findViewById<ViewStub>(R.id.map_handler)
            stub?.inflate()?.findViewById<AppCompatButton>(R.id.map_button)?.setOnClickListener {
                onMapClick(adDetailModel)
            }
        }
    }

    /**
     * Clears the container first so a reload does not duplicate rows. It then adds three groups in
     * order: main parameters, single-value details and multi-value details.
     */
    private fun setParameters(data: AdDetailModel) {
        val adDetailTemplate = data.labelmap
        view?.findViewById<LinearLayout>(R.id.parameters_container)?.removeAllViews()
        val mainMap = buildMainParameters(data)
        for (entry in mainMap.entries) {
            val parametersView = ParametersView(requireContext())
            parametersView.setTitle(entry.key)
            parametersView.setDescription(entry.value)
            parametersView.setOneColumn(false)
            view?.findViewById<LinearLayout>(R.id.parameters_container)?.addView(parametersView)
        }

        // This call adds the single-value rows and returns the multi-value ones; the HashMap
        // overload then adds those as one-column rows.
        val detailMap = data.getDetailMap(adDetailTemplate)
        if (detailMap.isNotEmpty()) {
            detailMap.getDetailMap(adDetailTemplate)
        }
        view!!.findViewById<TextView>(R.id.description_text).text = data.ad.body
    }

    // Adds single-value parameters to the view and returns the multi-value ones
    private fun AdDetailModel.getDetailMap(
        adDetailTemplate: Map<String, String>?
    ): HashMap<String, AdDetailParameter> {
        val map: HashMap<String, AdDetailParameter> = HashMap()
        this.ad.adDetails?.let { listParameters ->
            for (listParameter in listParameters.entries) {
                if (!listParameter.value.isMultiParameter) {
                    // Keys with no label in the template are skipped, so the template decides
                    // which details appear.
                    val label = adDetailTemplate?.get(listParameter.key) ?: continue
                    val parametersView = ParametersView(requireContext())
                    parametersView.setTitle(label)
                    parametersView.setDescription(listParameter.value.single.parameterLabel)
                    parametersView.setOneColumn(false)
                    view?.findViewById<LinearLayout>(R.id.parameters_container)?.addView(parametersView)
                } else {
                    map[listParameter.key] = listParameter.value
                }
            }
        }
        return map
    }

    /**
     * Adds each multi-value parameter as a one-column row with text from prepareParameters; keys
     * with no template label are skipped.
     */
    private fun HashMap<String, AdDetailParameter>.getDetailMap(adDetailTemplate: Map<String, String>?) {
        for (listParameter in this.entries) {
            val label = adDetailTemplate?.get(listParameter.key) ?: continue
            val parametersView = ParametersView(requireContext())
            parametersView.setTitle(label)
            parametersView.setDescription(prepareParameters(listParameter.value))
            parametersView.setOneColumn(true)
            view?.findViewById<LinearLayout>(R.id.parameters_container)?.addView(parametersView)
        }
    }

    /**
     * A null subject shows empty text. The price comes from checkPriceHighLight and the status
     * line from getAdDate.
     */
    private fun setHeader(adDetailModel: AdDetailModel) {
        view!!.findViewById<TextView>(R.id.ad_detail_header_title).text = adDetailModel.ad.subject ?: ""
        view!!.findViewById<TextView>(R.id.ad_detail_header_price).text = checkPriceHighLight(adDetailModel).price
        val adDetailHeaderStatus = view!!.findViewById<TextView>(R.id.ad_detail_header_status)
        adDetailHeaderStatus.text = getAdDate(requireContext(), adDetailModel)
    }

    /**
     * Fills the adapter and its zoom-tap tracking, sets the pro and custom labels, and starts the
     * counter at "1" plus the total. For example, four images show "1" and " / 4".
     */
    @SuppressLint("SetTextI18n")
    private fun setGallery(adDetailModel: AdDetailModel) {
        val imageModels: List<String> = prepareImageModels(adDetailModel)
        val label: String = getLabelIfExist(adDetailModel.ad?.adDetails)

        galleryAdapter.setImages(imageModels)
        galleryAdapter.onImageClickListener = (object : GalleryAdapter.OnImageClickListener {
            override fun onImageCLick() {
                tracker.clickZoomImage(adDetailModel.ad.toAnalyticsParams())
            }
        })

        view!!.findViewById<TextView>(R.id.gallery_label_pro)
            .visibility = if (adDetailModel.ad.companyAd) View.VISIBLE else View.GONE

        // An empty label hides the gallery label.
        if (label.isEmpty()) {
            view!!.findViewById<View>(R.id.gallery_label).gone()
        } else {
            val galleryLabel = view!!.findViewById<TextView>(R.id.gallery_label)
            galleryLabel.visible()?.write(label)
        }

        if (imageModels.isNotEmpty()) {
            view!!.findViewById<View>(R.id.gallery_images_counter_container).visible()
            val counterImages = view!!.findViewById<TextView>(R.id.gallery_image_counter)
            counterImages.write("1")
        } else {
            // Without images the counter container is hidden, although the total text is still
            // written.
            view!!.findViewById<View>(R.id.gallery_images_counter_container).gone()
        }

        val counterImages = view!!.findViewById<TextView>(R.id.gallery_total_images)
        counterImages.write(" / ${imageModels.size}")

        val rvGallery = view!!.findViewById<RecyclerView>(R.id.gallery)
        // Removing before adding keeps one listener when Success arrives more than once.
        rvGallery.removeOnScrollListener(galleryScrollListener)
        rvGallery.addOnScrollListener(galleryScrollListener)
    }

    /**
     * On each idle scroll it asks the snap helper for the page and writes it one-based, so page
     * index 2 of 5 shows "3 " beside " / 5". The write is skipped when the page is unchanged.
     */
    private val galleryScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val state = newState == RecyclerView.SCROLL_STATE_IDLE
            if (state) {
                val position = pagerSnapHelper.getSnapPosition(recyclerView)
                if (snapPosition != position) {
                    val counterImageView = view!!.findViewById<TextView>(R.id.gallery_image_counter)
                    counterImageView.write("${position + 1} ")
                    snapPosition = position
                }
            }
        }
    }

    /**
     * Builds a mailto intent to the configured report address, with a subject made from the clean
     * id and the ad subject. If no app handles it, nothing happens.
     */
    private fun onReportClick(model: AdDetailModel) {
        tracker.clickReportAd(model.ad.toAnalyticsParams())

        val locale: Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            }
        val reportEmail = configRepository.getReportMail()

        val emailTitle = getString(R.string.title_report_ad_email, model.ad.cleanId, model.ad.subject)
        val emails = arrayOf(reportEmail)

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, emails)
            putExtra(Intent.EXTRA_SUBJECT, emailTitle)
        }

        if (emailIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(emailIntent)
        }
    }

    private fun onMapClick(model: AdDetailModel) {
        tracker.clickMap(model.ad.toAnalyticsParams())
        // If Play Services are missing or unusable, the library's error dialog is shown instead of
        // the map.
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        if (availability != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(activity!!, availability, 1337)!!.show()
        } else {
            // The full model travels as the "AD_DETAIL" extra, and the activity starts in a new
            // task.
            val intent = Intent(requireContext(), MapViewActivity::class.java)
            intent.putExtra("AD_DETAIL", model)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Tracks the tap, then opens AutoFact for the ad in a new task.
     */
    private fun onAutoFactClick(model: AdDetailModel) {
        tracker.clickAutofact(model.ad.toAnalyticsParams())
        val intent = AutoFactActivity.newIntent(requireContext(), model.ad)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Releases the banner before the base class tears down the view.
     */
    override fun onDestroyView() {
        destroyBanner()
        super.onDestroyView()
    }

    private fun destroyBanner() {
        view!!.findViewById<View>(R.id.banner_handler).toBannerView().destroy()
    }

    /**
     * Reacts to the ad-reply view model. Only Ad payloads matter for success and error, and other
     * states are ignored.
     */
    private fun handleResult(data: AdReplyStateData?) {
        when (data) {
            is AdReplyStateData.Success<*> -> {
                if (data.data is Ad) {
                    // The success snackbar needs the fragment resumed, but the recommender dialog
                    // and the AppsFlyer event are always sent for an Ad result. A recreated
                    // fragment has no reply body, so it shows no recommender.
                    if (isResumed) {
                        disposeDialogWithSuccess(data.data as Ad)
                    }
                    if (::adReplyBody.isInitialized) {
                        AdRecommenderFragment(data.data as Ad, adReplyBody).show(parentFragmentManager, "")
                    }
                    AppsFlyerLib.getInstance().trackEvent(context, "ad_reply_submit", null)
                }
            }
            is AdReplyStateData.Error<*> -> {
                // Errors show the alert only for Ad payloads and only while the fragment is
                // resumed.
                if (data.data is Ad && isResumed) {
                    disposeDialogWithError()
                }
            }
            else -> {}
        }
    }

    /**
     * A jobs offer gets the application-submitted message, and any other ad gets the reply-sent
     * message.
     */
    private fun disposeDialogWithSuccess(ad: Ad) {
        if (Jobs.isJobsCategoryOffer(ad.category.code)) {
            Snacks.show(activity, R.string.message_reply_submit_application_success, Snacks.CONFIRM)
        } else {
            Snacks.show(activity, R.string.message_reply_sent_success, Snacks.CONFIRM)
        }
    }

    private fun disposeDialogWithError() {
        Snacks.show(activity, R.string.generic_technical_error_message, Snacks.ALERT)
    }

    /**
     * Throws ClassCastException if the view is not a BannerView.
     */
    private fun View.toBannerView(): BannerView {
        return this as BannerView
    }

    /**
     * Asks the API whether the ad has a job form. Any response sets isFormAvailable true and any
     * Volley error sets it false; until then the flag keeps its earlier value.
     */
    private fun verifyJobFormApply(adId: String) {
        M.getTrafficManager().doRequest(APIRequest.Builder<Any>()
                .endpoint(ApiEndpoint.GET_FORM_AVAILABLE)
                .parameter("ad_id", adId)
                .listener(object : OnNetworkResponseListener<Any>() {
                    override fun onErrorResponse(error: VolleyError) {
                        isFormAvailable = false
                        super.onErrorResponse(error)
                    }

                    override fun onResponse(response: Any?) {
                        isFormAvailable = true
                        super.onResponse(response)
                    }
                }).build())
    }

    /**
     * Argument keys: each newInstance writes exactly one of them, and loadAdDetail checks
     * AD_DETAIL_MODEL first.
     */
    companion object {
        const val AD_DETAIL_MODEL = "adDetailsApiModel"
        const val AD_ID = "adId"
        /**
         * Request code matched in onActivityResult for the sign-in started by addFavorite.
         */
        const val REQUEST_CODE_SIGN_IN_WALL_SAVE = 1

        fun newInstance(adId: String) = AdDetailFragment().apply {
            arguments = Bundle().apply {
                putString(AD_ID, adId)
            }
        }

        fun newInstance(adDetailModel: AdDetailModel) = AdDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(AD_DETAIL_MODEL, adDetailModel)
            }
        }
    }
}
