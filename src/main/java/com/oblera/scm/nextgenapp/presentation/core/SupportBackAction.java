/*
 * Declares a back-press callback for a screen to implement.
 */
package com.oblera.scm.nextgenapp.presentation.core;

public interface SupportBackAction {

    void onBackPressed();

}
