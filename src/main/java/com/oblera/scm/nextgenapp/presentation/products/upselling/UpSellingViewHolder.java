/*
 * Binds one up-selling product to a list row and turns taps on the row or on its label grid into
 * product clicks. The constructor binds the views and builds a two-column label grid whose adapter
 * reports label taps back through the same click callback, so currentProduct must be set by
 * populateProduct before any tap is handled. populateProduct fills the texts, price and labels,
 * then applies the grey disabled look or the normal look, and finally sets the radio state.
 * disableProduct and enableProduct switch between a grey color and the colors captured once at
 * construction.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.presentation.products.upselling.labels.LabelsAdapter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.LabelView;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.PriceView;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.ProductView;

import java.util.List;

import timber.log.Timber;

public class UpSellingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Labels flow two per row in the grid, so a third label starts a new row.
     */
    private static final int LABELS_GRID_COLUMNS = 2;
    private static final String PREMIUM_PRODUCT = "upselling_premium";
    private static final String DEFAULT_PRICE = "$ 0";

    @BindView(R.id.product_name)
    AppCompatTextView name;
    @BindView(R.id.product_efficiency)
    AppCompatTextView efficiency;
    @BindView(R.id.product_detail)
    AppCompatTextView detail;
    @BindView(R.id.product_price)
    AppCompatTextView price;
    @BindView(R.id.product_price_label)
    AppCompatTextView priceLabel;
    @BindView(R.id.product_layout)
    LinearLayout productLayout;
    @BindView(R.id.product_status)
    AppCompatRadioButton productStatus;
    @BindView(R.id.footer)
    View footer;
    @BindView(R.id.product_combos_label_title)
    AppCompatTextView labelTitle;
    @BindView(R.id.recycler_view_products_label)
    RecyclerView recyclerViewLabels;
    @BindView(R.id.product_label_recommended)
    LinearLayout labelRecommended;

    /**
     * Read from the inflated layout before any greying happens, so enableProduct can put back the
     * original look after disableProduct.
     */
    private ColorStateList textColor;
    private ColorStateList accentColor;
    private final ProductActions.UpSellingClick productAction;
    private LabelsAdapter labelsAdapter;
    private ProductView currentProduct;

    public UpSellingViewHolder(View productView, ProductActions.UpSellingClick productAction) {
        super(productView);
        this.productAction = productAction;
        ButterKnife.bind(this, itemView);
        prepareViews();
    }

    private void prepareViews() {
        setFooterVisibility(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), LABELS_GRID_COLUMNS);
        recyclerViewLabels.setLayoutManager(gridLayoutManager);
        // The callback reads currentProduct when the tap happens, so a recycled holder reports the
        // product it shows now, not the one bound when it was created.
        labelsAdapter = new LabelsAdapter(new ProductActions.SubProduct() {
            @Override
            public void onSubProductClick(String code) {
                productAction.onProductClick(currentProduct, code);
            }
        });
        recyclerViewLabels.setAdapter(labelsAdapter);
        textColor = name.getTextColors();
        accentColor = detail.getTextColors();

    }

    public void populateProduct(ProductView productView, boolean imageIsComplete) {
        currentProduct = productView;
        name.setText(productView.getName());
        // A null or empty efficiency hides the view rather than showing an empty line or leaving a
        // recycled row's text visible.
        if (productView.getEfficiency() != null && !productView.getEfficiency().isEmpty()) {
            efficiency.setText(productView.getEfficiency());
            efficiency.setVisibility(View.VISIBLE);
        } else {
            efficiency.setVisibility(View.GONE);
        }

        if (productView.isRecommended()) {
            labelRecommended.setVisibility(View.VISIBLE);
        } else {
            labelRecommended.setVisibility(View.GONE);
        }

        detail.setText(productView.getLabel());
        setPrice(productView.getPrice());
        setLabels(productView.getLabelList());

        // Only premium types update the label grid's enabled flag, from the selection state; other
        // types keep whatever flag the adapter last had. getType() must not return null here.
        if (productView.getType().contains(PREMIUM_PRODUCT)) {
            labelsAdapter.setEnabled(productView.isSelected());
        }

        // The row is greyed out only when an image is required and not yet complete;
        // disableProduct also turns the label grid off, which enableProduct does not undo.
        if (!imageIsComplete && productView.isImageRequired()) {
            disableProduct();
        } else {
            enableProduct();
        }
        // The inner layout accepts input only for a selected product, regardless of the enable or
        // disable step above.
        final boolean isClicable = productView.isSelected();
        productLayout.setEnabled(isClicable);
        // Example: a selected product that requires an image which is incomplete gives false,
        // matching the disabled look; a selected product with no image required gives true
        // whatever imageIsComplete is.
        setChecked(productView.isSelected() && (imageIsComplete || !productView.isImageRequired()));
    }

    public void setChecked(boolean checked) {
        productStatus.setChecked(checked);
    }

    /**
     * A null or empty list counts as no labels and hides the footer; otherwise the bound product's
     * list goes to the adapter and every label row is redrawn.
     */
    private void setLabels(List<LabelView> labelViewList) {
        if (labelViewList == null || labelViewList.isEmpty()) {
            setFooterVisibility(false);
        } else {
            setFooterVisibility(true);
            labelsAdapter.setLabelViewList(currentProduct.getLabelList());
            labelsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing price shows DEFAULT_PRICE instead of leaving a recycled row's previous price in
     * place.
     */
    private void setPrice(PriceView price) {
        if (price == null) {
            this.price.setText(DEFAULT_PRICE);
        } else {
            this.price.setText(price.getLabel());
        }
    }

    public void setFooterVisibility(boolean isVisible) {
        if (isVisible) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * Greys every text with the product_disabled color, unchecks the radio, and makes the row and
     * the label grid ignore taps.
     */
    public void disableProduct() {
        int greyColor = ResourcesCompat.getColor(itemView.getResources(), R.color.product_disabled, null);
        name.setTextColor(greyColor);
        efficiency.setTextColor(greyColor);
        detail.setTextColor(greyColor);
        labelTitle.setTextColor(greyColor);
        priceLabel.setTextColor(greyColor);
        price.setTextColor(greyColor);
        productStatus.setChecked(false);
        labelRecommended.setEnabled(false);
        itemView.setEnabled(false);
        itemView.setClickable(false);
        labelsAdapter.setEnabled(false);
    }

    /**
     * Restores the colors captured in prepareViews, using the accent color for the detail text; it
     * leaves the radio and the label grid's enabled flag as they are.
     */
    public void enableProduct() {
        name.setTextColor(textColor);
        efficiency.setTextColor(textColor);
        detail.setTextColor(accentColor);
        labelTitle.setTextColor(textColor);
        priceLabel.setTextColor(textColor);
        price.setTextColor(textColor);
        labelRecommended.setEnabled(true);
        itemView.setEnabled(true);
        itemView.setClickable(true);
    }

    /**
     * Bound to the row's root view. When the product has labels, it is reported together with the
     * selected label code, which is null if no label has been chosen.
     */
    @OnClick
    void onClick(View view) {
        if (view == itemView) {
            if (currentProduct.hasLabels()) {
                String labelSelected = labelsAdapter.getSelectedLabelCode();
                Timber.d("selected label code: " + labelSelected);
                productAction.onProductClick(currentProduct, labelSelected);
            } else {
                productAction.onProductClick(currentProduct);
            }
        }
    }
}
