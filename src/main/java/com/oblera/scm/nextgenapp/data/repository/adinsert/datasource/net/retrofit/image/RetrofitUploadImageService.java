package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.image;

import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The caller builds the multipart part that carries the image; this interface only posts it.
 */
public interface RetrofitUploadImageService {

  /**
   * Uploads an ad insert image to the media server.
   *
   * @param file multipart part holding the image
   */
  @Multipart @POST("public/media/ad")Observable<MediaResponseEntity> uploadImageAdInsert(@Part
      MultipartBody.Part file);
}
