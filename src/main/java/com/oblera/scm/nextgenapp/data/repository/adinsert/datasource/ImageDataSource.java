/*
 * Contract for uploading one image, given as an Android Uri, with results emitted as
 * MediaResponseEntity values through an Observable.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource;

import android.net.Uri;

import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;

import io.reactivex.Observable;

public interface ImageDataSource {

    Observable<MediaResponseEntity> uploadAdInsertImage(Uri imageUri);

}
