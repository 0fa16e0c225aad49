/*
 * A counted group whose label is resolved through an Android Context.
 */
package com.oblera.scm.nextgenapp.models.interfaces;

import android.content.Context;

public interface ListGroup {
    String getLabel(Context context);

    int getCount();
}
