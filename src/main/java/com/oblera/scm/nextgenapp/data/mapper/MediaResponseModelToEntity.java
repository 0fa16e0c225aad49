/*
 * Turns a media response entity into a MediaResponseModel by delegating to
 * MediaResponseModel.create, and returns null for null input. The reverse direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;

public class MediaResponseModelToEntity extends Mapper<MediaResponseModel, MediaResponseEntity> {

    public MediaResponseModelToEntity() {
    }

    @Override public MediaResponseEntity map(MediaResponseModel mediaModel) {
        throw new UnsupportedOperationException();
    }

    @Override public MediaResponseModel reverseMap(MediaResponseEntity entity) {
        // The null check comes first, so create is only called with a real entity.
        return entity == null ? null : MediaResponseModel.create(entity);
    }
}
