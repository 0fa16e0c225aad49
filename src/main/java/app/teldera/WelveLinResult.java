package app.teldera;

import api.ApiResponse;

/**
 * Carries only the ok state from ApiResponse. WelveLinParser adds no fields.
 */
public class WelveLinResult extends ApiResponse {

    public WelveLinResult() {
    }

}
