/*
 * Builds a GET for one ad's statistics, passing the ad id as the id query parameter.
 */
package stats;

import api.ApiRequest;

public class StatsForAdRequest extends ApiRequest {
    public StatsForAdRequest(String id) {
        super();

        setName("GET_STATS_FOR_AD");

        setMethod("GET");

        setUrl("https://www.marketplace.example/api.php/v1/stat/statsforad");

        addParam("id", id);

    }
}
