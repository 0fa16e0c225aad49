/*
 * Holds the status string and user id from a subscribe device reply. Both stay null until set, and
 * the parser sets the user id only when the status is "true".
 */
package app.subscription;

import api.ApiResponse;

public class SubscribeDeviceResponse
        extends ApiResponse
{
    private String status;
    private String userId;

    public SubscribeDeviceResponse()
    {
        this.status = null;
        this.userId = null;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
