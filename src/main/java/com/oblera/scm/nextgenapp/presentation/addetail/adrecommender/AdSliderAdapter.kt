/*
 * Builds one page per recommended ad, with its subject, formatted price, first image and a
 * checkbox. Every checkbox starts checked, and each change is written into a list indexed by page
 * position. Pages are rebuilt from that list when the pager creates them again, so a selection
 * survives scrolling away from a page. Callers get a copied snapshot of the selection through
 * getCheckboxList.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.adrecommender

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.collect.ImmutableList
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.domain.model.addetail.AdModel
import com.oblera.scm.nextgenapp.domain.model.addetail.AdRecommenderModel
import com.oblera.scm.nextgenapp.domain.model.addetail.MediaModel

/**
 * Pager adapter for the recommended ads. It only tracks which ads are checked; the selection
 * is read by AdRecommenderFragment through getCheckboxList(), which sends the replies.
 */
class AdSliderAdapter(
    private val context: Context,
    private var adsRecommended: AdRecommenderModel
) : PagerAdapter() {

    /**
     * Sized once from the ad count, so its indices match getCount and the fragment's loop.
     */
    private val isAdSelected: MutableList<Boolean> = MutableList(adsRecommended.ads.size) { true }

    override fun getCount(): Int {
        return adsRecommended.ads.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Matches by identity because instantiateItem returns the page view itself as its key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the pager adds the view below.
        val view = li.inflate(R.layout.ad_recommender_ad, null)

        // Initialize the UI elements of the ad layout
        val imagesView = view.findViewById<ImageView>(R.id.iv_images)
        val titleView = view.findViewById<TextView>(R.id.ad_recommender_subject)
        val priceView = view.findViewById<TextView>(R.id.ad_recommender_price)
        val checkbox = view.findViewById<CheckBox>(R.id.ad_recommender_checkbox)

        // Restores the stored state because a page outside the pager's offscreen limit is
        // destroyed and built again later.
        checkbox.isChecked = isAdSelected[position]
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            isAdSelected[position] = isChecked
        }

        titleView.text = (adsRecommended.ads[position] as AdModel).subject
        // The price is converted to a Double and formatted by the app-wide config.
        priceView.text =
            ConfigContainer.getConfig().getFormatedPrice((adsRecommended.ads[position] as AdModel).price.toDouble())

        // Initialize the progress drawable for images
        val circularProgressDrawable = CircularProgressDrawable(context)
        // Spinner shown while the image loads.
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        // Initialize Place holder for images
        val options = RequestOptions()
        options.placeholder(circularProgressDrawable)
        // Shown if the image fails to load.
        options.error(R.drawable.aviso_sin_imagen)

        // Some ads do not contain images, in that empty cases... fill with placeholder image instead
        if ((adsRecommended.ads[position] as AdModel).media.isEmpty()) {
            // Ads with no media get the fallback image at once, with no Glide request.
            imagesView.setImageResource(R.drawable.aviso_sin_imagen)
            imagesView.adjustViewBounds = true
            imagesView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            // Only the first media item is shown.
            val mediaList =
                (adsRecommended.ads[position] as AdModel).media[0] as MediaModel
            Glide.with(context).load(mediaList.urlImage).apply(options).into(imagesView)
        }
        (container as ViewPager).addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    fun getCheckboxList(): ImmutableList<Boolean> {
        // A copy, so the caller cannot change the adapter's selection.
        return ImmutableList.copyOf(isAdSelected)
    }
}
