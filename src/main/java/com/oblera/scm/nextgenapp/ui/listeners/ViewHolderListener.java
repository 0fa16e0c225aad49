/*
 * Click callback of a list row, giving the clicked view and its position.
 */
package com.oblera.scm.nextgenapp.ui.listeners;

import android.view.View;

public interface ViewHolderListener {
    void onClick(View view, int position);
}
