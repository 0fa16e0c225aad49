/*
 * Callback for a finished request, given its name and parsed response.
 */
package api;

import service.ErrorCallback;

public interface ResponseCallback extends ErrorCallback {
    void onCallObtained(String name, ApiResponse response);
}
