/*
 * Delivers the result of a combo product request to the combos view. On success it passes the
 * list, together with the ad given at construction, to populateProductsCombos. On error it logs
 * the message and shows the feedback view.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos.observers;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosContract;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import timber.log.Timber;

public class GetCombosObserver extends DisposableSingleObserver<List<ProductModel>> {

  private final CombosContract.View view;
  private final Ad ad;

  public GetCombosObserver(CombosContract.View view, Ad ad) {
    this.view = view;
    this.ad = ad;
  }

  @Override
  public void onSuccess(List<ProductModel> list) {
    view.populateProductsCombos(ad, list);
  }

  @Override
  public void onError(Throwable e) {
    Timber.d(e.getMessage());
    view.setFeedbackVisibility(true);
  }
}
