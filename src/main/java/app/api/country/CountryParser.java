/*
 * Turns the raw country service response, a JSON array of country objects, into a
 * CountryListResult. It builds one Country per element and logs each element's id and name as it
 * goes.
 */
package app.api.country;

import com.renvarix.encuentra24.model.Country;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

public class CountryParser extends ResponseCache {
    @Override
    public CountryListResult load(String responseString) {
        Logger.debug("JSON GET_COUNTRY: " + responseString);
        CountryListResult ret = new CountryListResult();
        try {
            List countries = new ArrayList();
            // A null response is not treated as an error: the loop is skipped and the result gets
            // an empty list with ok set to true.
            if (responseString != null) {
                JSONArray countriesJSON = new JSONArray(responseString);
                for (int i = 0; i < countriesJSON.length(); i++) {
                    JSONObject
                            jsonCountryObj = countriesJSON.getJSONObject(i);
                    // getString throws when "countryid" or "name" is missing, so one such element
                    // aborts the whole parse, not just that entry.
                    Logger.debug(
                            "COUNTRY -> " + jsonCountryObj.getString("countryid") + " " +
                                    jsonCountryObj.getString("name"));
                    countries.add(new Country(jsonCountryObj));
                }
            }
            ret.setCountries(countries);
            ret.setOk(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return ret;
    }
}
