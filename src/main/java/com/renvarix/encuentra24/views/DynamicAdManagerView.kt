/*
 * Container that requests a PublisherAdView ad for a given ad unit and shows it only once it has
 * loaded. Each setAdUnitId call clears the container and builds a fresh view that accepts either
 * banner or medium rectangle size. On load it clears again and adds the view, so the container
 * stays empty until an ad arrives.
 */
package com.renvarix.encuentra24.views

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class DynamicAdManagerView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setAdUnitId(showcaseBannerAdUnitId: String) {
        removeAllViews()

        val adView = PublisherAdView(context)

        adView.adUnitId = showcaseBannerAdUnitId
        adView.setAdSizes(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE)

        val theAd = adView
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // If onAdLoaded fires again for the same view, removing it first avoids adding a
                // view that already has this parent.
                removeAllViews()
                // Width spans start to end of the parent and height fills it.
                val params = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_PARENT)
                params.startToStart = LayoutParams.PARENT_ID
                params.endToEnd = LayoutParams.PARENT_ID
                params.topToTop = LayoutParams.PARENT_ID
                addView(theAd, params)
            }
        }
        val adRequest: PublisherAdRequest = PublisherAdRequest.Builder().build()

        // Load an ad into the PublisherAdView.
        adView.loadAd(adRequest)
    }


}
