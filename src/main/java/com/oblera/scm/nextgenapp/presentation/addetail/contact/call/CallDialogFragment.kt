/*
 * Shows a dialog with a phone number and buttons to call, send an SMS or cancel. newInstance packs
 * the ad details, the displayed number, the dialable value and an SMS flag into the arguments
 * bundle, and onViewCreated reads them back to populate the view. onCreateView sizes the window
 * from the screen width and a ratio resource. Each action button records a tracking event,
 * dismisses the dialog and then launches a call or SMS intent.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact.call

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel
import com.oblera.scm.nextgenapp.presentation.addetail.contact.tracking.ContactEventDispatcher
import com.oblera.scm.nextgenapp.ui.fragments.TaggableFragment
import com.oblera.scm.nextgenapp.utils.IntentsCreator
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool
import org.koin.android.ext.android.inject

class CallDialogFragment : DialogFragment(), TaggableFragment {

    /**
     * The tag is the class's simple name, so every instance shares the same tag.
     */
    override fun getFragmentTag(): String = CallDialogFragment::class.java.simpleName

    private val tracker: ContactEventDispatcher by inject()

    /**
     * Registered with the crash reporter only while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CrashlyticsReportTool.attachFragment(this)
    }

    override fun onDetach() {
        super.onDetach()
        CrashlyticsReportTool.detachFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val width: Int = displayMetrics.widthPixels
        // The ratio is stored as a string resource and parsed, so a non-numeric value throws here;
        // a ratio of 0.9 on a 1080-pixel-wide screen would give 972 pixels.
        val widthRatio: Float = resources.getString(getDialogWidthRatio()).toFloat()
        // Window features must be requested before content is added, which is why this happens
        // before inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(
            (width * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return inflater.inflate(
            R.layout.ad_detail_dialog_call, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is populated; a missing ad details entry throws on the
        // non-null assertion, while missing strings fall back to empty.
        arguments?.let {
            populateView(
                it.getParcelable<AdDetailsApiModel>(AD_DETAILS)!!,
                it.getString(PHONE_NUMBER) ?: String.empty(),
                it.getString(PHONE_VALUE) ?: String.empty(),
                it.getBoolean(PHONE_SMS)
            )
        }
    }

    @SuppressLint("IntentWithNullActionLaunch")
    private fun populateView(adDetails: AdDetailsApiModel, number: String, value: String, sms: Boolean) {
        // The title shows the formatted number, while both intents use the separate value.
        requireView().findViewById<AppCompatTextView>(R.id.title).text = number
        requireView().findViewById<AppCompatButton>(R.id.btn_call)
            .setOnClickListener {
                tracker.clickMakeCall(adDetails.ad)
                dialog?.dismiss()
                // If the fragment is no longer hosted by an activity, no intent is started.
                activity?.startActivity(IntentsCreator.createCallIntent(value))
            }
        requireView().findViewById<AppCompatButton>(R.id.btn_sms)
            .setOnClickListener {
                tracker.clickSendSMS(adDetails.ad)
                dialog?.dismiss()
                activity?.startActivity(IntentsCreator.createSmsIntent(value))
            }
        requireView().findViewById<AppCompatButton>(R.id.btn_cancel)
            .setOnClickListener {
                dialog?.dismiss()
            }
        requireView().apply {
            // The SMS button is removed from the layout entirely when SMS is not offered.
            requireView().findViewById<AppCompatButton>(R.id.btn_sms).visibility = if (sms) VISIBLE else GONE
        }
    }

    @StringRes
    private fun getDialogWidthRatio(): Int = R.string.dialog_default_width_ratio

    companion object {
        const val AD_DETAILS = "adDetails"
        const val PHONE_NUMBER = "number"
        const val PHONE_VALUE = "value"
        const val PHONE_SMS = "sms"

        /**
         * Ad details may be passed as null here, but onViewCreated requires them to be present.
         */
        fun newInstance(
            adDetails: AdDetailsApiModel?,
            number: String,
            value: String,
            sms: Boolean
        ): CallDialogFragment {
            return CallDialogFragment().apply {
                Bundle().apply {
                    putParcelable(AD_DETAILS, adDetails)
                    putString(PHONE_NUMBER, number)
                    putString(PHONE_VALUE, value)
                    putBoolean(PHONE_SMS, sms)
                }.also {
                    arguments = it
                }
            }
        }
    }
}
