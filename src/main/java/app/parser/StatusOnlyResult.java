package app.parser;

import api.ApiResponse;

/**
 * Carries only the ok state from ApiResponse. StatusOnlyParser adds no fields.
 */
public class StatusOnlyResult extends ApiResponse {

    public StatusOnlyResult() {
    }

}
