/*
 * Response type with no fields of its own, carrying only the success flag and errors from
 * ApiResponse.
 */
package app.valuation;

import api.ApiResponse;

public class StatusResponse extends ApiResponse {
}
