/*
 * Callback the halting dialog invokes after its button dismisses it.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting;

public interface HaltingDialogListener {
    public void onAbortOperation();
}
