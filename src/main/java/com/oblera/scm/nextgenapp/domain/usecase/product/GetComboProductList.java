/*
 * Requests the combo product list for a category from ProductRepository and passes the resulting
 * Single through without change. The category code travels in Params, created via forCategory. The
 * post-execution thread and thread executor are given to the SingleUseCase base rather than kept
 * here.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import io.reactivex.Single;

import java.util.List;

public class GetComboProductList
    extends SingleUseCase<List<ProductModel>, GetComboProductList.Params> {

  private final ProductRepository productRepository;

  public GetComboProductList(PostExecutionThread postExecutionThread,
                             ThreadExecutor threadExecutor,
                             ProductRepository productRepository) {
    super(postExecutionThread, threadExecutor);
    // The repository is the only dependency this class holds for itself.
    this.productRepository = productRepository;
  }

  @Override
  public Single<List<ProductModel>> buildUseCaseObservable(Params params) {
    // The category code reaches the repository unaltered, and the emitted list is exactly what the
    // repository produced.
    return productRepository.getComboProductList(params.categoryCode);
  }

  public static class Params {

    private final String categoryCode;

    /**
     * Private so that Params instances only come from forCategory.
     */
    private Params(String categoryCode) {
      this.categoryCode = categoryCode;
    }

    public static Params forCategory(String categoryCode) {
      return new Params(categoryCode);
    }
  }
}
