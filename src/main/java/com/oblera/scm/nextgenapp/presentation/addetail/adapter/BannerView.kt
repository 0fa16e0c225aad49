/*
 * Wraps a medium-rectangle AdView whose ad unit comes from string resources chosen by build type.
 * The owner calls loadBanner to request an ad. Only after an ad loads is the AdView padded,
 * attached to the bannerContainer FrameLayout among this view's children, and brought to the
 * front. pause, resume and destroy forward the host's lifecycle to the AdView, and destroy first
 * drops the load listener.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.oblera.scm.nextgenapp.BuildConfig
import com.oblera.scm.nextgenapp.R

class BannerView : ConstraintLayout {

    private val banner: AdView

    constructor(context: Context) : super(context) {
        // The AdView is built on the application context, not this view's context. A "release"
        // build uses the production unit id; "debug", "qa" and any other build type fall back to
        // the dev unit id.
        banner = AdView(context.applicationContext).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            adUnitId = when (BuildConfig.BUILD_TYPE) {
                "release" -> this.context.getString(R.string.dfp_addetail_prod_ad_unit_id)
                "debug", "qa" -> this.context.getString(R.string.dfp_dev_ad_unit_id)
                else -> this.context.getString(R.string.dfp_dev_ad_unit_id)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        banner = AdView(context.applicationContext).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            adUnitId = when (BuildConfig.BUILD_TYPE) {
                "release" -> this.context.getString(R.string.dfp_addetail_prod_ad_unit_id)
                "debug", "qa" -> this.context.getString(R.string.dfp_dev_ad_unit_id)
                else -> this.context.getString(R.string.dfp_dev_ad_unit_id)
            }
        }
    }

    fun pause() {
        banner.pause()
    }

    fun resume() {
        banner.resume()
    }

    fun destroy() {
        // Cleared before destroy, so no further onAdLoaded reaches this view once it is torn down.
        banner.adListener = null
        banner.destroy()
    }

    fun loadBanner() {
        val adRequest = AdRequest.Builder().build()
        banner.loadAd(adRequest)
        banner.adListener = object : AdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Padding goes on the container, not on the AdView, so the ad keeps its
                // medium-rectangle size inside the spacing.
                addBannerPadding()
                // The parent check keeps a second successful load from adding the same AdView
                // again. addView throws IllegalStateException for a child that already has a
                // parent.
                if (banner.parent == null) findViewById<FrameLayout>(R.id.bannerContainer).addView(banner)
                banner.bringToFront()
            }
        }
    }

    private fun addBannerPadding() {
        val horizPadding = resources.getDimensionPixelSize(R.dimen.banner_ad_detail_horizontal_space)
        val vertPadding = resources.getDimensionPixelSize(R.dimen.banner_ad_detail_vertical_space)
        findViewById<FrameLayout>(R.id.bannerContainer).setPadding(horizPadding, vertPadding, horizPadding, vertPadding)
    }
}
