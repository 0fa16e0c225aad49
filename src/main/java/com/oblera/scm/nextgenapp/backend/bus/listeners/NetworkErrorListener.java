/*
 * Single callback for configuration network-error messages posted on the bus.
 */
package com.oblera.scm.nextgenapp.backend.bus.listeners;

import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;

public interface NetworkErrorListener {

    void onNetworkError(ConfigNetworkErrorMessage event);
}
