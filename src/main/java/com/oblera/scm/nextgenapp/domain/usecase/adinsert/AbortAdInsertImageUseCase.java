/*
 * Produces a Single of String that cancels an ad-insert image by handing the request to
 * AdInsertRepository.cancelAdInsertImage. Both executors are passed on to SingleUseCase, and a
 * Params object carries the image Uri the repository acts on.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import android.net.Uri;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import io.reactivex.Single;

public class AbortAdInsertImageUseCase extends
  SingleUseCase<String, AbortAdInsertImageUseCase.Params> {

  private final AdInsertRepository adInsertRepository;

  public AbortAdInsertImageUseCase(PostExecutionThread postExecutionThread,
    ThreadExecutor threadExecutor, AdInsertRepository adInsertRepository) {
    super(postExecutionThread, threadExecutor);
    this.adInsertRepository = adInsertRepository;
  }

  /**
   * The whole Params object goes to the repository, not just its Uri, so the repository reads the
   * image through getImagePart.
   */
  @Override public Single<String> buildUseCaseObservable(Params params) {
    return adInsertRepository.cancelAdInsertImage(params);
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
     * The constructor is private, so this is the only way to build Params; the Uri is stored as
     * given, with no null check here.
     */
    public static Params imageData(Uri imagePart){
      return new Params(imagePart);
    }
  }
}
