/*
 * Chooses which payment result fragment to host, based on the launching intent. createFragment
 * first checks a string extra for a bump result. When the intent carries a URI whose scheme is
 * ARG_YAPO_KHIPU, it reads the authority as success or cancel and the codename query parameter as
 * the product, then returns the matching success or failure fragment. Along the way it records
 * productType and isPaymentSuccess. handleBack uses these, for both the toolbar home button and
 * system back, to decide between finishing and opening the account ads screen.
 */
package com.oblera.scm.nextgenapp.payment.ui.paymentresult;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.ResultPaymentDescriptor.Type;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;

@Deprecated
public class ResultPaymentActivity extends SingleFragmentActivity {

  private static final String ARG_BUMP_DAILY = "daily_bump";
  private static final String ARG_BUMP_WEEKLY = "weekly_bump";
  private static final String ARG_YAPO_KHIPU = "yapokhipu";
  private static final String ARG_SUCCESS = "success";
  private static final String ARG_FAILURE = "cancel";
  private static final String ARG_BUMP = "bump";
  private static final String ARG_INSERTING_FEE = "inserting_fee";
  private static final String ARG_AUTOFACT = "autofact";
  private static final String ARG_UPSELLING = "upselling";
  private static final String ARG_COMBO_STANDARD = "at_combo1";
  private static final String ARG_COMBO_ADVANCE = "at_combo2";
  private static final String ARG_COMBO_PREMIUM = "at_combo3";

  private static final String PARAM_NAME = "name";
  private static final String PARAM_SUBJECT = "subject";
  private static final String PARAM_PRICE = "price";
  private static final String PARAM_CODENAME = "codename";

  /**
   * Set only in the URI branch. It stays false on the extra-based bump path, so back on that path
   * always finishes.
   */
  private boolean isPaymentSuccess;
  private String productType;

  @Override
  protected Fragment createFragment() {
    // The extra is read under the key ARG_BUMP and must also equal "bump" to take the shortcut.
    // Any other extra value remains in productType unless a matching URI replaces it with the
    // codename.
    productType = getIntent().getStringExtra(ARG_BUMP);
    Uri data = getIntent().getData();

    if (ARG_BUMP.equals(productType)) {
      return PaymentSuccessFragment.newInstance(Type.TYPE_BUMP);
    }

    if (data != null && data.getScheme().equals(ARG_YAPO_KHIPU)) {
      final String param = data.getAuthority();
      final String codename = data.getQueryParameter(PARAM_CODENAME);
      String name = data.getQueryParameter(PARAM_NAME);
      String price = data.getQueryParameter(PARAM_PRICE);
      String subject = data.getQueryParameter(PARAM_SUBJECT);

      // productType now follows the URI, so handleBack sees the codename. For example, "autofact"
      // after a successful payment finishes instead of opening the ads list.
      productType = codename;


      if (param.equals(ARG_SUCCESS)) {
        isPaymentSuccess = true;
        // A missing codename becomes the empty string so the switch can run; it matches no case,
        // and the method falls through to return null. The bump, weekly and daily codenames share
        // TYPE_BUMP, and the three combo codenames share TYPE_COMBOS. Only the autofact case
        // passes the query strings along.
        switch (codename != null ? codename : "") {
          case ARG_BUMP:
            return PaymentSuccessFragment.newInstance(Type.TYPE_BUMP);
          case ARG_BUMP_WEEKLY:
            return PaymentSuccessFragment.newInstance(Type.TYPE_BUMP);
          case ARG_BUMP_DAILY:
            return PaymentSuccessFragment.newInstance(Type.TYPE_BUMP);
          case ARG_AUTOFACT:
            return PaymentSuccessFragment.newInstance(name, subject, price);
          case ARG_INSERTING_FEE:
            return PaymentSuccessFragment.newInstance(Type.TYPE_INSERTING_FEE);
          case ARG_COMBO_STANDARD:
            return PaymentSuccessFragment.newInstance(Type.TYPE_COMBOS);
          case ARG_COMBO_ADVANCE:
            return PaymentSuccessFragment.newInstance(Type.TYPE_COMBOS);
          case ARG_COMBO_PREMIUM:
            return PaymentSuccessFragment.newInstance(Type.TYPE_COMBOS);
          default:
            break;
        }
      } else if (param.equals(ARG_FAILURE)) {
        isPaymentSuccess = false;
        switch (codename != null ? codename : "") {
          case ARG_BUMP:
            return PaymentFailureFragment.newInstance(Type.TYPE_BUMP);
          case ARG_BUMP_WEEKLY:
            return PaymentFailureFragment.newInstance(Type.TYPE_BUMP);
          case ARG_BUMP_DAILY:
            return PaymentFailureFragment.newInstance(Type.TYPE_BUMP);
          case ARG_AUTOFACT:
            return PaymentFailureFragment.newInstance(Type.TYPE_AUTO_FACT);
          case ARG_INSERTING_FEE:
            return PaymentFailureFragment.newInstance(Type.TYPE_INSERTING_FEE);
          case ARG_COMBO_STANDARD:
            return PaymentFailureFragment.newInstance(Type.TYPE_COMBOS);
          case ARG_COMBO_ADVANCE:
            return PaymentFailureFragment.newInstance(Type.TYPE_COMBOS);
          case ARG_COMBO_PREMIUM:
            return PaymentFailureFragment.newInstance(Type.TYPE_COMBOS);
          default:
            break;
        }
      }
    } else {
      // Without a matching URI, back handling runs, and it finishes the activity because
      // isPaymentSuccess is still false.
      this.onBackPressed();
    }
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.payment_success_toolbar_title);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        handleBack(productType);
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    handleBack(productType);
  }

  private void handleBack(String productType) {
    // Any failure, or a success with no product, just finishes. For example, a cancel URI with
    // codename "bump" finishes, while a success with the same codename opens the account ads list.
    if (productType == null || !isPaymentSuccess) {
      finish();
    } else {
      switch (productType) {
        case ARG_AUTOFACT:
          finish();
          break;
        default:
          // other successful payments go back to the account's ads list
          startActivity(AccountActivity.newIntentToMyaAds(ResultPaymentActivity.this));
          break;
      }
    }
  }
}
