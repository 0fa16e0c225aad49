package com.oblera.scm.nextgenapp;

import android.os.Bundle;

import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;

/**
 * Host activity that hands its list fragments the list manager they show.
 */
public interface RemoteListManagerProvider {
    RemoteListManager getRemoteListManager(Bundle arguments);
}
