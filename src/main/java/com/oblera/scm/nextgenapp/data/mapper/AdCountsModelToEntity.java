/*
 * Copies the five ad count values from an entity into a new AdCountsModel: active, all, inactive,
 * pending review and unpaid. The reverse direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.AdCountsEntity;
import com.oblera.scm.nextgenapp.domain.model.AdCountsModel;

public class AdCountsModelToEntity extends Mapper<AdCountsModel, AdCountsEntity> {

    public AdCountsModelToEntity() {
    }

    @Override public AdCountsEntity map(AdCountsModel adCountsModelModel) {
        throw new UnsupportedOperationException();
    }

    /**
     * The entity must not be null; AccountsResponseModelToEntity checks for null before calling
     * this.
     */
    @Override public AdCountsModel reverseMap(AdCountsEntity entity) {
        AdCountsModel adCountsModel = new AdCountsModel();
        adCountsModel.setActive(entity.getActive());
        adCountsModel.setAll(entity.getAll());
        adCountsModel.setInactive(entity.getInactive());
        adCountsModel.setPendingReview(entity.getPendingReview());
        adCountsModel.setUnpaid(entity.getUnpaid());
        return adCountsModel;
    }
}
