/*
 * Uploads an ad-insert image by delegating to AdInsertRepository.uploadAdInsertImage and exposing
 * the result as an Observable of MediaResponseModel. Unlike the Single-based use cases here, its
 * base class UseCase takes the thread executor before the post-execution thread.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import android.net.Uri;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import io.reactivex.Observable;

public class AdInsertImageUseCase extends UseCase<MediaResponseModel, AdInsertImageUseCase.Params> {

  /**
   * Assigned once in the constructor, though the field is not final.
   */
  private AdInsertRepository mAdInsertRepository;

  public AdInsertImageUseCase(ThreadExecutor threadExecutor,
    PostExecutionThread postExecutionThread, AdInsertRepository adInsertRepository) {
    super(threadExecutor, postExecutionThread);
    mAdInsertRepository = adInsertRepository;
  }

  /**
   * The full Params object is passed on, so the repository gets the Uri through getImagePart.
   */
  @Override public Observable<MediaResponseModel> buildUseCaseObservable(Params params) {
    return mAdInsertRepository.uploadAdInsertImage(params);
  }

  public static class Params {
    private final Uri imagePart;

    private Params(Uri imagePart) {
      this.imagePart = imagePart;
    }

    public Uri getImagePart() {
      return imagePart;
    }

    /**
     * Params has a private constructor, so this is its only builder; the Uri is kept exactly as
     * passed.
     */
    public static Params imageData(Uri imagePart){
      return new Params(imagePart);
    }
  }
}
