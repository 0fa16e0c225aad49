package com.oblera.scm.nextgenapp.presentation.payment.result

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity
import com.oblera.scm.nextgenapp.data.entity.payment.DetailResponse
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentFailureFragment
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentSuccessFragment
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity

/**
 * Activity in charge of managing payment result. It handles payment results through a deep link
 * or intent extras, generates a payment result view according to payment method/status and
 * displays the result view
 */
class ResultPaymentActivity : SingleFragmentActivity() {

    private val productType by lazy { intent.getStringExtra(PRODUCT_TYPE) }
    private val ad by lazy { intent.getParcelableExtra<Ad>(ARG_AD) }
    private var isPaymentSuccess = false

    /**
     * Create a fragment result view which is associated to a failure or success pricing result
     */
    override fun createFragment(): Fragment = getPaymentResultView(getPaymentMethod())

    /**
     * Retrieve a correct payment method according to deep link scheme stored in the data bundle
     * @return a PaymentMethod instance
     */
    private fun getPaymentMethod(): PaymentMethod {
        val data = intent.data
        return when {
            data != null && data.scheme == ARG_YAPO_KHIPU ->
                PaymentMethod.Khipu(data)

            // Webpay results are recognised by an extra attached to the intent
            // rather than by the deep link scheme.
            intent.getStringExtra(ARG_WEBPAY_METHOD) != null ->
                PaymentMethod.Webpay

            else ->
                PaymentMethod.Unknown
        }
    }

    /**
     * Provide a result fragment view depending on payment method applied in the purchase using the
     * deep link arguments or the extra arguments attached to the intent.
     * @return a payment fragment according to payment method
     */
    private fun getPaymentResultView(method: PaymentMethod): Fragment = when (method) {
        is PaymentMethod.Khipu -> getKhipuResult(method)
        is PaymentMethod.Webpay -> getWebpayResult()
        is PaymentMethod.Unknown -> throw IllegalStateException("Illegal payment method: $method")
    }

    /**
     * Retrieve a result fragment view for a purchase using webpay method
     * @return A payment success/failure fragment
     */
    private fun getWebpayResult(): Fragment {
        val detailResponse = intent.getParcelableExtra<DetailResponse>(ARG_PAYMENT_DETAIL_RESPONSE)
        if (detailResponse.failOnYapo.equals("true")) {
            return getErrorViewByProductType(productType)
        }
        return detailResponse?.let { payment ->
            when (payment.status) {
                CONFIRM -> getSuccessViewByProductType(productType)
                PENDING -> getErrorViewByProductType(productType)
                PAID -> getSuccessViewByProductType(productType)
                REFUSED -> getErrorViewByProductType(productType)
                else -> throw IllegalStateException("Illegal payment status: ${payment.status}")
            }
        } ?: throw IllegalStateException("There is no payment detail")
    }

    /**
     * Retrieve a result fragment view for a purchase using khipu method
     * This customized deep link contains 4 data paramaters "name, codename, price and subject" that
     * are taken through `uri.getQueryParameter()`. Name, price and subject are sent to the
     * successful result fragment view for the autofact case only.
     * @param khipu
     */
    private fun getKhipuResult(khipu: PaymentMethod.Khipu): Fragment {
        val uri = khipu.uri
        val status = uri.authority
        val codename = uri.getQueryParameter(PARAM_CODENAME)
        val name = uri.getQueryParameter(PARAM_NAME)
        val price = uri.getQueryParameter(PARAM_PRICE)
        val subject = uri.getQueryParameter(PARAM_SUBJECT)

        return when (status) {
            ARG_SUCCESS -> {
                isPaymentSuccess = true
                when (codename) {
                    // Type.TYPE_COMBOS
                    ARG_COMBO_STANDARD, ARG_COMBO_ADVANCE, ARG_COMBO_PREMIUM ->
                        PaymentSuccessFragment.newInstance(3)
                    // Type.TYPE_INSERTING_FEE
                    ARG_INSERTING_FEE ->
                        PaymentSuccessFragment.newInstance(2)
                    // Type.TYPE_BUMP
                    ARG_BUMP, ARG_BUMP_DAILY, ARG_BUMP_WEEKLY ->
                        PaymentSuccessFragment.newInstance(0)
                    // Type.TYPE_UPSELLING
                    ARG_UPSELLING ->
                        PaymentSuccessFragment.newInstance(4)
                    ARG_AUTOFACT ->
                        PaymentSuccessFragment.newInstance(name, subject, price)
                    else -> throw IllegalStateException("Illegal payment product: $codename")
                }
            }
            ARG_FAILURE -> getErrorViewByProductType(codename)
            else -> throw IllegalStateException("Illegal khipu payment result: $status")
        }
    }

