/*
 * Single callback made when a reload request has been launched.
 */
package com.oblera.scm.nextgenapp.ui.listeners;

public interface OnReloadActionListener {
    void onReloadPetitionLaunched();
}
