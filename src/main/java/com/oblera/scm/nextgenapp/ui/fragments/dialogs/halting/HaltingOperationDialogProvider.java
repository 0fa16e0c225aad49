/*
 * Supplies the halting dialog's title, message and button string resources, its abort listener,
 * and its minimum display time in milliseconds.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting;

public interface HaltingOperationDialogProvider {
    public int getHaltingDialogTitle();

    public int getHaltingDialogMessage();

    public int getHaltingDialogButton();

    public HaltingDialogListener getHaltingDialogListener();

    public int getHaltingDialogTime();
}
