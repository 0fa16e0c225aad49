/*
 * Builds a cached GET request for the search-field definitions of one country, adding a fixed
 * categoryid when featPlus is true.
 */
package app.search.fields;

import api.ApiRequest;

public class SearchFieldsRequest extends ApiRequest {

    public SearchFieldsRequest(long countryId, boolean featPlus) {
        setName("SEARCH_FIELDS");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/list/searchfields");
        addParam("countryid", String.valueOf(countryId));

        if (featPlus) {
            addParam("categoryid", "109");
        }



        setCacheEnabled(true);
    }

}
