/*
 * Feeds a RecyclerView with combo products and, when the ad has no thumbnail image, one
 * informational row. The constructor copies the products into a List<Object> and inserts a string
 * resource id at index 1. getItemViewType uses the same condition to choose between the two
 * layouts, and onBindViewHolder dispatches on the holder's type. The positions passed to
 * CombosViewHolder count the inserted row.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.presentation.products.ProductExtraInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CombosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * This is the index of the inserted informational row. The constructor and getItemViewType must
   * both use it.
   */
  private static final int POSITION_EXTRA_INFO = 1;

  private static final int TYPE_PRODUCT = 0;
  private static final int TYPE_EXTRA_INFO = 1;

  /**
   * Holds ProductModel entries plus at most one Integer string resource id.
   */
  private List<Object> list = new ArrayList<>();
  private ProductActions.ComboClick productAction;
  private com.oblera.scm.nextgenapp.models.submodels.Ad ad;

  public CombosAdapter(List<ProductModel> list,
      ProductActions.ComboClick productAction,
      com.oblera.scm.nextgenapp.models.submodels.Ad ad) {

    // A null list is treated as empty. It then gets no informational row, because the size check
    // below fails.
    if (list == null) {
      list = new ArrayList<>();
    }

    this.productAction = productAction;
    this.ad = ad;
    this.list.addAll(list);

    // At least one product is needed, since inserting at index 1 into an empty list would throw.
    // Example: products A, B, C without a thumbnail become [A, info, B, C], so B binds at position
    // 2 and C at 3.
    if (ad.getItemThumbImage() == null && list.size() >= 1) {
      this.list.add(POSITION_EXTRA_INFO, R.string.product_combos_extra_info_images);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    if (viewType == TYPE_EXTRA_INFO) {
      final View promptView =
          inflater.inflate(R.layout.card_product_info, parent, false);
      return new ProductExtraInfoViewHolder(promptView);
    }

    View view = inflater.inflate(R.layout.card_product_combos, parent, false);
    return new CombosViewHolder(view, productAction, ad);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // The cast holds because product holders are only created for positions whose view type is
    // TYPE_PRODUCT, which never includes the Integer entry.
    if (holder instanceof CombosViewHolder) {
      ((CombosViewHolder) holder).populateProduct((ProductModel) list.get(position), position);
    }

    if (holder instanceof ProductExtraInfoViewHolder) {
      ((ProductExtraInfoViewHolder) holder).populateExtraInfo(
          R.string.product_combos_extra_info_images);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // This repeats the constructor's condition. With no thumbnail and an empty list there is no
    // position 1, so this branch is never reached.
    if (position == POSITION_EXTRA_INFO && ad.getItemThumbImage() == null) {
      return TYPE_EXTRA_INFO;
    }
    return TYPE_PRODUCT;
  }

  @Override
  public int getItemCount() {
    // The count includes the informational row when one was inserted.
    return list.size();
  }
}
