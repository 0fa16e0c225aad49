/*
 * Declares the payment result kinds as int constants grouped under an IntDef annotation. Lint can
 * then check that annotated ints hold one of these six values; SOURCE retention keeps the
 * annotation out of runtime.
 */
package com.oblera.scm.nextgenapp.payment.ui.paymentresult;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResultPaymentDescriptor {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.TYPE_UNKNOWN, Type.TYPE_BUMP, Type.TYPE_AUTO_FACT, Type.TYPE_INSERTING_FEE, Type.TYPE_COMBOS, Type.TYPE_UPSELLING})
    public @interface Type {
        int TYPE_UNKNOWN = -1;
        int TYPE_BUMP = 0;
        int TYPE_AUTO_FACT = 1;
        int TYPE_INSERTING_FEE = 2;
        int TYPE_COMBOS = 3;
        int TYPE_UPSELLING = 4;
    }
}
