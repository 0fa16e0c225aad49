/*
 * Requests one in-read ad for a placement and delivers it through the listener. A tracker view
 * goes to the listener first. A background coroutine then waits for the base placement to yield a
 * loader, loads the ad and hydrates the tracker's pixels. On success it builds the ad object and
 * binds it to a new view on the main thread. Load errors and thrown exceptions both end in
 * onFailToReceiveAd on the main thread.
 */
package inread

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.util.SdkUtils
import placement.BasePlacement
import tracking.AdConfigProvider
import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdPlacementSettings
import tv.melsadex.sdk.AdRequestSettings
import tv.melsadex.sdk.InReadAdListener
import tv.melsadex.sdk.InReadAdPlacement
import tv.melsadex.sdk.engine.bridges.Bridges
import tv.melsadex.sdk.loader.AdLoaderResult
import tv.melsadex.sdk.renderer.InReadAdView
import tv.melsadex.sdk.utils.logger.MelsadexLog
import app.inread.InReadAd

internal class InReadPlacement(
    private val placementId: Int,
    private val tracker: AdConfigProvider?,
    context: Context,
    settings: AdPlacementSettings,
    bridges: Bridges,
) : BasePlacement(context, settings, bridges), InReadAdPlacement {

    override fun requestAd(adRequestSettings: AdRequestSettings, inReadAdListener: InReadAdListener) {
        // Created before loading so the listener can place it at once; it is later hydrated and,
        // on success, registered as a friendly view of the ad.
        val adOpportunityTrackerView = AdOpportunityTrackerView(context)

        SdkUtils.runOnMainThread {
            inReadAdListener.adOpportunityTrackerView(adOpportunityTrackerView)
        }

        // The request runs off the main thread; listener callbacks switch back to it.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                MelsadexLog.d(LOGTAG, "Waiting placement to be ready for ad request")
                // Suspends until the base placement is ready; any exception thrown here is caught
                // below like other failures.
                val adLoader = awaitReady()

                MelsadexLog.d(LOGTAG, "Request InRead Ad")

                val result = adLoader.load(placementId, settings, adRequestSettings)

                // Runs before the result is checked, so pixels are hydrated for both error and
                // success results.
                adOpportunityTrackerView.hydratePixels(result.adSlotVisible)

                when (result) {
                    is AdLoaderResult.AdLoaderError -> {
                        withContext(Dispatchers.Main) {
                            inReadAdListener.onFailToReceiveAd(result.error)
                        }
                    }
                    is AdLoaderResult.AdLoaderSuccess -> {
                        val inReadAd = InReadAd.create(
                            context = context,
                            placementId = placementId,
                            ad = result.ad,
                            placementSettings = settings,
                            slotId = adLoader.getSlotId(),
                            bridges = bridges,
                            tracker = tracker,
                            inReadAdListener = inReadAdListener,
                        )

                        // The view work happens on Main in a fixed order: bind the ad, register
                        // the tracker as friendly, attach the view, and only then notify the
                        // listener with the ad's ratio.
                        withContext(Dispatchers.Main) {
                            val adView = InReadAdView(context).also { it.bind(inReadAd) }
                            inReadAd.addFriendlyView(adOpportunityTrackerView)
                            inReadAd.attachView(adView)
                            inReadAdListener.onAdReceived(adView, inReadAd.adRatio)
                        }
                    }
                }
            } catch (exception: Exception) {
                // Covers failures from waiting, loading or building the ad; the tracker report
                // carries the exception message, while the listener receives only a fixed error
                // string.
                MelsadexLog.e(LOGTAG, "No ad problem", exception)
                tracker?.report("InReadAdAvailableError", "exception: ${exception.message}")
                withContext(Dispatchers.Main) {
                    inReadAdListener.onFailToReceiveAd("inReadPlacement-internal-error")
                }
            }
        }
    }

    companion object {
        private const val LOGTAG = "InReadAdPlacement"
    }
}
