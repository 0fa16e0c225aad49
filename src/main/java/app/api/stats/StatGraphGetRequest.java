/*
 * Builds a cached GET request to the stat graph endpoint, carrying the stored country id and the
 * caller's graph type as query parameters.
 */
package app.api.stats;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class StatGraphGetRequest extends ApiRequest {

    public StatGraphGetRequest(final String type) {
        setName("STAT_GRAPH_GET");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/stat/graph");

        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        addParam("type", type);
        setCacheEnabled(true);

    }
}