    /**
     * Retrieve an error (payment failure) fragment by specific productType
     * @param productType The string acquired by the app or deep link applied
     */
    private fun getErrorViewByProductType(productType: String?): Fragment {
        when (productType) {
            // Type.TYPE_COMBOS
            ARG_COMBO_STANDARD, ARG_COMBO_ADVANCE, ARG_COMBO_PREMIUM ->
                return PaymentFailureFragment.newInstance(3)
            // Type.TYPE_INSERTING_FEE
            ARG_INSERTING_FEE ->
                return PaymentFailureFragment.newInstance(2)
            // Upselling failures use the inserting fee view (Type.TYPE_INSERTING_FEE)
            ARG_UPSELLING ->
                return PaymentFailureFragment.newInstance(2)
            // Type.TYPE_BUMP
            ARG_BUMP, ARG_BUMP_DAILY, ARG_BUMP_WEEKLY ->
                return PaymentFailureFragment.newInstance(0)
            // Type.TYPE_AUTO_FACT
            ARG_AUTOFACT ->
                return PaymentFailureFragment.newInstance(1)
            else -> throw IllegalStateException("Illegal payment product: $productType")
        }
    }

    /**
     * Retrieve a payment success fragment by specific productType. Combo, inserting fee, upselling,
     * bump and autofact each get their own success result view; the autofact view is filled with
     * the subject and first price of the ad
     * @param productType The string acquired by the app or deep link applied
     */
    private fun getSuccessViewByProductType(productType: String?): Fragment {
        isPaymentSuccess = true
        when (productType) {
            // Type.TYPE_COMBOS
            ARG_COMBO_STANDARD, ARG_COMBO_ADVANCE, ARG_COMBO_PREMIUM ->
                return PaymentSuccessFragment.newInstance(3)
            // Type.TYPE_INSERTING_FEE
            ARG_INSERTING_FEE ->
                return PaymentSuccessFragment.newInstance(2)
            // Type.TYPE_UPSELLING
            ARG_UPSELLING ->
                return PaymentSuccessFragment.newInstance(4)
            // Type.TYPE_BUMP
            ARG_BUMP, ARG_BUMP_DAILY, ARG_BUMP_WEEKLY ->
                return PaymentSuccessFragment.newInstance(0)
            ARG_AUTOFACT ->
                return PaymentSuccessFragment.newInstance(
                        "Autofact",
                        ad?.subject,
                        ad?.prices?.get(0)?.priceValue
                )
            else -> throw IllegalStateException("Illegal payment product: $productType")
        }
    }

    /**
     * Set toolbar title
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.payment_success_toolbar_title)
    }

    /**
     * Follow up the selected item from the activity, calling the specific handleBack() method
     * to return the correct activity depending on productType and payment result
     * @param item Represents activity items such as button back, IDs, name, resources and contents
     * specific to an item in the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBack(productType)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called when press backbutton system, calling the handleBack() method to handle
     * correct destination using productType and payment result
     */
    override fun onBackPressed() {
        handleBack(productType)
    }

    /**
     * Handles correct destination using productType and payment result
     */
    private fun handleBack(productType: String?) {
        if (productType == null || !isPaymentSuccess) {
            finish()
        } else if (productType == ARG_AUTOFACT) {
            finish()
        } else {
            startActivity(AccountActivity.newIntentToMyaAds(this))
        }
    }

    companion object {
        private const val ARG_PAYMENT_DETAIL_RESPONSE = "detail_response"
        private const val PRODUCT_TYPE = "product_type"
        private const val CONFIRM = "confirmed"
        private const val PAID = "paid"
        private const val REFUSED = "refused"
        private const val PENDING = "pending"
        private const val ARG_SUCCESS = "success"
        private const val ARG_FAILURE = "cancel"
        private const val ARG_COMBO_STANDARD = "at_combo1"
        private const val ARG_COMBO_ADVANCE = "at_combo2"
        private const val ARG_COMBO_PREMIUM = "at_combo3"
        private const val ARG_BUMP = "bump"
        private const val ARG_BUMP_DAILY = "daily_bump"
        private const val ARG_BUMP_WEEKLY = "weekly_bump"
        private const val ARG_UPSELLING = "upselling"
        private const val ARG_INSERTING_FEE = "inserting_fee"
        private const val ARG_AUTOFACT = "autofact"
        private const val ARG_YAPO_KHIPU = "yapokhipu"
        private const val ARG_WEBPAY_METHOD = "webpay"
        private const val PARAM_CODENAME = "codename"
        private const val PARAM_NAME = "name"
        private const val PARAM_SUBJECT = "subject"
        private const val PARAM_PRICE = "price"
        private const val ARG_AD = "ad"
    }
}
