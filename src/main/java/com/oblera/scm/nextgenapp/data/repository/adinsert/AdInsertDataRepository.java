/*
 * Implements the domain ad-insert repository by sending each call to one of three data sources.
 * Image uploads, upload aborts, ad submission and insert cancellation go to the remote source.
 * Saving, checking, deleting and restoring the draft go to the local source, and car appraisals go
 * to the appraisal source. insertAd and storeAdDraft first copy the domain Params into a
 * ParamsDataSource through its Builder. Apart from mapping uploaded images to the domain model,
 * each method returns the data source's Rx stream unchanged, so scheduling and errors come from
 * the sources.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert;

import com.oblera.scm.nextgenapp.data.entity.adinsert.CarAppraisalResponse;
import com.oblera.scm.nextgenapp.data.mapper.MediaResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.AdInsertDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ParamsDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.RemoteDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdDraft;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;
import com.oblera.scm.nextgenapp.domain.repository.insert.Params;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.GetCarAppraisalUseCase;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;

import io.reactivex.Observable;
import io.reactivex.Single;

public class AdInsertDataRepository implements AdInsertRepository {

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private final CarAppraisalDataSource carAppraisalDataSource;
    private final MediaResponseModelToEntity mediaResponseMapper;

    /**
     * Asks the factory for each source once, here. Later calls always reuse these references, so
     * the factory must already hold its sources when this constructor runs.
     */
    public AdInsertDataRepository(AdInsertDataSourceFactory factory,
                                  MediaResponseModelToEntity mediaResponseModelToEntity){
        mediaResponseMapper = mediaResponseModelToEntity;
        remoteDataSource = factory.provideApiAdDataSource();
        localDataSource = factory.provideLocalAdDataSource();
        carAppraisalDataSource = factory.provideCarAppraisalDataSource();
    }

    @Override
    public Observable<MediaResponseModel> uploadAdInsertImage(AdInsertImageUseCase.Params params) {
        // Every MediaResponseEntity emitted by the remote upload is converted through reverseMap.
        // A failure from the source or the mapper ends the stream with an error.
        return remoteDataSource.uploadAdInsertImage(params).map(mediaResponseMapper::reverseMap);
    }

    @Override
    public Single<String> cancelAdInsertImage(AbortAdInsertImageUseCase.Params mediaIds) {
        return remoteDataSource.cancelAdInsertImage(mediaIds);
    }

    @Override
    public Single<InsertAdReplyApiModel> insertAd(Params params) {
        // The account id is the one value the Builder requires up front. Every setter below takes
        // the Params value as is, including null.
        ParamsDataSource.Builder builder = new ParamsDataSource.Builder(params.getCleanAccountId());
        builder.setTitle(params.getTitle());
        builder.setDescription(params.getDescription());
        builder.setRegion(params.getRegion());
        builder.setCommune(params.getCommune());
        builder.setCategoryCode(params.getCategoryCode());
        builder.setCategoryName(params.getCategoryName());
        builder.setImageList(params.getImageList());
        builder.setAdDetails(params.getAdDetails());
        builder.setPrice(params.getPrice());
        builder.setType(params.getType());
        return remoteDataSource.insertAd(builder.build());
    }

    @Override
    public Single<Boolean> storeAdDraft(Params params) {
        ParamsDataSource.Builder builder = new ParamsDataSource.Builder(params.getCleanAccountId());
        builder.setTitle(params.getTitle());
        builder.setDescription(params.getDescription());
        builder.setRegion(params.getRegion());
        builder.setCommune(params.getCommune());
        builder.setCategory(params.getCategory());
        builder.setImageList(params.getImageList());
        builder.setAdDetails(params.getAdDetails());
        builder.setPrice(params.getPrice());
        builder.setType(params.getType());
        return localDataSource.storeAdDraft(builder.build());
    }

    @Override
    public Single<Boolean> deleteAdDraft() {
        return localDataSource.deleteAdDraft();
    }

    @Override
    public Single<Boolean> hasAdDraft() {
        return localDataSource.hasPendingDraft();
    }

    @Override
    public Single<AdDraft> restoreAdDraft() {
        return localDataSource.restoreAdDraft();
    }

    @Override
    public Single<Boolean> cancelInsertAd() {
        return remoteDataSource.cancelInsertAd();
    }

    @Override
    public Single<CarAppraisalResponse> getCarAppraisal(GetCarAppraisalUseCase.Params params) {
        // Unpacks the use-case params into positional arguments; the year is passed as an int.
        return carAppraisalDataSource.getAppraisal(
                params.getBrand(),
                params.getModel(),
                params.getVersion(),
                params.getYear()
        );
    }
}
