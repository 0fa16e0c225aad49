/*
 * Holds the trend and per-ad statistics maps. Both stay null until their setters run, so a failed
 * parse can leave them null.
 */
package stats;

import java.util.Map;

import api.ApiResponse;

public class StatsResult extends ApiResponse {

    private Map trendData; // Map<String, Integer>
    private Map adData; // Map<String, Integer>

    public Map getAdData() {
        return adData;
    }

    public Map getTrendData() {
        return trendData;
    }

    public void setAdData(Map adData) {
        this.adData = adData;
    }

    public void setTrendData(Map trendData) {
        this.trendData = trendData;
    }
}
