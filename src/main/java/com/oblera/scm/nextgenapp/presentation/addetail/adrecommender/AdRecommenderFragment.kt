/*
 * Shows a dialog with a pager of ads recommended for the given ad and posts the same reply to each
 * one the user leaves checked. Dagger fills the injected fields in onAttach, and onViewCreated
 * then uses them to build the view models, observe the recommender data and ask for it by the ad's
 * cleanId. Each delivered model rebuilds the pager and rebinds the send button, so the button has
 * no listener until the first model arrives. Sending reads the adapter's checkbox snapshot and,
 * for every checked position, writes that listing's listID into the held Ad before posting and
 * logging the reply, then closes the dialog.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.adrecommender

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import cl.evveria.analytics.trackers.firebase.FirebaseConstants
import cl.evveria.core.extension.GeneralExtensinsKt.isNotNull

import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.domain.model.addetail.AdModel
import com.oblera.scm.nextgenapp.domain.model.addetail.AdRecommenderModel
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyViewModelFactory
import com.oblera.scm.nextgenapp.presentation.adreply.model.AdReplyViewModel
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.AdReplyEventDispatcher
import com.oblera.scm.nextgenapp.tracking.extension.toAnalyticsParams

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

import org.koin.android.ext.android.inject

/**
 * The ad and reply body are kept in the arguments, so a dialog that the system re-creates with the
 * no-argument constructor (after a rotation or a process restore) reads them back. They are kept
 * for the dialog's whole lifetime and reused for every reply it sends.
 */
class AdRecommenderFragment() : DialogFragment() {

    /**
     * Ad goes in as a Parcelable and the body as a Serializable, so both types must support those
     * forms.
     */
    constructor(ad: Ad, adReplyBody: AdReplyModel) : this() {
        arguments = Bundle().apply {
            putParcelable(AD, ad)
            putSerializable(AD_REPLY_BODY, adReplyBody)
        }
    }

    // Read once, so the send button writes publicId on the same held Ad for each reply.
    private val ad: Ad by lazy { requireArguments().getParcelable<Ad>(AD)!! }
    /**
     * A missing or wrong-typed entry fails on first use.
     */
    private val adReplyBody: AdReplyModel by lazy {
        requireArguments().getSerializable(AD_REPLY_BODY) as AdReplyModel
    }

    private lateinit var adReplyViewModel: AdReplyViewModel
    private lateinit var adDetailViewModel: AdDetailViewModel
    private lateinit var viewPagerAdapter: AdSliderAdapter
    private lateinit var indicator: CircleIndicator
    private val eventDispatcher: AdReplyEventDispatcher by inject()
    /**
     * These fields are null until AndroidSupportInjection runs in onAttach, so nothing before that
     * may touch them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var postAdReply: PostAdReply

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here because onViewCreated needs viewModelFactory and postAdReply.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Gives the dialog window the rounded-corner background before the layout is inflated into
        // it.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.ad_recommender_dialog_round_corner)
        return inflater.inflate(R.layout.ad_recommender, container, false)
    }

    override fun onStart() {
        super.onStart()
        // On a screen 1080 px wide this gives 972 px.
        val dialogWidth = (resources.displayMetrics.widthPixels * 0.90).toInt() // 90% width
        // 2nd Parameter is the height that is set to "WRAP_CONTENT"
        dialog!!.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adDetailViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(AdDetailViewModel::class.java)
        // The factory is built on each call, but the provider reuses a view model already held for
        // this fragment, so it only matters the first time.
        adReplyViewModel =
            ViewModelProviders.of(this, AdReplyViewModelFactory(postAdReply))
                .get(AdReplyViewModel::class.java)

        // Observation is set up only when the LiveData itself is non-null.
        if (isNotNull(adDetailViewModel.adRecommender)) {
            // Tied to the view lifecycle, so the observer goes away with the view and a re-created
            // view registers it again.
            adDetailViewModel.adRecommender.observe(viewLifecycleOwner) {
                loadedAdRecommender(it)
            }
        }

        loadAdRecommender()
        addCloseButtonListener()
    }

    // --------------------------- Data --------------------------------------

    private fun loadAdRecommender() {
        // The result arrives through the adRecommender observer, not as a return value.
        adDetailViewModel.loadAdRecommender(ad.cleanId)
    }

    // --------------------------- Subscriptions --------------------------------------

    private fun loadedAdRecommender(adRecommenderModel: AdRecommenderModel) {
        // Both steps run again on every emission, so the selection goes back to all checked and
        // the old click listener is replaced.
        initViewPager(adRecommenderModel)
        addSendMessageButtonListener(adRecommenderModel)
    }

    // --------------------------- Heavy UI ------------------------------

    private fun initViewPager(adRecommenderModel: AdRecommenderModel) {
        viewPagerAdapter =
            AdSliderAdapter(
                requireContext(),
                adRecommenderModel
            )

        val viewPagerAds = requireView().findViewById<ViewPager>(R.id.viewPagerMain)
        viewPagerAds.adapter = viewPagerAdapter

        // With clipping off, the neighbouring pages draw inside the side padding set below.
        viewPagerAds.setClipToPadding(false)
        // preload 2 side elements
        viewPagerAds.offscreenPageLimit = 2
        // Margin and padding are raw pixels, not density-scaled.
        viewPagerAds.setPageMargin(50)

        // Side padding so a part of next and previous pages will be showed
        viewPagerAds.setPadding(150, 0, 150, 0)
        indicator = requireView().findViewById<View>(R.id.ad_recommender_carousel_indicator) as CircleIndicator
        (indicator).setViewPager(viewPagerAds)
    }

    // --------------------------- Actions --------------------------------

    private fun addSendMessageButtonListener(adRecommenderModel: AdRecommenderModel) {
        val btnSendMessage = requireView().findViewById<Button>(R.id.ad_recommender_send_message_button)
        btnSendMessage.setOnClickListener {
            // A copied snapshot, indexed like adRecommenderModel.ads because the adapter sized it
            // from the same list.
            val isAdSelected = viewPagerAdapter.getCheckboxList()
            for (i in adRecommenderModel.ads.indices) {
                if (isAdSelected[i]) {
                    // publicId is rewritten for each checked listing and keeps the last one
                    // written after the loop.
                    ad.publicId = (adRecommenderModel.ads[i] as AdModel).listID
                    adReplyViewModel.postAdReply(ad, adReplyBody)
                    eventDispatcher.screenAdReplySubmissionSuccess(
                        (adRecommenderModel.ads[i] as AdModel).toAnalyticsParams(),
                        messageAdReply = adReplyBody.message.body,
                        leadType = FirebaseConstants.LeadType.RecommendedAds
                    )
                }
            }
            // Runs even when nothing is checked, which closes the dialog without sending anything.
            dialog!!.dismiss()
        }
    }

    private fun addCloseButtonListener() {
        val btnClose =  requireView().findViewById<ImageView>(R.id.ad_recommender_close_button)
        btnClose.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    /**
     * Argument keys shared by the constructor that writes them and the lazy properties that read
     * them.
     */
    companion object {
        private const val AD = "ad"
        private const val AD_REPLY_BODY = "adReplyBody"
    }
}
