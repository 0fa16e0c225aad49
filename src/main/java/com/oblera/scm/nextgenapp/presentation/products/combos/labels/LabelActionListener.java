/*
 * Callback that a label row uses to report the adapter position of the tapped label.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos.labels;

public interface LabelActionListener {
  void onLabelSelected(int selectedLabel);
}
