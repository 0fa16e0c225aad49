/*
 * Result of the ad position call; position stays 0 until a parser sets it.
 */
package app.adposition;

import api.ApiResponse;

public class AdPositionResponse extends ApiResponse {
    private int position = 0;

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
