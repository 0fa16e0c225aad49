/*
 * Single callback telling the implementer that sign-in has completed.
 */
package com.oblera.scm.nextgenapp.ui.listeners;

public interface OnSignedInListener {
    void onSignedIn();
}
