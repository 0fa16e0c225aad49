/*
 * Lets the parent screen push the ad's image state and read back the user's up-selling choice.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;

public interface UpSellingListener {

    void setImagesStatus(boolean hasImages);

    String getSelectedLabelCode();

    ProductModel getSelectedProduct();

    boolean requirePayment();

    void showRequireLabelsError();
}
