/*
 * Binds one combo product card and decides whether it can be bought. The constructor binds the
 * views and records their original colours, background and clickability. populateProduct first
 * restores that enabled look, because a recycled card may have been disabled, and then disables it
 * when the ad lacks a thumbnail or already has a label. Labels appear in a two-column grid inside
 * the footer. clickBuy reports the selected label code when the product has labels.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.LabelModel;
import com.oblera.scm.nextgenapp.domain.model.PriceModel;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.presentation.products.combos.labels.LabelsAdapter;

import java.util.List;
import java.util.Map;

public class CombosViewHolder extends RecyclerView.ViewHolder {

  /**
   * This key in ad.adDetails marks an ad that already carries a label.
   */
  private final static String AD_DETAIL_LABEL = "label";
  private static final String EMPTY = "";
  private final static int FIRST_POSITION = 0;
  /**
   * This index counts the adapter's informational row, so it is not always the second product.
   */
  private static final int SECOND_POSITION = 1;
  private static final int PRICE_ITEM_POSITION = 0;

  private static final int LABELS_GRID_COLUMNS = 2;

  @BindView(R.id.efficiency) AppCompatTextView efficiency;
  @BindView(R.id.name) AppCompatTextView name;
  @BindView(R.id.detail) AppCompatTextView detail;
  @BindView(R.id.label_title) AppCompatTextView labelTitle;
  @BindView(R.id.priceBuy) AppCompatTextView price;
  @BindView(R.id.footer) View footer;
  @BindView(R.id.btn_buy) CardView btnBuy;
  @BindView(R.id.recyclerview_labels) RecyclerView recyclerViewLabels;
  private LabelsAdapter labelsAdapter;
  private ProductModel product;
  private ProductActions.ComboClick productAction;
  private com.oblera.scm.nextgenapp.models.submodels.Ad ad;
  /**
   * These values are captured once in prepareViews and reapplied by enableCombo.
   */
  private ColorStateList nameColors;
  private ColorStateList efficiencyColors;
  private ColorStateList detailColors;
  private ColorStateList labelTitleColors;
  private Drawable btnBuyBackground;
  private boolean btnBuyClickable;
  private boolean itemViewClickable;

    @SuppressWarnings("WeakerAccess")
    public CombosViewHolder(View view, ProductActions.ComboClick productAction, Ad ad) {
        super(view);
        this.productAction = productAction;
        this.ad = ad;
    ButterKnife.bind(this, view);
    prepareViews();
  }

  private void prepareViews() {
    // The footer starts hidden. setLabels shows it only when the product has labels.
    footer.setVisibility(View.GONE);

    // Keep the enabled look so a recycled card can be restored.
    nameColors = name.getTextColors();
    efficiencyColors = efficiency.getTextColors();
    detailColors = detail.getTextColors();
    labelTitleColors = labelTitle.getTextColors();
    btnBuyBackground = btnBuy.getBackground();
    btnBuyClickable = btnBuy.isClickable();
    itemViewClickable = itemView.isClickable();

    // One LabelsAdapter per holder is reused across binds. Only its data and enabled state change.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), LABELS_GRID_COLUMNS);
    recyclerViewLabels.setLayoutManager(gridLayoutManager);
    labelsAdapter = new LabelsAdapter();
    recyclerViewLabels.setAdapter(labelsAdapter);
  }

  /**
   * The position is the adapter position, including any informational row, and the enable rules
   * depend on it.
   */
  public void populateProduct(ProductModel product, int position) {
    this.product = product;

    name.setText(product.getName());
    efficiency.setText(product.getEfficiency());
    detail.setText(product.getLabel());
    setPrice(product.getPriceList());
    setLabels(product.getLabelList());
    // The card is reset to enabled on every bind, so a state from an earlier use of this holder
    // does not carry over.
    enableCombo();
    // Without a thumbnail, only position 0 stays enabled. Example: with the list [A, info, B, C],
    // B at 2 and C at 3 are disabled.
    if (ad.getItemThumbImage() == null && position != FIRST_POSITION) {
      disableCombo();
    }
    // Ads that already carry a label keep only the first two positions enabled
    Map<String, AdDetailParameter> adDetails = ad.adDetails;
    // Example: with a label present and a thumbnail, positions 0 and 1 stay enabled and 2 onwards
    // are disabled.
    if (adDetails != null && adDetails.containsKey(AD_DETAIL_LABEL) && position > SECOND_POSITION) {
      disableCombo();
    }
  }

  private void setLabels(List<LabelModel> labelList) {
    // A null or empty label list hides the footer, and clickBuy then uses the overload without a
    // label.
    if (labelList != null && !labelList.isEmpty()) {
        setFooterVisibility(true);
        // Labels can be picked only when the ad has a thumbnail. The label check below can still
        // turn selection off.
        if (ad.getItemThumbImage() == null) {
            labelsAdapter.setEnabled(false);
        } else {
            labelsAdapter.setEnabled(true);
        }
        // Label selection is disabled for ads that already carry a label
        Map<String, AdDetailParameter> adDetails = ad.adDetails;
        if (adDetails != null && adDetails.containsKey(AD_DETAIL_LABEL)) {
            labelsAdapter.setEnabled(false);
        }
        // This reads product.getLabelList(), which is the list passed in, because populateProduct
        // set product before calling here.
        labelsAdapter.setLabelModelList(product.getLabelList());
        // A full refresh is needed because the whole list and the enabled flag may have changed on
        // a recycled holder.
        labelsAdapter.notifyDataSetChanged();
    } else {
        setFooterVisibility(false);
    }
  }

  public void setFooterVisibility(boolean visible) {
    if (visible) {
      footer.setVisibility(View.VISIBLE);
    } else {
      footer.setVisibility(View.GONE);
    }
  }

  public void disableCombo() {
    // A null theme is passed, so the plain resource colour is used.
    int disableColor = ResourcesCompat.getColor(itemView.getResources(), R.color.product_disabled, null);
    name.setTextColor(disableColor);
    efficiency.setTextColor(disableColor);
    detail.setTextColor(disableColor);
    labelTitle.setTextColor(disableColor);
    btnBuy.setEnabled(false);
    btnBuy.setClickable(false);
    // Replacing the background with a flat colour loses the original drawable, which is why
    // prepareViews saved it for enableCombo.
    btnBuy.setBackgroundColor(disableColor);
    itemView.setEnabled(false);
    itemView.setClickable(false);
  }

  /**
   * The saved ColorStateLists are restored rather than single colours, so state-dependent text
   * colours come back too.
   */
  private void enableCombo() {
    name.setTextColor(nameColors);
    efficiency.setTextColor(efficiencyColors);
    detail.setTextColor(detailColors);
    labelTitle.setTextColor(labelTitleColors);
    btnBuy.setEnabled(true);
    btnBuy.setClickable(btnBuyClickable);
    btnBuy.setBackground(btnBuyBackground);
    itemView.setEnabled(true);
    itemView.setClickable(itemViewClickable);
  }

  private void setPrice(List<PriceModel> priceList) {
    // A missing or empty price list shows empty text. Otherwise only the first price's label is
    // shown.
    if (priceList == null || priceList.size() == 0) {
      price.setText(EMPTY);
    } else {
      price.setText(priceList.get(PRICE_ITEM_POSITION).getLabel());
    }
  }

  @SuppressWarnings("WeakerAccess") @OnClick(R.id.btn_buy) void clickBuy() {
    // This must use the same label test as setLabels, so that products showing labels report a
    // selection.
    if (product.getLabelList() != null && product.getLabelList().size() > 0) {
      // This may be null when nothing is selected, which the presenter answers with feedback
      // instead of payment.
      String selectedLabelCode = labelsAdapter.getSelectedLabelCode();
      productAction.onProductClick(product, selectedLabelCode);
    } else {
      productAction.onProductClick(product);
    }
  }
}
