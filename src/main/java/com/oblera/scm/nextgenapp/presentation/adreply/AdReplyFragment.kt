/*
 * Runs a dialog in which a user replies to an ad: it fills the form from the fragment arguments
 * and the signed-in account, validates it when submit is pressed, and passes a passing reply to
 * the view model. onViewCreated has to inject dependencies, build the view model, set the layouts
 * and only then read the arguments, because later steps look up views and pass postAdReply into
 * the view model factory. The view model's state stream drives handleResult, which tracks the
 * outcome, dismisses the dialog if it is resumed and, on success, opens the recommender.
 * adReplyBody is shared between validateReply, which sets it, and handleResult, which reads it.
 */
package com.oblera.scm.nextgenapp.presentation.adreply

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cl.evveria.analytics.trackers.firebase.FirebaseConstants

import com.appsflyer.AppsFlyerLib
import com.google.android.material.textfield.TextInputEditText
import com.oblera.android.core.extension.empty
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.config.vertical.Jobs
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyMessage
import com.oblera.scm.nextgenapp.domain.model.adreply.AdReplyModel
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment
import com.oblera.scm.nextgenapp.presentation.adreply.model.AdReplyStateData
import com.oblera.scm.nextgenapp.presentation.adreply.model.AdReplyViewModel
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.AdReplyEventDispatcher
import com.oblera.scm.nextgenapp.presentation.adreply.validators.AdReplyValidator
import com.oblera.scm.nextgenapp.presentation.adreply.validators.AdReplyValidator.Companion.ValidationState
import com.oblera.scm.nextgenapp.presentation.adreply.validators.AdReplyValidatorStatus
import com.oblera.scm.nextgenapp.presentation.adreply.validators.Failed
import com.oblera.scm.nextgenapp.presentation.adreply.validators.Passed
import com.oblera.scm.nextgenapp.tracking.extension.toAnalyticsParams
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.CustomDialogFragment
import com.oblera.scm.nextgenapp.ui.views.ErrorView
import com.oblera.scm.nextgenapp.utils.Snacks
import com.oblera.scm.nextgenapp.utils.Utils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import org.koin.android.ext.android.inject

class AdReplyFragment : CustomDialogFragment() {

    /**
     * Set by the AndroidSupportInjection.inject call in onViewCreated; it must be set before
     * initViewmodel hands it to the factory.
     */
    @Inject lateinit var postAdReply: PostAdReply

    /**
     * Resolved lazily through Koin on first use, separately from the Dagger injection above.
     */
    private val eventDispatcher: AdReplyEventDispatcher by inject()

    private lateinit var viewModel: AdReplyViewModel

    /**
     * Assigned in validateReply just before posting. handleResult rebuilds it from the form when a
     * result arrives on an instance that never assigned it.
     */
    private lateinit var adReplyBody: AdReplyModel

