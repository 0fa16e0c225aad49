/*
 * Builds the presenters for the ad insertion screens from use cases and a view mapper, none of
 * which is provided here, so all must be bound elsewhere in the component. Every presenter is
 * @PerActivity, so the activity and its views share one presenter of each kind per component
 * instance. Two classes are both named AdImagesPresenter, and the import alias
 * OldAdImagesPresenter keeps their bindings distinct. Both image presenters receive the same
 * scoped AdInsertImageUseCase binding.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortInsertAdUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.DeleteAdDraftUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.HasAdDraftUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.InsertAdUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.RestoreAdDraftUseCase
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.StoreAdDraftUseCase
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersCarBrandUseCase
import com.oblera.scm.nextgenapp.domain.usecase.filters.GetFiltersUseCase
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersPresenter
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesPresenter
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertPresenter
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesPresenter as OldAdImagesPresenter
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingPresenter
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper

import dagger.Module
import dagger.Provides

@Module
class AdInsertActivityModule {

    /**
     * Seven use cases are passed positionally, in the same order as AdInsertPresenter's
     * constructor parameters. They cover submitting an ad, aborting it, storing, deleting,
     * checking and restoring a draft, and fetching a car appraisal.
     */
    @PerActivity
    @Provides
    fun provideAdInsertPresenter(
        insetAd: InsertAdUseCase,
        abortInsertAd: AbortInsertAdUseCase,
        saveDraftAd: StoreAdDraftUseCase,
        deleteDraftAd: DeleteAdDraftUseCase,
        hasDraftAd: HasAdDraftUseCase,
        restoreDraftAd: RestoreAdDraftUseCase,
        carAppraisalUseCase: GetCarAppraisalUseCase
    ): AdInsertPresenter {
        return AdInsertPresenter(
            insetAd,
            abortInsertAd,
            saveDraftAd,
            deleteDraftAd,
            hasDraftAd,
            restoreDraftAd,
            carAppraisalUseCase
        )
    }

    /**
     * The newer image presenter gets both upload and remove use cases, while the old one below
     * gets only upload.
     */
    @PerActivity
    @Provides
    fun provideAdImagesPresenter(
        uploadImage: AdInsertImageUseCase,
        removeImage: AbortAdInsertImageUseCase
    ): AdImagesPresenter {
        return AdImagesPresenter(uploadImage, removeImage)
    }

    @PerActivity
    @Provides
    fun provideOldAdImagesPresenter(adInsertImage: AdInsertImageUseCase): OldAdImagesPresenter {
        return OldAdImagesPresenter(adInsertImage)
    }

    /**
     * The upselling presenter needs ProductViewMapper in addition to the product list use case.
     */
    @PerActivity
    @Provides
    fun provideUpSellingPresenter(upSellingProductList: GetUpSellingProductList, productViewMapper: ProductViewMapper): UpSellingPresenter {
        return UpSellingPresenter(upSellingProductList, productViewMapper)
    }

    /**
     * The filters presenter takes the car brand filter use case and the general filter use case,
     * in that constructor order.
     */
    @PerActivity
    @Provides
    fun provideFiltersPresenter(filtersCarBrand: GetFiltersCarBrandUseCase, filters: GetFiltersUseCase): FiltersPresenter {
        return FiltersPresenter(filtersCarBrand, filters)
    }
}
