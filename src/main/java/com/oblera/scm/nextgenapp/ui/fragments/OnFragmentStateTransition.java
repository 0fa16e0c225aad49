package com.oblera.scm.nextgenapp.ui.fragments;

import android.os.Bundle;

/**
 * A fragment whose state lives in a Bundle: read in onCreate, written in onSaveInstanceState.
 */
public interface OnFragmentStateTransition {
    void onLoadState(Bundle savedState);

    void onSaveState(Bundle state);
}
