/*
 * Shows a dialog that offers to go to ad insertion, either blank or pre-filled from a private ad
 * passed in the arguments. newInstance stores the PrivateAd only when it is non-null. onCreate
 * reads it back through the privateAd getter and builds similarAd, whose presence then picks the
 * texts in prepareDialog and the intent in showAdInsert. On confirm the dialog dismisses itself
 * and starts AdInsertActivity, passing a fresh PrivateAd carrying selected fields of the given ad
 * when there is one.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity
import com.oblera.scm.nextgenapp.ui.fragments.TaggableFragment
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool

class ShowAdInsertDialog : DialogFragment(), TaggableFragment {

    /**
     * Set once in onCreate; null means no ad came in the arguments, and that case selects both the
     * plain texts and the plain insert intent.
     */
    private var similarAd: AdDetailModel? = null

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment with CrashlyticsReportTool while attached; onDetach unregisters
        // it, so the two calls stay paired.
        CrashlyticsReportTool.attachFragment(this)
    }

    override fun onDetach() {
        super.onDetach()
        CrashlyticsReportTool.detachFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Width is a fraction of the screen width read from a string resource, e.g. a ratio of 0.9
        // on 1080 px gives 972 px, while the height wraps the content. This runs on each resume.
        val screenWidth = resources.displayMetrics.widthPixels
        val ratio = getString(R.string.dialog_default_width_ratio).toFloat()
        dialog?.window?.setLayout((ratio * screenWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        similarAd = createSimilarAd(privateAd)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_ad_insert_show, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        prepareDialog()
    }

    private fun prepareDialog() {
        requireView().findViewById<AppCompatTextView>(R.id.dialogTitle).text =
            getString(R.string.dialog_redirect_ad_insert_title)
        // The title is fixed, but the body and button texts depend on whether an ad was given.
        if (similarAd == null) {
            requireView().findViewById<AppCompatTextView>(R.id.dialogContent).text =
                getString(R.string.dialog_redirect_ad_insert_body)
            requireView().findViewById<AppCompatButton>(R.id.buttonRedirectAdInsert).text =
                getString(R.string.button_redirect_ad_insert)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.dialogContent).text =
                getString(R.string.dialog_redirect_ad_insert_body_similar)
            requireView().findViewById<AppCompatButton>(R.id.buttonRedirectAdInsert).text =
                getString(R.string.button_redirect_ad_insert_similar)
        }
        // The confirm button first dismisses the dialog, then launches insertion; cancel only
        // dismisses.
        requireView().findViewById<AppCompatButton>(R.id.buttonRedirectAdInsert).setOnClickListener {
            dismiss()
            showAdInsert()
        }
        requireView().findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    private fun showAdInsert() {
        // Without an ad a plain insert intent is used. Otherwise privateAd is read from the
        // arguments again, copied, and launched with NEW_TASK, CLEAR_TOP and NO_ANIMATION, so any
        // activities above an existing AdInsertActivity in its task are closed.
        if (similarAd == null) {
            startActivity(AdInsertActivity.newIntent(context))
        } else {
            val intent = AdInsertActivity.newIntentSimilarAd(context, similarAd(privateAd))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }
    }

    /**
     * Reads the arguments on each access and returns null when there are none or they lack
     * KEY_PRIVATE_AD, which is the case newInstance(null) produces. The cast expects the stored
     * Parcelable to be a PrivateAd.
     */
    private val privateAd: PrivateAd?
        get() {
            return if (arguments != null && requireArguments().containsKey(KEY_PRIVATE_AD)) {
                requireArguments().getParcelable<Parcelable>(KEY_PRIVATE_AD) as PrivateAd
            } else {
                null
            }
        }

    /**
     * Builds a new AdDetailModel with a new Ad and sets six of its fields (adDetails, body,
     * category, listPrice, prices, region) from the given ad; every other Ad field keeps what Ad()
     * gives it.
     */
    private fun createSimilarAd(privateAd: PrivateAd?): AdDetailModel? {
        return if (privateAd == null) {
            null
        } else {
            val similarAd = AdDetailModel()
            similarAd.ad = Ad()
            similarAd.ad.adDetails = privateAd.getAd().adDetails
            similarAd.ad.body = privateAd.getAd().body
            similarAd.ad.category = privateAd.getAd().category
            similarAd.ad.listPrice = privateAd.getAd().listPrice
            similarAd.ad.prices = privateAd.getAd().prices
            similarAd.ad.region = privateAd.getAd().region
            similarAd
        }
    }

    /**
     * Sets the same six fields as createSimilarAd, but into a new PrivateAd, the type passed to
     * AdInsertActivity.newIntentSimilarAd.
     */
    private fun similarAd(privateAd: PrivateAd?): PrivateAd? {
        return if (privateAd == null) {
            null
        } else {
            val similarAd = PrivateAd()
            similarAd.ad = Ad()
            similarAd.ad.adDetails = privateAd.getAd().adDetails
            similarAd.ad.body = privateAd.getAd().body
            similarAd.ad.category = privateAd.getAd().category
            similarAd.ad.listPrice = privateAd.getAd().listPrice
            similarAd.ad.prices = privateAd.getAd().prices
            similarAd.ad.region = privateAd.getAd().region
            similarAd
        }
    }

    companion object {

        /**
         * Returned by getFragmentTag.
         */
        const val TAG = "RedirectAdInsertDialog"
        /**
         * Bundle key shared by newInstance and the privateAd getter.
         */
        const val KEY_PRIVATE_AD = "privateAd"

        /**
         * With a null ad no arguments bundle is set, so the dialog shows the plain texts and opens
         * a blank insert.
         */
        fun newInstance(privateAd: PrivateAd?): ShowAdInsertDialog {
            val dialog = ShowAdInsertDialog()
            privateAd?.let {
                val arguments = Bundle()
                arguments.putParcelable(KEY_PRIVATE_AD, privateAd)
                dialog.arguments = arguments
            }
            return dialog
        }
    }
}
