/*
 * Wraps a parsed in-read video ad. It picks its text, ad-choices and video components out of the
 * asset list and tracks the layout ratio the ad should take. The ratio is first taken from the
 * video's aspect ratio and is recomputed whenever the creative reports a new one; both the
 * InReadAdListener and an optional change listener are then notified. Instances come only from the
 * suspend create factory. The remaining methods forward integration type, fullscreen control, slot
 * size, credit hiding and pause/resume to the ad core.
 */
package app.inread

import adlistener.AdListenerAdapter
import android.content.Context
import com.squareup.moshi.Moshi
import config.AdConfigProvider
import dimension.DimensionConverter
import integration.IntegrationType
import res.ResourceDimens
import tv.melsadex.sdk.AdPlacementSettings
import tv.melsadex.sdk.AdRatio
import tv.melsadex.sdk.InReadAdListener
import tv.melsadex.sdk.core.AdCore
import tv.melsadex.sdk.core.MelsadexAd
import tv.melsadex.sdk.core.components.AssetComponent
import tv.melsadex.sdk.core.components.TextComponent
import tv.melsadex.sdk.core.model.Ad
import tv.melsadex.sdk.core.model.AssetType
import tv.melsadex.sdk.core.model.SlotSize
import tv.melsadex.sdk.engine.bridges.Bridges
import sdk.util.SdkUtils
import video.VideoComponent

class InReadAd private constructor(
    context: Context,
    adCore: AdCore,
    ad: Ad,
    assetVersion: String,
    private val listener: InReadAdListener
) : MelsadexAd(context, adCore, ad, assetVersion) {
    /**
     * Fonctional interface to trigger callback when ratio change
     */
    fun interface AdRatioChangeListener {
        fun onAdRatioChanged()
    }

    /**
     * The InRead Ad linked component
     */
    val ctaComponent: TextComponent?
    
    val adChoicesComponent: AssetComponent

    val videoComponent: VideoComponent

    /**
     * Pixel width reserved for each of the title and sponsored components when they are present;
     * computeAdRatio uses it.
     */
    private val iconSizePx = DimensionConverter.toPx(context.resources.getDimension(ResourceDimens.iconSize))

    /**
     * The InRead Ad current ratio, recomputed on each creative ratio update
     */
    var adRatio: AdRatio
        private set
    
    private val titleComponent: TextComponent?
    
    private val sponsoredComponent: TextComponent?

    private var adRatioChangeListener: AdRatioChangeListener? = null

    init {
        // Only the first matching asset is taken for each role. The CTA, title and sponsored
        // components may be absent, but a missing ad-choices or video asset makes construction
        // throw a NullPointerException.
        ctaComponent = assetsComponents.firstOrNull { it.type == AssetType.CALL_TO_ACTION && it is TextComponent } as? TextComponent
        adChoicesComponent = assetsComponents.firstOrNull { it.type == AssetType.AD_CHOICES }!!
        videoComponent = (assetsComponents.firstOrNull { it.type == AssetType.VIDEO && it is VideoComponent } as? VideoComponent)!!
        titleComponent = assetsComponents.firstOrNull { it.type == AssetType.TITLE && it is TextComponent } as? TextComponent
        sponsoredComponent = assetsComponents.firstOrNull { it.type == AssetType.SPONSORED && it is TextComponent } as? TextComponent

        // This must run after titleComponent and sponsoredComponent are assigned, because
        // computeAdRatio reads them.
        adRatio = computeAdRatio(videoComponent.aspectRatio())

        // Ad events reach the caller's listener through this adapter.
        adListener = AdListenerAdapter(listener)
    }

    /**
     * @param variableAdRatio an aspect ratio to set
     */
    private fun computeAdRatio(variableAdRatio: Float): AdRatio {
        // Example: with a title, no sponsored component and a 24px icon, the result is
        // AdRatio(ratio, 24, 0).
        val titleWidth = if (titleComponent == null) 0 else this.iconSizePx
        val sponsoredWidth = if (sponsoredComponent == null) 0 else this.iconSizePx
        return AdRatio(variableAdRatio, titleWidth, sponsoredWidth)
    }

    /**
     * Replaces any earlier listener; this setter cannot clear it back to null.
     */
    fun setAdRatioChangeListener(adRatioChangeListener: AdRatioChangeListener) {
        this.adRatioChangeListener = adRatioChangeListener
    }

    fun setIntegrationType(integrationType: IntegrationType) {
        adCore.u(integrationType.value())
    }

    fun setFullscreenControl(fullscreenControl: AdCore.FullscreenControl) {
        adCore.o(fullscreenControl)
    }

    /**
     * The slot size is serialized to JSON with a new Moshi instance on every call and handed to
     * the ad core as a string.
     */
    fun updateSlotSize(slotSize: SlotSize) {
        adCore.w(
            Moshi.Builder()
                .build()
                .adapter(SlotSize::class.java)
                .toJson(slotSize)
        )
    }

    override fun onCreativeRatioUpdate(creativeRatio: Float) {
        // The ratio is stored before notifying, so both listeners see the new value through
        // adRatio.
        adRatio = computeAdRatio(creativeRatio)
        listener.onAdRatioUpdate(adRatio)
        
        adRatioChangeListener?.onAdRatioChanged()
    }

    fun getSponsoredComponent(): TextComponent? = sponsoredComponent

    override fun hideCredits() {
        // The view is changed on the main thread, as Android requires; nothing happens when there
        // is no sponsored component or view.
        SdkUtils.runOnMainThread {
            getSponsoredComponent()?.view?.let {
                tv.melsadex.sdk.renderer.b_2.a(it)
            }
        }
    }

    fun getTitleComponent(): TextComponent? = titleComponent

    /**
     * Call this method when your InReadAd is not paused anymore. Resume ad allows you to resume the ad rendering.
     *
     */
    fun resumeAd() {
        adCore.J()
    }

    /**
     * Pause the InReadAd rendering.
     *
     */
    fun pauseAd() {
        adCore.I()
    }

    companion object {
        /**
         * The result is nullable. The factory object below is how the shared loader builds an
         * InReadAd from the ad core and parsed ad it produces, and the caller's listener is
         * attached at that point.
         */
        suspend fun create(
            context: Context,
            appId: Int,
            slotToken: String?,
            adPlacementSettings: AdPlacementSettings,
            webViewUserAgent: String?,
            bridges: Bridges,
            adConfigProvider: AdConfigProvider,
            listener: InReadAdListener
        ): InReadAd? = MelsadexAd.c(
            context,
            appId,
            slotToken,
            adPlacementSettings,
            webViewUserAgent,
            bridges,
            adConfigProvider,
            object : MelsadexAd.b_2.a_2 {
                override fun a(context: Context, adCore: AdCore, adParsed: Ad, assetVersion: String) =
                    InReadAd(context, adCore, adParsed, assetVersion, listener)
            }
        )
    }
}
