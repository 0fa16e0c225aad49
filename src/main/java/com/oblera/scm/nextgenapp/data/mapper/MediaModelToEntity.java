/*
 * Maps a media entity to a MediaModel by copying its base URL, media id, path, height and width.
 * The model-to-entity direction throws.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import com.oblera.scm.nextgenapp.data.core.mapper.Mapper;
import com.oblera.scm.nextgenapp.data.entity.MediaEntity;
import com.oblera.scm.nextgenapp.domain.model.MediaModel;

public class MediaModelToEntity extends Mapper<MediaModel, MediaEntity> {

    public MediaModelToEntity() {
    }

    @Override public MediaEntity map(MediaModel mediaModelModel) {
        throw new UnsupportedOperationException();
    }

    @Override public MediaModel reverseMap(MediaEntity entity) {
        // Null in gives null out, so in AccountModelToEntity an account without an image leaves
        // the model's image null.
        if (entity == null) {
            return null;
        }
        MediaModel mediaModel = new MediaModel();
        mediaModel.setBaseUrl(entity.getBaseUrl());
        mediaModel.setMediaId(entity.getMediaId());
        mediaModel.setPath(entity.getPath());
        mediaModel.setHeight(entity.getHeight());
        mediaModel.setWidth(entity.getWidth());
        return mediaModel;
    }
}
