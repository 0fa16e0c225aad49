/*
 * Hosts the WebPay payment screen in a single fragment and guards leaving it. newIntent packs the
 * payment model, title, product type and, in one overload, an ad into a single bundle stored under
 * the EXTRAS_ARGUMENTS extra. onCreate reads the title and product type back out of that bundle
 * and hands the product type to the fragment. createFragment builds a WebpayPaymentFragment, keeps
 * it as the OnPaymentListener and gives it the bundle from getState(). The toolbar home button and
 * the back key both open the same exit dialog, which receives finish as its callback.
 */
package com.oblera.scm.nextgenapp.payment.ui.webpaypayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment;
import com.oblera.scm.nextgenapp.utils.DialogFactory;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class ProductPaymentWebPayActivity extends SingleFragmentActivity implements HasSupportFragmentInjector {
    /**
     * Keys inside the EXTRAS_ARGUMENTS bundle; "payment_model" is the same string
     * ProductPaymentWebPayFragment uses for its saved payment model.
     */
    private static final String ARG_PAYMENT_MODEL = "payment_model";
    private static final String ARG_AD = "ad";
    private static final String ARG_PRODUCT_TYPE = "product_type";

    /**
     * Filled by AndroidInjection.inject in onCreate and handed to fragments through
     * supportFragmentInjector().
     */
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    /**
     * Holds the created fragment, cast when the fragment is built.
     */
    private OnPaymentListener paymentListener;

    /**
     * Stays null when the launching bundle lacks the product_type key, and is then passed on to
     * the fragment as null.
     */
    private String productType;

    @Override
    protected Fragment createFragment() {
        // The cast makes fragment creation fail at once with a descriptive ClassCastException if
        // the fragment does not implement OnPaymentListener.
        Fragment fragment = WebpayPaymentFragment.Companion.newInstance();

        try {
            paymentListener = (OnPaymentListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement OnPaymentListener");
        }

        fragment.setArguments(getState());
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fragment injector is already set when
        // fragments restored by the superclass ask for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The literal keys here must match the ones newIntent writes, or the title and product
        // type are silently skipped.
        Bundle args = getIntent().getBundleExtra("EXTRAS_ARGUMENTS");

        if (args != null) {
            if (args.containsKey("ARG_TITLE")) {
                setTitle(args.getString("ARG_TITLE"));
            }
            if (args.containsKey(ARG_PRODUCT_TYPE)) {
                productType = args.getString(ARG_PRODUCT_TYPE);
            }
        }
        // Relies on getFragment already returning the WebpayPaymentFragment at this point;
        // productType is passed even when it is null.
        getFragment().setProductType(productType);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The home button takes the same exit-dialog path as the back key, and returning true
        // consumes the event.
        if (itemId == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Both overloads build the same bundle; this one leaves out the ad, so the ad key is absent
     * from the extras.
     */
    public static Intent newIntent(Context context, PaymentYapoGetUrlApiModel payment, String title, String productType) {
        Intent intent = new Intent(context, ProductPaymentWebPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PAYMENT_MODEL, payment);
        bundle.putString(ARG_PRODUCT_TYPE, productType);
        bundle.putString("ARG_TITLE", title);
        intent.putExtra("EXTRAS_ARGUMENTS", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    public static Intent newIntent(Context context, PaymentYapoGetUrlApiModel payment, String title, String productType, Ad ad) {
        Intent intent = new Intent(context, ProductPaymentWebPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PAYMENT_MODEL, payment);
        bundle.putString(ARG_PRODUCT_TYPE, productType);
        bundle.putString("ARG_TITLE", title);
        bundle.putParcelable(ARG_AD, ad);
        intent.putExtra("EXTRAS_ARGUMENTS", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // finish runs only through the dialog's callback, so neither back path closes the screen
        // directly.
        DialogFactory.createExitPaymentDialog(this, this::finish)
                .show(getSupportFragmentManager(), "TAG");
    }

    @Override
    public WebpayPaymentFragment getFragment() {
        // Narrows the superclass fragment and throws ClassCastException if a different fragment
        // type is hosted.
        return (WebpayPaymentFragment) super.getFragment();
    }

    /**
     * Lets the activity ask whether the hosted payment flow reached success;
     * ProductPaymentWebPayFragment answers by checking its current URL.
     */
    public interface OnPaymentListener {
        boolean isPaymentSuccess();
    }
}
