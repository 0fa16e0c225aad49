/*
 * Callback a label row uses to report the position of the tapped label.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling.labels;

public interface LabelActionListener {
    void onLabelSelected(int position);
}
