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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Scene
import cl.evveria.R
import com.renvarix.encuentra24.model.RelatedAd
import com.renvarix.encuentra24.utils.DialogUtils
import app.databinding.CardLoadingBinding
import app.databinding.ReplicateMessageSentBinding
import app.databinding.SimilarAdsBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import messaging.MessageData
import resources.ResourceStrings
import app.ads2.ReplicateMessageToRelatedAdsViewModel

/**
 * A full-screen Fragment that presents a list of RelatedAd to the user for contact message replication.
 * The user can remove ads from the list or click on them.
 * When the list of related ads becomes empty, an event is fired to let an interested Activity
 * take appropriate action.
 */
class RelatedAdsFragment : Fragment() {

    companion object {
        /**
         * Creates a new [RelatedAdsFragment] instance.
         *
         * @param relatedAdsForContactMessageReplication The [MessageData] holding the related ads
         * for contact message replication.
         */
        @JvmStatic
        fun create(relatedAdsForContactMessageReplication: MessageData): Fragment = RelatedAdsFragment().apply {
            arguments = Bundle().apply {
                // Key must match the one read in onCreateView.
                putParcelable("ads_for_contact_message_replication", relatedAdsForContactMessageReplication)
            }
        }
    }

    /**
     * Listens to events from this widget to determine when there's no related ads and what's chosen.
     */
    interface RelatedAdsListener {
        fun onRelatedAdClicked(relatedAd: RelatedAd)
        fun onNoRelatedAds()
    }

    /**
     * Stays null unless the host activity implements the listener, and then clicks and the
     * empty-list event are dropped.
     */
    private var relatedAdsListener: RelatedAdsListener? = null

    private val viewModel: ReplicateMessageToRelatedAdsViewModel by activityViewModels()

    private lateinit var sceneListSimilarAds: Scene
    private lateinit var sceneMessageSent: Scene
    private lateinit var sceneLoading: Scene

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? RelatedAdsListener)?.let {
            relatedAdsListener = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments must hold a MessageData under this key. A missing key or a value of
        // another type throws.
        val initialAd: MessageData = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ads_for_contact_message_replication", MessageData::class.java)
            } else {
                // Before API 33 only the untyped getter exists, so the result is cast and becomes
                // null on a type mismatch.
                it.getParcelable<Parcelable>("ads_for_contact_message_replication") as? MessageData
            }
        } ?: throw RuntimeException("\"ads_for_contact_message_replication\" key missing from arguments")

        val sceneRoot = FrameLayout(inflater.context).apply {
            layoutTransition = LayoutTransition().apply {
                // Animates scene swaps inside sceneRoot over 250 ms.
                setDuration(250)
            }
            // This is needed to prevent touches passing through this View to the underlying View.
            isClickable = true
            background = ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.background_paper
                )
            )
        }

        val similarAdsBinding = SimilarAdsBinding.inflate(inflater, container, false).apply {
            targetAdsList.apply {
                setOnRelatedAdXButtonClickedListener(::handleRelatedAdRemoved)
                setOnRelatedAdClickedListener(::handleRelatedAdClicked)
            }
            consultButton.apply {
                setOnClickListener(::handleReplicateButtonClick)
            }
        }

        // Assigned here because the flow collectors set up in onViewCreated call it; touching it
        // earlier would throw, since it is lateinit.
        submitRelatedAds = similarAdsBinding.targetAdsList::setRelatedAds

        // All three scenes share sceneRoot, so entering one replaces the content of the previous
        // one.
        sceneListSimilarAds = Scene(sceneRoot, similarAdsBinding.root)
        sceneMessageSent = Scene(
            sceneRoot,
            ReplicateMessageSentBinding.inflate(inflater, container, false).root
        )
        sceneLoading = Scene(
            sceneRoot,
            CardLoadingBinding.inflate(inflater, container, false).root
        )

        // Runs each time the view is created, and the view model belongs to the activity, so the
        // shared state is reset from the arguments on every view creation.
        viewModel.updateRelatedAds(initialAd)
        sceneListSimilarAds.enter()

        return sceneRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These collectors run in the fragment view's lifecycle scope and stop when the view is
        // destroyed. Only true values switch to the loading scene.
        viewModel.launcher.filter { it }
            .onEach { sceneLoading.enter() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.relatedAdsFlow.onEach { submitRelatedAds(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Fires on every empty emission, including the first one if the list starts empty.
        viewModel.relatedAdsFlow.filter { it.isEmpty() }.onEach {
            relatedAdsListener?.onNoRelatedAds()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pendingActionsFlow.onEach {
            sceneMessageSent.enter()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorFlow.onEach {
            // Returns to the list of similar ads once the error dialog is dismissed.
            DialogUtils.showErrorDialog(context, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), it, false) { _, _ ->
                sceneListSimilarAds.enter()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun handleRelatedAdRemoved(relatedAd: RelatedAd) {
        viewModel.removeRelatedAd(relatedAd)
    }

    private fun handleRelatedAdClicked(relatedAd: RelatedAd) {
        relatedAdsListener?.onRelatedAdClicked(relatedAd)
    }

    private fun handleReplicateButtonClick(view: View) {
        viewModel.replicate()
    }

    private lateinit var submitRelatedAds: (relatedAds: List<RelatedAd>) -> Unit
}