    companion object {

        const val AD = "ad"
        const val QUESTION = "frequentQuestion"
        /**
         * Held in the companion, so every instance of this fragment uses the same validator
         * object.
         */
        val validator = AdReplyValidator()
        const val TAG = "AdReplyFragment"

        /**
         * Both arguments are required: loadData reads them with !!, so a fragment built without
         * them would throw. Passing String.empty() as the question means the message field starts
         * without a prefill.
         */
        fun newInstance(ad: Ad, frequentQuestion: String): AdReplyFragment {
            val fragment = AdReplyFragment()
            val args = Bundle()
            args.putParcelable(AD, ad)
            args.putString(QUESTION, frequentQuestion)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getFragmentTag(): String = TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so that postAdReply is set before initViewmodel reads it.
        AndroidSupportInjection.inject(this)
        super.onViewCreated(view, savedInstanceState)

        initViewmodel()
        initViews()
        loadData(savedInstanceState)
    }

    private fun initViewmodel() {
        val factory = AdReplyViewModelFactory(postAdReply)
        // The view model is scoped to this fragment, and the observer uses the fragment as
        // lifecycle owner, so results are delivered only while it is started.
        viewModel = ViewModelProviders.of(this, factory).get(AdReplyViewModel::class.java)
        viewModel.adReplyStateData.observe(
            this,
            Observer { result -> handleResult(result) }
        )
    }

    private fun initViews() {
        // The layouts must be in place before loadData, because prepareDialog and prepareListeners
        // find their views through requireView.
        setButtonView(R.layout.dialog_reply_to_ad_buttons)
        setContentView(R.layout.dialog_reply_to_ad_body)
    }

    private fun loadData(savedInstanceState: Bundle?) {
        // If there are no arguments, nothing is prepared and the submit button gets no listener.
        arguments?.let {
            val ad: Ad = it.getParcelable(AD)!!
            val frequentQuestion = it.getString(QUESTION)!!
            prepareDialog(ad, savedInstanceState, frequentQuestion)
            prepareListeners(it.getParcelable(AD)!!)
        }
    }

    private fun prepareDialog(ad: Ad, savedInstanceState: Bundle?, frequentQuestion: String) {

        /* Set title */
        setTitle(getString(R.string.contact_seller_title))
        // When there is no category, an empty code is checked, so the generic title set just above
        // stays.
        val code = ad.category?.code ?: ""
        if (Jobs.isJobsCategoryOffer(code)) {
            setTitle(getString(R.string.contact_seller_title_category_jobs))
        }

        // runValidation reads the same config flag, so a hidden checkbox is never enforced.
        if (!ConfigContainer.getConfig().showReplyToAdLegalCheckbox()) {
            requireView().findViewById<LinearLayout>(R.id.legal_check_wrapper)
                .visibility = View.GONE
        }

        loadFields(frequentQuestion)

        requireView().findViewById<TextInputEditText>(R.id.sender_message).requestFocus()

        /* Complete captions */
        val getSellerInfo = ad.sellerInfo
        if (getSellerInfo == null) {
            requireView().findViewById<TextView>(R.id.seller_name).text = ""
        } else {
            requireView().findViewById<TextView>(R.id.seller_name).text =
                fromHtml(String.format(getString(R.string.contact_seller_seller), getSellerInfo.name))
        }
        // With a price label, the text is parsed as HTML. For example, subject "Bike" with price
        // "$100" becomes "Bike - " followed by "$100" in the price color. Without a label, the
        // subject is shown as plain text.
        requireView().findViewById<TextView>(R.id.ad_description).text = ad.listPrice?.priceLabel?.let {
            formatDescription(ad.subject, it)
        } ?: ad.subject
        // The button gets empty text when the ad has no category code.
        requireView().findViewById<Button>(R.id.submit).text = ad.category?.code?.let {
            getSubmitButtonText(it)
        } ?: ""

        // The show event fires only on a fresh creation, not when the dialog is restored from
        // saved state.
        if (savedInstanceState == null) {
            eventDispatcher.screenAdReplyShow(ad.toAnalyticsParams())
        }
    }

    @Suppress("DEPRECATION")
    private fun formatDescription(subject: String, price: String): Spanned {
        val html = subject + formatPrice(price)
        return fromHtml(html)
    }

    private fun loadFields(frequentQuestion: String) {

        // Pre-load email, phone and name if logged in
        if (M.getAccountManager().isSignedIn) {
            // The account fields are copied once when the dialog is prepared; any edits the user
            // makes are not written back.
            val account = M.getAccountManager().accountApiModel.account
            requireView().findViewById<TextInputEditText>(R.id.sender_email).setText(account.email)
            requireView().findViewById<TextInputEditText>(R.id.sender_phone).setText(account.phone)
            requireView().findViewById<TextInputEditText>(R.id.sender_name).setText(account.name)
        }
        // If clicked on frequent question
        if (isFAQ(frequentQuestion)) {
            // The question is inserted into a resource template, which becomes the message's
            // starting text.
            requireView().findViewById<TextInputEditText>(R.id.sender_message).setText(
                String.format(
                    resources.getString(R.string.previous_text_frequent_question),
                    frequentQuestion
                )
            )
        } else {
            requireView().findViewById<TextInputEditText>(R.id.sender_message).setText(String.empty())
        }
    }

    private fun isFAQ(frequentQuestion: String): Boolean {
        // Any value other than String.empty() counts as a frequent question.
        return frequentQuestion != String.empty()
    }

    private fun prepareListeners(ad: Ad) {

        val root = requireView()
        // Each input is paired with the error view that runValidation writes to for that same
        // field.
        clearErrorMessageOnFocus(root.findViewById<View>(R.id.sender_name), root.findViewById<ErrorView>(R.id.sender_name_error))
        clearErrorMessageOnFocus(root.findViewById<View>(R.id.sender_email), root.findViewById<ErrorView>(R.id.sender_email_error))
        clearErrorMessageOnFocus(root.findViewById<View>(R.id.sender_phone), root.findViewById<ErrorView>(R.id.sender_phone_error))
        clearErrorMessageOnFocus(root.findViewById<View>(R.id.sender_message), root.findViewById<ErrorView>(R.id.sender_message_error))
        clearErrorMessageOnFocus(root.findViewById<View>(R.id.legal_check), root.findViewById<ErrorView>(R.id.legal_check_message_error))

        root.findViewById<Button>(R.id.submit).setOnClickListener {
            // Old errors are cleared first, so after validation only the current failures are
            // shown.
            clearAllErrorMessages()
            validateReply(ad)
        }
    }

    /**
     * Gives the label shown while the reply is being sent. A blank code or a non-jobs category
     * gives the generic text, and a jobs category gives the application text.
     */
    private fun submitText(categoryCode: String = String.empty()) = if (categoryCode.isBlank()) {
        getString(R.string.button_sending_submission)
    } else {
        if (Jobs.isJobsCategoryOffer(categoryCode)) {
            getString(R.string.button_submitting_application)
        } else {
            getString(R.string.button_sending_submission)
        }
    }

    /**
     * Gives the label the button shows before submission, chosen by whether the category is a jobs
     * offer.
     */
    private fun getSubmitButtonText(categoryCode: String): String {

        return if (Jobs.isJobsCategoryOffer(categoryCode)) {
            getString(R.string.contact_seller_apply)
        } else {
            getString(R.string.contact_seller_submit)
        }
    }

    private fun formatPrice(price: String): String {
        // The price color resource is turned into hex text for the font tag that fromHtml parses.
        val colorHex = context?.let { Utils.intToHex(ContextCompat.getColor(it, R.color.reply_ad_price)) }
        return " - <font color='#$colorHex'>$price</font>"
    }

    private fun validateReply(ad: Ad) {

        // The click is tracked before validation, so it is recorded for failed attempts too.
        eventDispatcher.clickAdReplySentEmailConfirm(ad.toAnalyticsParams())

        val root = requireView()

        // update message
        val message = AdReplyMessage(
            body = root.findViewById<TextInputEditText>(R.id.sender_message).text.toString(),
            email = root.findViewById<TextInputEditText>(R.id.sender_email).text.toString(),
            name = root.findViewById<TextInputEditText>(R.id.sender_name).text.toString(),
            phone = root.findViewById<TextInputEditText>(R.id.sender_phone).text.toString()
        )

        val validationStatus = runValidation(message)

        if (validationStatus is Passed) {
            // The button is relabeled and disabled before the post, so it cannot be pressed again
            // while the request is running.
            root.findViewById<Button>(R.id.submit).text = submitText(ad.category.code)
            root.findViewById<Button>(R.id.submit).setEnabled(false)

            // Kept in the field so that handleResult can report the message body on success.
            adReplyBody = AdReplyModel(
                root.findViewById<SwitchCompat>(R.id.send_copy).isChecked,
                message
            )
            viewModel.postAdReply(ad, adReplyBody)
        } else if (validationStatus is Failed) {
            // A failed validation is tracked as a submission error, and nothing is posted.
            eventDispatcher.screenAdReplySubmissionError(ad.toAnalyticsParams())
        }
    }

    private fun runValidation(message: AdReplyMessage): AdReplyValidatorStatus {
        // Every check runs even after an earlier one fails, so all invalid fields show their
        // messages at once. The status starts as Passed and any non-OK result turns it to Failed.
        var status: AdReplyValidatorStatus = Passed

        when (validator.validateName(message.name)) {

            ValidationState.OK -> {
            }

            ValidationState.EMPTY -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_name_error).setErrorMessage(R.string.error_name_empty)
            }

            ValidationState.SHORT -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_name_error).setErrorMessage(R.string.error_name_too_short)
            }

            ValidationState.LONG -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_name_error).setErrorMessage(R.string.error_name_too_long)
            }

            ValidationState.INVALID -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_name_error).setErrorMessage(R.string.error_name_invalid)
            }

            else -> {
                status = Failed
            }
        }

        // Email has messages only for EMPTY and INVALID; any other non-OK state fails without a
        // message.
        when (validator.validateEmail(message.email)) {

            ValidationState.OK -> {
            }

            ValidationState.EMPTY -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_email_error).setErrorMessage(R.string.error_email_empty)
            }

            ValidationState.INVALID -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_email_error).setErrorMessage(R.string.error_email_invalid)
            }

            else -> {
                status = Failed
            }
        }

        // Phone has a message only for INVALID, so any other non-OK state fails silently.
        when (validator.validatePhone(message.phone)) {

            ValidationState.OK -> {
            }

            ValidationState.INVALID -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_phone_error).setErrorMessage(R.string.error_phone_invalid)
            }

            else -> {
                status = Failed
            }
        }

        // Body has messages for EMPTY, SHORT and LONG; any other non-OK state fails without a
        // message.
        when (validator.validateBody(message.body)) {

            ValidationState.OK -> {
            }

            ValidationState.EMPTY -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_message_error).setErrorMessage(R.string.error_message_empty)
            }

            ValidationState.SHORT -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_message_error).setErrorMessage(R.string.error_message_too_short)
            }

            ValidationState.LONG -> {
                status = Failed
                requireView().findViewById<ErrorView>(R.id.sender_message_error).setErrorMessage(R.string.error_message_too_long)
            }

            else -> {
                status = Failed
            }
        }

        // The legal checkbox is enforced only when the config shows it.
        if (ConfigContainer.getConfig().showReplyToAdLegalCheckbox() && !requireView().findViewById<CheckBox>(R.id.legal_check).isChecked) {
            status = Failed
            requireView().findViewById<ErrorView>(R.id.legal_check_message_error).setErrorMessage(R.string.error_accept_legal_agreements)
        }
        return status
    }

    /**
     * The listener fires when focus is gained and when it is lost. Views that are neither EditText
     * nor CheckBox get no listener.
     */
    private fun <T : Any> clearErrorMessageOnFocus(v: T, errorView: ErrorView) {

        if (v is EditText) {

            // For a text field, the error is cleared only if the field holds some text when its
            // focus changes.
            v.setOnFocusChangeListener { _, _ ->

                if (!TextUtils.isEmpty(v.text)) {
                    errorView.clearErrorMessage()
                }
            }
        } else if (v is CheckBox) {

            v.setOnFocusChangeListener { _, _ ->

                if (!v.isChecked) {
                    errorView.clearErrorMessage()
                }
            }
        }
    }

    /**
     * Resets all five error views written by runValidation, including the legal checkbox error.
     */
    private fun clearAllErrorMessages() {
        val root = requireView()

        root.findViewById<ErrorView>(R.id.sender_name_error).clearErrorMessage()
        root.findViewById<ErrorView>(R.id.sender_email_error).clearErrorMessage()
        root.findViewById<ErrorView>(R.id.sender_phone_error).clearErrorMessage()
        root.findViewById<ErrorView>(R.id.sender_message_error).clearErrorMessage()
        root.findViewById<ErrorView>(R.id.legal_check_message_error).clearErrorMessage()
    }

    /**
     * Reads the form the same way validateReply does, so a rebuilt body matches what would have
     * been posted.
     */
    private fun currentAdReplyBody(): AdReplyModel {
        val root = requireView()
        return AdReplyModel(
            root.findViewById<SwitchCompat>(R.id.send_copy).isChecked,
            AdReplyMessage(
                body = root.findViewById<TextInputEditText>(R.id.sender_message).text.toString(),
                email = root.findViewById<TextInputEditText>(R.id.sender_email).text.toString(),
                name = root.findViewById<TextInputEditText>(R.id.sender_name).text.toString(),
                phone = root.findViewById<TextInputEditText>(R.id.sender_phone).text.toString()
            )
        )
    }

    /**
     * Only results whose payload is an Ad are handled; any other payload is ignored.
     */
    private fun handleResult(data: AdReplyStateData) {

        when (data) {

            is AdReplyStateData.Success<*> -> {

                if (data.data is Ad) {

                    // The isInitialized check avoids an UninitializedPropertyAccessException when
                    // this instance never ran validateReply.
                    if (!::adReplyBody.isInitialized) {
                        adReplyBody = currentAdReplyBody()
                    }
                    // The success event carries the reply's message body along with the ad
                    // parameters.
                    eventDispatcher.screenAdReplySubmissionSuccess(
                        data.data.toAnalyticsParams(),
                        messageAdReply = adReplyBody.message.body,
                        leadType = FirebaseConstants.LeadType.WhatsApp
                    )

                    // Dismissing is skipped when the fragment is not resumed, but the recommender
                    // and the tracking still run.
                    if (this.isResumed) {
                        disposeDialogWithSuccess(data.data)
                    }

                    // The recommender gets both the ad and the reply body, and it is shown on the
                    // parent fragment manager with an empty tag.
                    val recommender = AdRecommenderFragment(data.data, adReplyBody)
                    recommender.show(parentFragmentManager, "")

                    // An AppsFlyer event named ad_reply_submit is also sent, with no extra values.
                    AppsFlyerLib.getInstance().trackEvent(context, "ad_reply_submit", null)
                }
            }

            is AdReplyStateData.Error<*> -> {

                if (data.data is Ad) {

                    // On error, the dialog is closed only when resumed, while the error event is
                    // always tracked.
                    if (this.isResumed) {
                        disposeDialogWithError()
                    }

                    eventDispatcher.screenAdReplySubmissionError(data.data.toAnalyticsParams())
                }
            }
        }
    }

    /**
     * The dialog is dismissed first and then a confirmation snackbar is shown on the host
     * activity; jobs offers get the application-specific text.
     */
    private fun disposeDialogWithSuccess(ad: Ad) {

        dismiss()
        if (Jobs.isJobsCategoryOffer(ad.category.code)) {
            Snacks.show(activity, R.string.message_reply_submit_application_success, Snacks.CONFIRM)
        } else {
            Snacks.show(activity, R.string.message_reply_sent_success, Snacks.CONFIRM)
        }
    }

    /**
     * A generic technical error message is shown after the dialog closes.
     */
    private fun disposeDialogWithError() {

        dismiss()
        Snacks.show(activity, R.string.generic_technical_error_message, Toast.LENGTH_SHORT)
    }

    /**
     * From API 24 (N) on, the flag-taking overload is used with legacy mode; older devices fall
     * back to the deprecated single-argument call.
     */
    private fun fromHtml(html: String?): Spanned {
        val result: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            result = Html.fromHtml(html)
        }
        return result
    }
}
