package service;

import errors.ServiceError;

/**
 * Receives the failure of a service call.
 */
public interface ErrorCallback {
    void onError(ServiceError error);
}
