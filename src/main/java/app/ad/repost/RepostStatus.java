/*
 * Carries whether repost is active and its cost, as set by RepostStatusParser; cost defaults to
 * 0.0.
 */
package app.ad.repost;

import api.ApiResponse;

public class RepostStatus extends ApiResponse {

    private boolean active;
    private double cost = 0.0;


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCost(double c) {
        cost = c;
    }
}
