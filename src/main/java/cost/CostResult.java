/*
 * Carries the parsed ad cost, the user's available credits and the explanatory text; CostParser
 * fills it, and any field it does not set keeps 0 or null.
 */
package cost;

import api.ApiResponse;

public class CostResult extends ApiResponse {

    private double cost;
    /**
     * CostParser sets this to 0 when the reply omits credits.
     */
    private double availableCredits;
    private String content;

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getAvailableCredits() {
        return availableCredits;
    }

    public void setAvailableCredits(double availableCredits) {
        this.availableCredits = availableCredits;
    }

    /** The text that explains the cost to the user. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
