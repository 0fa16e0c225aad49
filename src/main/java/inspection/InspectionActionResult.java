/*
 * Result type for inspection actions that adds nothing to ApiResponse.
 */
package inspection;

import api.ApiResponse;

public class InspectionActionResult extends ApiResponse {

}
