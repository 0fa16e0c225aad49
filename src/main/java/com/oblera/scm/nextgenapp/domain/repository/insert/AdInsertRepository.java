/*
 * Declares the ad-insert operations: uploading and aborting images, submitting the ad, fetching a
 * car appraisal, and saving, restoring, deleting and checking an ad draft through the same Params
 * type that insert uses.
 */
package com.oblera.scm.nextgenapp.domain.repository.insert;

import com.oblera.scm.nextgenapp.data.entity.adinsert.CarAppraisalResponse;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface AdInsertRepository {

    /**
     * Returns an Observable rather than a Single, so one upload may emit more than one
     * MediaResponseModel before it completes.
     */
    Observable<MediaResponseModel> uploadAdInsertImage(AdInsertImageUseCase.Params params);

    Single<String> cancelAdInsertImage(AbortAdInsertImageUseCase.Params params);

    Single<InsertAdReplyApiModel> insertAd(Params insertAdParams);

    Single<Boolean> cancelInsertAd();

    Single<CarAppraisalResponse> getCarAppraisal(GetCarAppraisalUseCase.Params carAppraisalParams);

    /**
     * Saves the same Params type that insertAd submits, so a draft carries every field an insert
     * would.
     */
    Single<Boolean> storeAdDraft(Params storeAdDraftParams);

    Single<AdDraft> restoreAdDraft();

    Single<Boolean> deleteAdDraft();

    Single<Boolean> hasAdDraft();
}
