package com.oblera.scm.nextgenapp.presentation.products;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.ProductView;

/**
 * Click callbacks of the product lists (combos, upselling and their label grids).
 */
public interface ProductActions {

    interface ComboClick {
        /** A combo with labels, with the selected label code (null when none is chosen). */
        void onProductClick(ProductModel product, String action);

        void onProductClick(ProductModel product);
    }

    interface UpSellingClick {
        void onProductClick(ProductView product, String subCode);

        void onProductClick(ProductView product);
    }

    interface SubProduct {
        void onSubProductClick(String code);
    }
}
