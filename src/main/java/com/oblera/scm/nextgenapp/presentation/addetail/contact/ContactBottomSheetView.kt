/*
 * Builds a bottom-sheet contact bar: a row of phone, action and messaging buttons that stays
 * peeking at the bottom, with a frequent-questions list that can expand above it. Construction
 * inflates the layout, wraps contact_bar_container in a BottomSheetBehavior whose peek height
 * follows the button row, and applies initial states through three properties whose setters
 * restyle or hide the buttons. Callers then register click handlers, supply questions and observe
 * expand or collapse through setBehaviour. A phone tap checks sign-in, asks the backend whether
 * the number may be shown, and then either publishes a lead and runs the caller's block or opens a
 * dialog counting down the wait, driven by a shared main-thread handler and runnable.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.contact

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cl.evveria.ui.extension.gone
import cl.evveria.core.extension.GeneralExtensinsKt.isNotNull

import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.oblera.android.core.extension.space
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.SignInActivity
import com.oblera.scm.nextgenapp.backend.network.APIRequest
import com.oblera.scm.nextgenapp.backend.network.ApiErrorResponse
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener
import com.oblera.scm.nextgenapp.config.ApiEndpoint
import com.oblera.scm.nextgenapp.data.entity.ShowPhoneUnAccessApiModel
import com.oblera.scm.nextgenapp.models.BuyerModel
import com.oblera.scm.nextgenapp.models.FrequentQuestion
import com.oblera.scm.nextgenapp.models.LeadModel
import com.oblera.scm.nextgenapp.models.ReferralIDModel
import com.oblera.scm.nextgenapp.models.SellerModel
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.presentation.core.extension.inflate
import com.oblera.scm.nextgenapp.presentation.extensions.visible

import java.nio.charset.Charset

import kotlin.random.Random

class ContactBottomSheetView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attr, defStyle) {

    /**
     * Two-value view of the sheet handed to setBehaviour callers; intermediate sheet states have
     * no value here.
     */
    enum class BehaviourState {
        EXPANDED,
        COLLAPSED
    }

    /**
     * Holds the latest wait dialog; being lateinit, setCounterText and the dismiss listener only
     * work after showUnAccessShowPhone has assigned it.
     */
    private lateinit var alertDialogController : AlertDialog
    /**
     * The single countdown tick; startIterator removes the old one from the handler before
     * replacing it, so two countdowns never write the same label.
     */
    private lateinit var runnable: Runnable

    private val contactButtonsContainer: ConstraintLayout
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private val adapter = ContactFaqAdapter()
    private val showPhoneStateRequestId = "GET_SHOWPHONE_STATE"
    /**
     * Bound to the main looper, so countdown ticks run on the UI thread where the dialog text may
     * be changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The setter applies the view change before storing the value, and it runs on every
     * assignment, even of the current value.
     */
    var phoneButtonState = PhoneButtonStates.GONE
        set(value) {
            changePhoneButtonState(value)
            field = value
        }

    /**
     * Assigning JOBS also hides the phone button, but phoneButtonState keeps whatever value it
     * had.
     */
    var contactbarType = ContactbarType.NORMAL
        set(value) {
            changeContactbarState(value)
            field = value
        }

    /**
     * The declared VISIBLE only sets the field; initViews then assigns GONE through the setter, so
     * the button starts hidden.
     */
    var whatsappButtonState = WhatsappButtonStates.VISIBLE
        set(value) {
            changeWhatsappButtonState(value)
            field = value
        }

    init {
        // Inflation must come first: every findViewById here and in initViews searches this
        // inflated tree.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_frequent_questions, this, true)
        contactButtonsContainer = findViewById(R.id.contact_buttons_container)
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.contact_bar_container))
        initViews()
        initBehaviour()
    }

    /**
     * Follows the button row's height once a global layout has run; before that it is the
     * behaviour's own value.
     */
    val peekHeight: Int
        get() = bottomSheetBehavior.peekHeight

    /**
     * Assigns through the setters rather than the fields, so button visibility and text match
     * these initial states.
     */
    private fun initViews() {
        phoneButtonState = PhoneButtonStates.GONE
        contactbarType = ContactbarType.NORMAL
        whatsappButtonState = WhatsappButtonStates.GONE
        findViewById<RecyclerView>(R.id.faq_recycler).adapter = adapter
    }

    private fun initBehaviour() {
        // Runs on every global layout pass and is never removed, so the collapsed sheet keeps
        // showing exactly the button row even after a button turns gone.
        viewTreeObserver.addOnGlobalLayoutListener {
            bottomSheetBehavior.peekHeight = contactButtonsContainer.height
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Not hideable, so swiping down stops at the peek height instead of removing the bar.
        bottomSheetBehavior.isHideable = false
    }

    /**
     * Returns the shown dialog so the caller can dismiss it when the request ends.
     */
    private fun showLoading(
        title: String = "Buscando Número de Teléfono",
        message: String = "Espera un segundo.",
        indeterminate: Boolean = false
    ) = ProgressDialog.show(context, title, message, indeterminate)

    private fun showUnAccessAlert() =
        AlertDialog.Builder(context)
            .setView(inflate(R.layout.unaccess_show_phone, false))
            .show()

    /**
     * A second call replaces alertDialogController and restarts the countdown with the new number
     * of seconds.
     */
    internal fun showUnAccessShowPhone(seconds : Int) {
        alertDialogController = showUnAccessAlert()
        // Looking up the close button on the dialog works here because show() has already built
        // its content.
        val closebtn: Button = alertDialogController.findViewById(R.id.unaccess_show_phone_close)
        startIterator(seconds)
        // The countdown stops however the dialog is dismissed, by the close button or by back.
        alertDialogController.setOnDismissListener { handler.removeCallbacks(runnable) }
        closebtn.setOnClickListener {
            alertDialogController.dismiss()
        }
    }

    private fun setCounterText(text: String) {
        alertDialogController.findViewById<TextView>(R.id.unaccess_show_phone_counter).text = text
    }

    /**
     * Pads to two digits: 5 gives "05", 12 stays "12".
     */
    private fun cleanNumber(number: Int) : String {
        return when {
            (number < 10) -> ("0" + number.toString())
            else -> number.toString()
        }
    }

    /**
     * Ticks once a second on the main handler, starting at once; with 3 it shows 0:03, 0:02, 0:01
     * and then stops as the counter hits 0, so a positive start never shows 0:00.
     */
    private fun startIterator(element: Int) {
        var counter = element
        if (::runnable.isInitialized) handler.removeCallbacks(runnable)
        runnable = Runnable {
            // Counter is in seconds; 125 shows as 2:05 and 3725 as 1:02:05.
            val hours = counter / 3600
            val minutes = (counter % 3600) / 60
            val seconds = cleanNumber((counter % 3600) % 60)

            if (hours > 0) {
                setCounterText("Puedes volver a intentarlo en $hours:${cleanNumber(minutes)}:$seconds horas.")
            } else {
                setCounterText("Puedes volver a intentarlo en $minutes:$seconds minutos.")
            }

            // The next tick is posted only while time remains; removeCallbacks in the dismiss
            // listener can cut it short.
            counter--
            if (counter > 0) handler.postDelayed(runnable, 1000)
        }
        handler.post(runnable)
    }

    /**
     * Shows a loading dialog, asks the backend whether the phone may be shown for adId, and calls
     * onComplete only on success; any error opens the wait dialog instead. The loading dialog is
     * dismissed in both paths.
     */
    private fun getButtonState(adId: String, onComplete: () -> Unit) {

        val dialog = showLoading()

        M.getTrafficManager().doRequest(
            APIRequest.Builder<Any>()
                .requestId(showPhoneStateRequestId)
                .endpoint(ApiEndpoint.GET_SHOWPHONE_STATE)
                .parameter("ad_id", adId)
                .header("authorization", M.getAccountManager().accessToken)
                .header("authority", "public-api.marketplace.example")
                .header("accept", "application/json, test/plain, */*")
                .header("Host", "public-api.marketplace.example")
                .listener(object : OnNetworkResponseListener<Any>() {
                    override fun onErrorResponse(error: VolleyError) {
                        dialog.dismiss()
                        // The cast requires the traffic manager to hand over an ApiErrorResponse
                        // here; its errorMessage is parsed as JSON below when it names
                        // secondsLeft.
                        val errorMessage = (error as ApiErrorResponse).errorMessage

                        // Plain substring test. Otherwise the random wait runs from 3599 to 6197
                        // seconds, shown first as 59:59 minutos at the low end or 1:43:17 horas at
                        // the high end.
                        if (errorMessage.contains("secondsLeft")) {
                            val inputMessage = Gson().fromJson(errorMessage, ShowPhoneUnAccessApiModel::class.java)
                            this@ContactBottomSheetView.showUnAccessShowPhone(inputMessage.data.secondsLeft)
                        } else {
                            // No remaining time in the response: fall back to a random wait
                            this@ContactBottomSheetView.showUnAccessShowPhone(Random.nextInt(2599) + 3599)
                        }
                        super.onErrorResponse(error)
                    }

                    // The loading dialog closes before onComplete, so the caller's work runs
                    // without it on screen.
                    override fun onResponse(response: Any?) {
                        dialog.dismiss()
                        onComplete()
                        super.onResponse(response)
                    }

                }).build()
        )
    }



    /**
     * Reports a contact action such as "show_phone" as a lead, but only for company ads with a
     * non-null seller profileToken; other ads send nothing. The token is Base64 encoded and turned
     * back into a UTF-8 string for SellerModel.
     */
    internal fun publishLead(ad: Ad, action: String) {
        val profileToken = ad.sellerInfo.adAccount.profileToken
        val isCompanyAd = ad.companyAd
        if (isCompanyAd && isNotNull(profileToken)) {
            val adId = ad.cleanId
            // The !! below relies on the isNotNull check above having excluded a null token.
            val encodedTokenBytes = profileToken?.encodeToByteArray()?.let {
                Base64.encode(it, Base64.DEFAULT) }
            val encodedToken = String(encodedTokenBytes!!, Charset.forName("UTF-8"))
            // Both listener callbacks only call the base class, so neither outcome of this request
            // changes the view.
            M.getTrafficManager().doRequest(
                APIRequest.Builder<Any>()
                    .endpoint(ApiEndpoint.PUBLISH_LEAD)
                    .body(
                        LeadModel(
                            action,
                            adId,
                            "https://new.marketplace.example/vi/$adId",
                            "https://new.marketplace.example/vi/$adId",
                            ReferralIDModel(adId),
                            SellerModel(encodedToken),
                            BuyerModel(
                                "app",
                                "android",
                                M.getAccountManager().account?.name,
                                M.getAccountManager().account?.email,
                                M.getAccountManager().account?.phone,
                                "",
                                ""
                            )
                        )
                    )
                    .listener(object : OnNetworkResponseListener<Any>() {
                        override fun onErrorResponse(error: VolleyError) {
                            super.onErrorResponse(error)
                        }

                        override fun onResponse(response: Any?) {
                            super.onResponse(response)
                        }
                    })
                    .build(),
                "https://public-api.marketplace.example"
            )
        }
    }

    /**
     * Replaces any earlier listener on the phone button. Signed-out users get the login prompt;
     * signed-in users go through getButtonState, and only on success is the lead published and
     * then block run, in that order.
     */
    fun onPhoneButtonClick(ad: Ad, block: () -> Unit) {
        contactButtonsContainer.findViewById<Button>(R.id.contact_btn_show_phone).setOnClickListener {
            when {
                !M.getAccountManager().isSignedIn() ->  {
                    showAlertLoginAlert()
                }
                else -> {
                    getButtonState(ad.cleanId) {
                        publishLead(ad, "show_phone")
                        block()
                    }
                }
            }
        }
    }

    /**
     * The positive button dismisses the dialog and opens sign-in; the negative one only dismisses.
     */
    fun showAlertLoginAlert() {
        AlertDialog
            .Builder(context)
            .setTitle("Ingresa a tu cuenta")
            .setMessage("Para acceder a esta información, debes ingresar a tu cuenta Marketplace.example")
            .setPositiveButton("Ingresar") { di, _ -> gotToLogin(di) }
            .setNegativeButton("No, Cerrar") { di, _ -> di.dismiss() }
            .show()
    }

    private fun gotToLogin(di: DialogInterface) {
        di.dismiss()
        // Sign-in starts from this view's context, after the dialog has been dismissed.
        val intent = SignInActivity.newIntent(context, false)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Replaces any earlier listener; unlike the phone button, this one makes no sign-in check.
     */
    fun onActionButtonClick(block: () -> Unit) {
        contactButtonsContainer.findViewById<Button>(R.id.contact_btn_action).setOnClickListener {
            block()
        }
    }

    /**
     * block runs on every tap; the lead is published only when isPackageExist finds the app
     * installed.
     */
    fun onWhatsappButtonClick(ad: Ad, block: () -> Unit) {
        contactButtonsContainer.findViewById<Button>(R.id.contact_btn_whatsapp).setOnClickListener {
                if (isPackageExist()) publishLead(ad, "show_whatsapp")
            block()
        }
    }

    /**
     * Scans the full installed-application list for an exact package-name match, on each tap.
     */
    private fun isPackageExist() : Boolean {
        val pm: PackageManager = context.packageManager
        val existingApps = pm.getInstalledApplications(0)
        return existingApps.any { it.packageName == "com.whatsapp" }
    }

    /**
     * An empty list changes nothing, so the questions area stays hidden and the sheet stays where
     * it was; a non-empty list reveals it and expands the sheet.
     */
    fun setQuestions(list: List<FrequentQuestion>) {
        if (list.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.faq_pull_indicator).visible()
            findViewById<ConstraintLayout>(R.id.faq_container).visible()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            adapter.setData(list)
        }
    }

    /**
     * Forwards each query string from the adapter's click callback to block unchanged.
     */
    fun onQuestionClick(block: (String) -> Unit) {
        adapter.onClick { query ->
            block(query)
        }
    }

    private fun setPhoneButtonText(@StringRes textRes: Int) {
        findViewById<Button>(R.id.contact_btn_show_phone).setText(textRes)
    }

    private fun setPhoneButtonText(@DrawableRes icon: Int, name: String) {
        findViewById<Button>(R.id.contact_btn_show_phone).setText(buildIconTextSpan(icon, name))
    }

    private fun setWhatsAppButtonText() {
        findViewById<Button>(R.id.contact_btn_whatsapp).setText(buildIconTextSpan(icon = R.drawable.ic_whatsapp, context.resources.getString(R.string.whatsapp)))
    }

    private fun setActionButtonText(@DrawableRes icon: Int, name: String) {
        findViewById<Button>(R.id.contact_btn_action).setText(buildIconTextSpan(icon, name))
    }

    /**
     * The span covers index 0 to 1, so the icon is drawn in place of the first String.space()
     * result, bottom aligned, and the name follows the second.
     */
    private fun buildIconTextSpan(@DrawableRes icon: Int, name: String): SpannableString {
        val iconSpan = SpannableString(
            String.space() + String.space() + name
        )

        val image = ImageSpan(context, icon, ImageSpan.ALIGN_BOTTOM)

        iconSpan.apply {
            setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return iconSpan
    }

    /**
     * Only SHOWN and LOADING make the button visible; LOADING uses a plain string resource with no
     * icon.
     */
    private fun changePhoneButtonState(state: PhoneButtonStates) {
        when (state) {
            PhoneButtonStates.SHOWN -> {
                setPhoneButtonText(R.drawable.ic_show_phone, context.resources.getString(R.string.show_phone))
                findViewById<Button>(R.id.contact_btn_show_phone).visible()
            }
            PhoneButtonStates.LOADING -> {
                setPhoneButtonText(R.string.action_call_seller_fetching_phone)
                findViewById<Button>(R.id.contact_btn_show_phone).visible()
            }
            PhoneButtonStates.GONE -> {
                findViewById<Button>(R.id.contact_btn_show_phone).gone()
            }
        }
    }

    /**
     * Changes only the action button's icon and text; JOBS also hides the phone button directly,
     * bypassing the phoneButtonState property.
     */
    private fun changeContactbarState(state: ContactbarType) {
        when (state) {
            ContactbarType.NORMAL -> {
                setActionButtonText(R.drawable.ic_chat, context.resources.getString(R.string.chat))
            }
            ContactbarType.JOBS -> {
                changePhoneButtonState(PhoneButtonStates.GONE)
                setActionButtonText(R.drawable.ic_show_phone, context.resources.getString(R.string.action_submit_application))
            }
        }
    }

    private fun changeWhatsappButtonState(state: WhatsappButtonStates) {
        when (state) {
            WhatsappButtonStates.VISIBLE -> {
                setWhatsAppButtonText()
                findViewById<Button>(R.id.contact_btn_whatsapp).visible()
            }
            WhatsappButtonStates.GONE -> {
                findViewById<Button>(R.id.contact_btn_whatsapp).gone()
            }
        }
    }

    /**
     * Each call adds another callback while earlier ones stay registered. The callback reads
     * bottomSheetBehavior.state rather than newState and ignores states other than expanded and
     * collapsed, such as dragging or settling.
     */
    fun setBehaviour(onStateChanged: (state: BehaviourState) -> Unit) {
        // Reports the sheet's current state at once.
        onStateChanged(
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) BehaviourState.EXPANDED
            else BehaviourState.COLLAPSED
        )
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        onStateChanged.invoke(BehaviourState.EXPANDED)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        onStateChanged.invoke(BehaviourState.COLLAPSED)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
