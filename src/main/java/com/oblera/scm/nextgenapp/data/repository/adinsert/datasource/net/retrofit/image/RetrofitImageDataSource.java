package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.image;

import android.net.Uri;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ImageDataSource;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads an ad image file as the multipart field "data", the field the legacy upload sends. The
 * response carries the local Uri back, so callers can match it to the picture they sent.
 */
public class RetrofitImageDataSource extends BaseApiClient<RetrofitUploadImageService> implements ImageDataSource {

    private static final String PART_NAME = "data";
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/jpeg");

    public RetrofitImageDataSource(BaseApiConfig baseApiConfig) {
        super(baseApiConfig);
    }

    @Override
    public Observable<MediaResponseEntity> uploadAdInsertImage(final Uri imageUri) {
        File file = new File(imageUri.getPath());
        MultipartBody.Part part = MultipartBody.Part.createFormData(PART_NAME,
                System.currentTimeMillis() + ".jpg", RequestBody.create(IMAGE_TYPE, file));
        return getApiService(0).uploadImageAdInsert(part).map(response -> {
            response.setOriginalUri(String.valueOf(imageUri));
            return response;
        });
    }
}
