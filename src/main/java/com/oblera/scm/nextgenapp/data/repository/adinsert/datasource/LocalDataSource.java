/*
 * Contract for the locally kept ad draft. No method takes an id, so callers check, save, delete or
 * restore one draft at a time.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;

import io.reactivex.Single;

public interface LocalDataSource {

    Single<Boolean> hasPendingDraft();

    Single<Boolean> storeAdDraft(ParamsDataSource params);

    Single<Boolean> deleteAdDraft();

    Single<AdDraft> restoreAdDraft();
}
