/*
 * Shows up-selling product cards in a RecyclerView, and inserts one advice card at a fixed slot
 * when the ad has no images. Each row's view type comes from its ProductView: 0 builds a product
 * card and 1 builds the advice card. A card click first marks that product as the only selected
 * one and redraws every row, then forwards the click to the callback given to the constructor. The
 * image flag decides whether the advice row is present, and it is also passed to every product
 * card when it binds.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.presentation.products.ProductExtraInfoViewHolder;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.ProductView;

import java.util.List;

import timber.log.Timber;

public class UpSellingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DEFAULT_SELECTED_ITEM = 0;
    /**
     * The advice row goes at this index, so it always follows the first two products.
     */
    private static final int ADVICE_POSITION = 2;


    private List<ProductView> productList;
    private ProductActions.UpSellingClick productAction;
    /**
     * Guards against inserting a second advice row when the image condition is set to false more
     * than once.
     */
    private boolean hasAdvice;
    private boolean hasImages;

    /**
     * The image condition is applied before the default selection. If an advice row is added it
     * lands at index 2, so index 0 is still a product card when it gets selected.
     */
    public UpSellingAdapter(List<ProductView> productList, boolean hasImages, ProductActions.UpSellingClick productAction) {
        this.productList = productList;
        this.productAction = productAction;
        updateImagesCondition(hasImages);

        if (productList != null) {
            setSelectedProduct(productList.get(DEFAULT_SELECTED_ITEM));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                final View itemView = inflater.inflate(R.layout.card_product_up_selling, parent, false);
                // Each product card gets its own handler, which updates the selection here before
                // passing the click on to productAction, so the highlighted card and the presenter
                // stay in step.
                return new UpSellingViewHolder(itemView, new ProductActions.UpSellingClick() {
                    @Override
                    public void onProductClick(ProductView productModel, String subCode) {
                        setSelectedProduct(productModel);
                        // A full redraw is needed because the previously selected card must also
                        // lose its highlight.
                        notifyDataSetChanged();
                        Timber.d("Sub product code : " + subCode);

                        productAction.onProductClick(productModel, subCode);
                    }

                    @Override
                    public void onProductClick(ProductView productModel) {
                        setSelectedProduct(productModel);
                        notifyDataSetChanged();
                        productAction.onProductClick(productModel);
                    }
                });
            case 1:
                return new ProductExtraInfoViewHolder(inflater.inflate(R.layout.card_product_up_selling_info, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UpSellingViewHolder) {
            ((UpSellingViewHolder) holder).populateProduct(productList.get(position), hasImages);
        }
        // Advice rows carry no product data; they always show the same string resource.
        if (holder instanceof ProductExtraInfoViewHolder) {
            ((ProductExtraInfoViewHolder) holder).populateExtraInfo(R.string.product_combos_extra_info_images);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return productList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Adds the advice row only when the list holds more than ADVICE_POSITION items and none is
     * present yet. With 4 products the rows become product, product, advice, product, product;
     * with 2 products nothing is added. The list passed to the constructor is changed in place.
     */
    public void addRequiredImagesAdvice() {
        if (productList == null) return;

        final ProductView alertProduct = new ProductView();
        alertProduct.setViewType(1);

        if(productList.size() > ADVICE_POSITION && !hasAdvice) {
            hasAdvice = true;
            productList.add(ADVICE_POSITION, alertProduct);
        }

        notifyDataSetChanged();
    }

    public void removeAdvice() {
        if (productList == null) return;

        // Only the first advice row is removed. The break also ends the for-each right after the
        // removal, which avoids the ConcurrentModificationException the next iteration would
        // raise.
        for (ProductView product : productList) {
            if (product.getViewType() == 1) {
                hasAdvice = false;
                productList.remove(product);
                break;
            }
        }

        notifyDataSetChanged();
    }

    public void updateImagesCondition(boolean hasImages) {
        this.hasImages = hasImages;

        if (!hasImages) {
            addRequiredImagesAdvice();
        } else {
            removeAdvice();
        }
        notifyDataSetChanged();
    }

    /**
     * Rows are matched with equals. The matching row is flagged through the argument itself, and
     * every other row is cleared. A null or empty list makes this a no-op.
     */
    public void setSelectedProduct(ProductView productModel) {
        if(productList == null || productList.isEmpty()) return;

        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).equals(productModel)) {
                productModel.setSelected(true);
            } else {
                productList.get(i).setSelected(false);
            }
        }
    }

    /**
     * Restores the same first-row selection that the constructor makes.
     */
    public void selectDefaultProduct() {
        setSelectedProduct(productList.get(DEFAULT_SELECTED_ITEM));
    }
}
