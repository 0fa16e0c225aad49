package com.renvarix.encuentra24.views

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.AdListener
import ads.AdSize
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class DynamicAdManagerView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setAdUnitId(showcaseBannerAdUnitId: String) {
        // Drops any previous ad view, so one call always leaves at most one ad attached.
        removeAllViews()

        val adView = AdManagerAdView(context)

        adView.adUnitId = showcaseBannerAdUnitId
        adView.setAdSizes(AdSize.k, AdSize.m)

        // The ad view is added only once it has loaded, so the layout stays empty while loading or
        // if no ad arrives.
        val theAd = adView
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Clears the layout again before adding, so repeated load callbacks never stack
                // views.
                removeAllViews()
                val params = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_PARENT)
                params.h = LayoutParams.PARENT_ID
                params.e = LayoutParams.PARENT_ID
                params.i = LayoutParams.PARENT_ID
                addView(theAd, params)
            }
        }
        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()

        // Load an ad into the AdManagerAdView.
        adView.loadAd(adRequest)
    }


}
