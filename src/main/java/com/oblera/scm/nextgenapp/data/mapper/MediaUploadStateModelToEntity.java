/*
 * Converts a media upload state entity into a MediaUploadStateModel through
 * MediaUploadStateModel.create, and passes null through as null. Mapping a model to an entity
 * throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.MediaUploadStateEntity;
import com.oblera.scm.nextgenapp.domain.model.MediaUploadStateModel;

public class MediaUploadStateModelToEntity extends Mapper<MediaUploadStateModel, MediaUploadStateEntity> {

    public MediaUploadStateModelToEntity() {
    }

    @Override public MediaUploadStateEntity map(MediaUploadStateModel model) {
        throw new UnsupportedOperationException();
    }

    @Override public MediaUploadStateModel reverseMap(MediaUploadStateEntity entity) {
        // create is only reached with a non-null entity.
        return entity == null ? null : MediaUploadStateModel.create(entity);
    }
}
