/*
 * Wraps the synchronous draft storage in RxJava Singles and turns ad insert params into the
 * AdDraft that gets stored.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ParamsDataSource
import io.reactivex.Single

class LocalAdInsertDataSource(private val adInsertStorage: AdInsertLocalStorage) : LocalDataSource {

    override fun storeAdDraft(paramsDataSource: ParamsDataSource): Single<Boolean> {
        // Single.create defers the work until subscription, so the storage call runs on the
        // subscriber's scheduler and runs again for each subscription. An exception thrown here
        // reaches the subscriber as onError.
        return Single.create { it.onSuccess(adInsertStorage.storeDraft(paramsDataSource.toAdDraft())) }
    }

    override fun restoreAdDraft(): Single<AdDraft> {
        return Single.create { it.onSuccess(adInsertStorage.restoreDraft()) }
    }

    override fun hasPendingDraft(): Single<Boolean> {
        return Single.create { it.onSuccess(adInsertStorage.hasDraft()) }
    }

    override fun deleteAdDraft(): Single<Boolean> {
        return Single.create { it.onSuccess(adInsertStorage.deleteDraft()) }
    }

    /**
     * The account id goes through the constructor and the other fields are copied inside apply.
     * There, this@toAdDraft is needed because a plain this means the new AdDraft.
     */
    private fun ParamsDataSource.toAdDraft() = AdDraft(this.cleanAccountId).apply {
        this.description = this@toAdDraft.description
        this.title = this@toAdDraft.title
        this.category = this@toAdDraft.category
        this.region = this@toAdDraft.region
        this.commune = this@toAdDraft.commune
        this.imageList = this@toAdDraft.imageList
        this.adDetails = this@toAdDraft.adDetails
        this.price = this@toAdDraft.price
        this.type = this@toAdDraft.type
    }
}
