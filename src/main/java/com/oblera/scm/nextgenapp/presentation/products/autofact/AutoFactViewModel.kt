/*
 * Keeps the ad and the product fetched through GetAutoFactProduct across view recreation for
 * AutoFactFragment. loadProduct publishes to autoFactStateData: it sends a cached product at once,
 * or runs the use case for the ad's category code, caching the product on success or publishing
 * Error. init must be called before loadProduct, because ad is lateinit.
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.oblera.scm.nextgenapp.domain.core.StateData
import com.oblera.scm.nextgenapp.domain.model.ProductModel
import com.oblera.scm.nextgenapp.domain.usecase.product.GetAutoFactProduct
import com.oblera.scm.nextgenapp.models.submodels.Ad

import io.reactivex.observers.DisposableSingleObserver

class AutoFactViewModel(var getAutoFactProduct: GetAutoFactProduct) : ViewModel() {

    lateinit var ad: Ad
        private set
    /**
     * Set only by a successful load and never cleared, so once a product has loaded, later calls
     * skip the network.
     */
    private var productAutoFact: ProductModel? = null
    var autoFactStateData: MutableLiveData<StateData> = MutableLiveData()

    val autoFactProduct: ProductModel?
        get() = productAutoFact

    fun init(ad: Ad) {
        this.ad = ad
    }

    fun loadProduct() {
        if (productAutoFact != null) {
            // The cached product is re-emitted rather than skipped, so a new observer still
            // receives a Success state.
            autoFactStateData.value = StateData.Success(productAutoFact)
        } else {
            getAutoFactProduct.execute(
                    object : DisposableSingleObserver<ProductModel>() {
                        override fun onSuccess(product: ProductModel) {
                            productAutoFact = product
                            autoFactStateData.value = StateData.Success(productAutoFact)
                        }

                        override fun onError(e: Throwable) {
                            autoFactStateData.value = StateData.Error(e)
                        }
                    },
                    GetAutoFactProduct.Params.forCategory(ad.category.code)
            )
        }
    }
}
