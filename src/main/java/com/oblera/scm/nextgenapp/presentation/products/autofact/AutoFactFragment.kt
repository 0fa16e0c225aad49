/*
 * Shows a purchase page for the AutoFact product tied to the ad passed in the arguments. The page
 * shows the ad's title and image, a buy button labelled with the loaded price, and links to an
 * example PDF and the terms. onPrepareFragment builds the view model, observes its state, fills in
 * the ad and requests the product. Success or Error states from the view model come back through
 * handleAutoFactProduct and relabel the buy button. Tapping buy opens payment once a product is
 * cached, and otherwise retries the load; every outward action first checks connectivity and shows
 * an offline snackbar when there is none.
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.WebViewActivity
import com.oblera.scm.nextgenapp.domain.core.StateData
import com.oblera.scm.nextgenapp.domain.model.PriceModel
import com.oblera.scm.nextgenapp.domain.model.ProductModel
import com.oblera.scm.nextgenapp.domain.usecase.product.GetAutoFactProduct
import com.oblera.scm.nextgenapp.image.loadCategoryIcon
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment
import com.oblera.scm.nextgenapp.presentation.products.autofact.tracking.AutoFactEventDispatcher
import com.oblera.scm.nextgenapp.tracking.EventType
import com.oblera.scm.nextgenapp.tracking.extension.toAnalyticsParams
import com.oblera.scm.nextgenapp.utils.EventPostHandler
import com.oblera.scm.nextgenapp.utils.Snacks
import com.oblera.scm.nextgenapp.utils.Utils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_autofact_landing_page.*

import org.koin.android.ext.android.inject

import timber.log.Timber

class AutoFactFragment : BaseFragment() {

    @Inject
    lateinit var getAutoFactProduct: GetAutoFactProduct
    private val tracker: AutoFactEventDispatcher by inject()
    /**
     * Lazy and force-unwrapped, so it throws if the fragment was created without PARAM_AD, which
     * only newInstance sets; the first read happens in prepareViewModels.
     */
    private val ad: Ad by lazy {
        arguments?.getParcelable<Ad>(PARAM_AD)!!
    }
    private lateinit var autoFactViewModel: AutoFactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so getAutoFactProduct is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Posting only when there is no saved state keeps a recreated fragment from counting the
        // page view twice.
        if (savedInstanceState == null) {
            EventPostHandler.postBusEvent(EventType.AUTOFACT_PAGE)
        }
    }

    override fun onPrepareFragment(view: View) {
        super.onPrepareFragment(view)

        // This must run before populateAd below, which reads the lateinit autoFactViewModel.
        prepareViewModels()


        buttonBuyReport.setOnClickListener {
            // Check network connection
            if (!Utils.isConnected(context)) {
                errorNotConnected()
            } else {
                // Non-null only after the view model has finished a successful load.
                val autoFactProduct = autoFactViewModel.autoFactProduct
                if (autoFactProduct != null) {
                    showPaymentActivity(autoFactViewModel.ad, autoFactProduct)
                } else {
                    // The product has not arrived yet or the last load failed, so the tap retries
                    // the load instead of opening payment.
                    loadAutoFactProduct()
                }
            }
        }

        buttonGetExample.setOnClickListener {
            showAutoFactExample(METADATA_PDF, PDF_EXAMPLE_AUTO_FACT)
        }

        textViewTerms.setOnClickListener {
            showAutoFactTermsAndConditions()
        }

        populateAd(autoFactViewModel.ad)
        // On recreation the retained view model already holds the product, so loadProduct re-emits
        // it without a new request.
        loadAutoFactProduct()
    }

    private fun prepareViewModels() {
        autoFactViewModel = ViewModelProviders.of(
                this,
                AdDetailViewModelFactory(getAutoFactProduct)
        ).get(AutoFactViewModel::class.java)

        autoFactViewModel.init(ad)

        // The fragment's view is the lifecycle owner, so this observer lasts as long as the
        // fragment's view.
        autoFactViewModel.autoFactStateData.observe(viewLifecycleOwner, Observer {
            // LiveData redelivers its latest state to a new observer, so a recreated view gets its
            // price label back.
            handleAutoFactProduct(it)
        })
    }

    override fun getLayoutId() = R.layout.fragment_autofact_landing_page

    private fun populateAd(ad: Ad) {
        textViewTitle.text = ad.itemName
        loadImage(ad, imageAd)
    }

    private fun loadAutoFactProduct() {
        if (Utils.isConnected(context)) {
            // This label stays until a Success or Error state replaces it.
            buttonBuyReport.setText(R.string.autofact_button_buy_loading_price)
            autoFactViewModel.loadProduct()
        } else {
            buttonBuyReport.setText(R.string.autofact_button_buy_retry)
            errorNotConnected()
        }
    }

    private fun loadImage(ad: Ad, imageView: ImageView) {
        // Returns if the fragment is detached; the captured context is reused later in the error
        // callback.
        val context = context ?: return
        Picasso.get()
                .load(ad.itemMainImage)
                .fit()
                .centerCrop()
                .into(imageView, object : Callback {
                    override fun onError(e: Exception?) {
                        // If the main image fails, the ad's category icon is loaded into the same
                        // view instead.
                        loadCategoryIcon(context, ad.category.code, imageView)
                    }

                    override fun onSuccess() {
                    }
                })
    }

    private fun handleAutoFactProduct(stateData: StateData) {
        when (stateData) {
            is StateData.Success<*> -> {
                // The cast assumes Success always carries a ProductModel; states other than
                // Success and Error are ignored.
                successAutoFactLoad(stateData.data as ProductModel)
            }
            is StateData.Error -> {
                // The message can be null, and passing it explicitly overrides the default text in
                // errorAutoFactLoad.
                errorAutoFactLoad(stateData.throwable.message)
            }
            else -> {}
        }
    }

    private fun showPaymentActivity(ad: Ad, productAutoFact: ProductModel?) {
        // A null product does nothing, so no tracking event or navigation happens.
        productAutoFact?.let {
            tracker.clickBuyAutofact(ad.toAnalyticsParams())
            val intent = PaymentYapoActivity.newIntent(activity, ad, it)
            startActivity(intent)
            // Finishing the host activity means leaving payment does not return to this page.
            activity?.finish()
        }
    }

    private fun showAutoFactExample(metaData: String, urlExample: String) {
        if (!Utils.isConnected(context)) {
            errorNotConnected()
            return
        }
        tracker.clickExampleAutofact(ad.toAnalyticsParams())
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // A VIEW intent with the PDF MIME type asks the system for a PDF viewer; if none is
            // installed, startActivity throws ActivityNotFoundException and a toast is shown.
            setDataAndType(Uri.parse(urlExample), metaData)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast(getString(R.string.autofact_viewer_pdf_error))
        }
    }

    private fun showAutoFactTermsAndConditions() {
        if (!Utils.isConnected(context)) {
            errorNotConnected()
            return
        }
        tracker.clickAutofacTos(ad.toAnalyticsParams())
        val title = getString(R.string.autofact_terms)
        val url = getString(R.string.autofact_terms_url)
        startActivity(WebViewActivity.newIntent(activity, url, title))
    }

    private fun toast(s: String) {
        Toast.makeText(activity, s, Toast.LENGTH_LONG).show()
    }


    private fun errorAutoFactLoad(s: String? = "Error loading AutoFact") {
        Timber.d(s)
        // The retry label tells the user that the next tap on buy will run loadAutoFactProduct
        // again.
        buttonBuyReport.setText(R.string.autofact_button_buy_retry)
        Snacks.show(view, R.string.autofact_feedback_error_product, Snacks.ALERT)
    }

    private fun errorNotConnected() {
        Snacks.show(view, R.string.list_notification_error_message_device_offline, Snacks.ALERT)
    }

    private fun successAutoFactLoad(productAutoFact: ProductModel) {
        // Only the first price entry is used; an empty priceList throws here.
        val totalPrice = (productAutoFact.priceList[0] as PriceModel).label
        buttonBuyReport.text = getString(R.string.autofact_button_buy, totalPrice)
    }

    companion object {
        private const val PARAM_AD = "param-ad"
        private const val METADATA_PDF = "application/pdf"
        private const val PDF_EXAMPLE_AUTO_FACT = "http://info.classifieds.example/wp-content/uploads/2017/05/Informe_ejemplo.pdf"

        /**
         * This is the only shown way to set PARAM_AD, which the lazy ad field requires.
         */
        fun newInstance(ad: Ad): AutoFactFragment {
            val args = Bundle().apply {
                putParcelable(PARAM_AD, ad)
            }
            return AutoFactFragment().apply {
                arguments = args
            }
        }
    }
}
