/*
 * Network contract for ad insertion: it uploads an image as an Observable of MediaResponseEntity,
 * aborts uploads by media ids, cancels an insert, and submits the ad built from ParamsDataSource,
 * returning an InsertAdReplyApiModel.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource;

import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface RemoteDataSource {
    Observable<MediaResponseEntity> uploadAdInsertImage(AdInsertImageUseCase.Params params);

    Single<String> cancelAdInsertImage(AbortAdInsertImageUseCase.Params mediaIds);

    Single<Boolean> cancelInsertAd();

    Single<InsertAdReplyApiModel> insertAd(ParamsDataSource params);
}
