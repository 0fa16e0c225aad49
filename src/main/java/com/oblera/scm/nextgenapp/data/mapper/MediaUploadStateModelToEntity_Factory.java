/*
 * Supplies MediaUploadStateModelToEntity to Dagger. The mapper has no dependencies, so one shared
 * factory instance serves every create call, while get and newInstance each return a new mapper.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import dagger.internal.Factory;

public final class MediaUploadStateModelToEntity_Factory implements Factory<MediaUploadStateModelToEntity> {
  private static final MediaUploadStateModelToEntity_Factory INSTANCE = new MediaUploadStateModelToEntity_Factory();

  @Override
  public MediaUploadStateModelToEntity get() {
    return new MediaUploadStateModelToEntity();
  }

  public static MediaUploadStateModelToEntity_Factory create() {
    return INSTANCE;
  }

  public static MediaUploadStateModelToEntity newInstance() {
    return new MediaUploadStateModelToEntity();
  }
}
