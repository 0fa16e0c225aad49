/*
 * Hosts the payment summary screen inside an activity that requires sign-in. Callers build the
 * launch Intent with newIntent, and createFragment turns its extras back into a SummaryFragment.
 * Sign-in events and activity results go to that fragment, and the Up button opens an exit dialog.
 * The activity finishes itself when the required extras are missing.
 */
package com.oblera.scm.nextgenapp.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.activities.RequireSignInActivity;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.utils.DialogFactory;

public class PaymentYapoActivity extends RequireSignInActivity {

    private static final String ARG_SELECTED_LABEL_CODE = "selected_label_code";
    private static final String ARG_AD = "ad";
    private static final String ARG_PRODUCT = "product";

    @Override
    protected Fragment createFragment() {
        // Without extras there is nothing to show, so the activity closes and returns no fragment.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return null;
        }
        // Both the ad and the product are required; the label code is optional and only selects
        // the three-argument fragment factory.
        if (bundle.containsKey(ARG_AD) && bundle.containsKey(ARG_PRODUCT)) {
            Ad ad = bundle.getParcelable(ARG_AD);
            ProductModel productModel = bundle.getParcelable(ARG_PRODUCT);
            if (bundle.containsKey(ARG_SELECTED_LABEL_CODE)) {
                return SummaryFragment.newInstance(
                        ad,
                        productModel,
                        bundle.getString(ARG_SELECTED_LABEL_CODE));
            }
            return SummaryFragment.newInstance(ad, productModel);
        }


        finish();
        return null;
    }

    public static Intent newIntent(Context context, Ad ad, ProductModel productModel) {
        Intent intent = new Intent(context, PaymentYapoActivity.class);
        intent.putExtra(ARG_AD, ad);
        intent.putExtra(ARG_PRODUCT, productModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * Same as the other factory but also carries a preselected label code, which SummaryFragment
     * forwards to the payment choice step.
     */
    public static Intent newIntent(Context context, Ad ad, ProductModel productModel, String selectedLabelCode) {
        Intent intent = new Intent(context, PaymentYapoActivity.class);
        intent.putExtra(ARG_AD, ad);
        intent.putExtra(ARG_PRODUCT, productModel);
        intent.putExtra(ARG_SELECTED_LABEL_CODE, selectedLabelCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button asks for confirmation through an exit dialog instead of leaving
        // at once; finish is handed to the dialog as its callback.
        if (item.getItemId() == android.R.id.home) {
            DialogFactory.createExitPaymentDialog(this, this::finish).
                    show(getSupportFragmentManager(), "TAG");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSignedIn() {
        ((OnSignedInListener) getFragment()).onSignedIn();
    }
}
