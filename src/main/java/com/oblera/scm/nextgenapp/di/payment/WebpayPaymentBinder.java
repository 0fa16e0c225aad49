/*
 * Declares one PerFragment-scoped entry point that returns the webpay payment fragment.
 */
package com.oblera.scm.nextgenapp.di.payment;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.payment.webpay.WebpayPaymentFragment;

public abstract class WebpayPaymentBinder {

  @PerFragment
  public abstract WebpayPaymentFragment bindWebpayPaymentFragment();
}
