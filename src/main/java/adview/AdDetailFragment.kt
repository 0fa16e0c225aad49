/*
 * Shows a card of actions for one ad and swaps between four scenes that share one root frame:
 * options, hide confirmation, loading and hidden. Clicks on options either ask the host to close
 * and start sharing or reporting, or move to the confirmation scene. Confirming hides the ad
 * through the shared view model, whose flows then show loading and then the hidden card. An unhide
 * event closes the fragment. onCreateView must run before onViewCreated or any click, because the
 * ad and every scene are lateinit and set only there.
 */
package adview

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Scene
import app.ads2.AdVisibilityViewModel
import app.databinding.AdCardHidBinding
import app.databinding.AdCardMoreOptionsBinding
import app.databinding.CardLoadingBinding
import app.databinding.LayoutConfirmHideAdBinding
import cl.evveria.R
import com.renvarix.encuentra24.model.Ad
import com.renvarix.encuentra24.utils.LaunchUtilsBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdDetailFragment : BaseFragment() {
    /**
     * Set only when the attaching context implements AdDetailListener; otherwise it stays null and
     * every close request does nothing.
     */
    private var listener: AdDetailListener? = null

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * event flows.
     */
    private val viewModel: AdVisibilityViewModel by activityViewModels()

    private lateinit var ad: Ad

    private lateinit var sceneAdHid: Scene
    private lateinit var sceneLoading: Scene
    private lateinit var sceneConfirmHideAd: Scene
    private lateinit var sceneOptions: Scene

    interface AdDetailListener {
        fun onCloseRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AdDetailListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        // API 33 and later use the typed overload; older versions cast instead. A missing key or a
        // value that is not an Ad throws.
        ad = arguments?.let {
            if ( Build.VERSION.SDK_INT >= 33 ) {
                it.getParcelable("ad", Ad::class.java)
            } else {
                @Suppress("DEPRECATION", "RedundantSuppression")
                it.getParcelable<Parcelable>("ad") as? Ad
            }
        } ?: throw RuntimeException("\"ad\" key missing from arguments")

        // Create the root FrameLayout
        val frameRoot = FrameLayout(inflater.context).apply {
            // Animates the children that each Scene.enter removes from and adds to frameRoot.
            layoutTransition = LayoutTransition().apply {
                setDuration(250L)
            }
            // Being clickable makes the frame take touches, so they do not reach views behind it.
            isClickable = true
            background = ColorDrawable(ContextCompat.getColor(context, R.color.background_paper))
        }

        // Inflated against container for layout params but not attached; a scene attaches it
        // later.
        val adCardHidBinding = AdCardHidBinding.inflate(inflater,container,false)
        adCardHidBinding.frameContainer.setOnClickListener { onFavoriteClick(this, it) }
        sceneAdHid = Scene(frameRoot, adCardHidBinding.root)

        // Setup Confirm Hide screen
        val layoutConfirmHideBinding = LayoutConfirmHideAdBinding.inflate(inflater,container,false)
        layoutConfirmHideBinding.yesFrame.setOnClickListener { onHideClick(this, it) }
        layoutConfirmHideBinding.cancelFrame.setOnClickListener { onDismissClick(this, it) }
        sceneConfirmHideAd = Scene(frameRoot, layoutConfirmHideBinding.root)

        // Create AdMoreOptions view
        val adCardMoreOptionsBinding = AdCardMoreOptionsBinding.inflate(inflater,container,false)
        adCardMoreOptionsBinding.hideAdLayout.setOnClickListener { onHideAdClick(this, it) }
        adCardMoreOptionsBinding.shareLayout.setOnClickListener { onShareClick(this, it) }
        adCardMoreOptionsBinding.reportLayout.setOnClickListener { onReportClick(this, it) }

        sceneOptions =Scene(frameRoot, adCardMoreOptionsBinding.root)

        // Create Loading Card
        val cardLoadingBinding = CardLoadingBinding.inflate(inflater,container,false)
        sceneLoading = Scene(frameRoot, cardLoadingBinding.root)
        // Starts on the options scene; each enter replaces all of frameRoot's children.
        sceneOptions.enter()
        return frameRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Only a true value changes the scene, to loading; false leaves the current scene as
            // it is.
            launcher.onEach { isLoading ->
                if (isLoading) {
                   sceneLoading.enter()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The hidden card's container click calls unHideAd, which leads to the unhide handler
            // below.
            hideEvents.onEach {
                sceneAdHid.enter()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            unhideEvents.onEach {
                listener?.onCloseRequested()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(ad: Ad): AdDetailFragment {
            val fragment = AdDetailFragment()
            // The key must match the one read in onCreateView.
            val args = Bundle().apply { putParcelable("ad", ad) }
            fragment.arguments = args
            return fragment
        }

        /**
         * Each handler receives the fragment explicitly and does not use the clicked view. It asks
         * the host to close before starting the report screen with the ad's id.
         */
        private fun onReportClick(fragment: AdDetailFragment, view: View) {
            fragment.listener?.onCloseRequested()
            LaunchUtilsBase.launchReportAdActivity(fragment.context, fragment.ad.id)
        }

        private fun onHideAdClick(fragment: AdDetailFragment, view: View) {
            fragment.sceneConfirmHideAd.enter()
        }

        private fun onShareClick(fragment: AdDetailFragment, view: View) {
            fragment.listener?.onCloseRequested()
            LaunchUtilsBase.shareAdWithImage(fragment.context, fragment.ad)
        }

        private fun onFavoriteClick(fragment: AdDetailFragment, view: View) {
            // Only asks the view model to unhide the ad; this fragment closes when unhideEvents
            // emits.
            fragment.viewModel.unHideAd(fragment.ad)
        }

        private fun onHideClick(fragment: AdDetailFragment, view: View) {
            // Does not change scenes itself; the loading and hidden scenes come from the view
            // model's flows.
            fragment.viewModel.hideAd(fragment.ad)
        }

        private fun onDismissClick(fragment: AdDetailFragment, view: View) {
            // Cancel closes the whole fragment instead of returning to the options scene.
            fragment.listener?.onCloseRequested()
        }
    }
}
