/*
 * Response wrapper that carries the list of countries parsed from the country service, next to the
 * base response status.
 */
package app.api.country;

import java.util.List;

import api.ApiResponse;

public class CountryListResult extends ApiResponse {
    private List countries;

    public List getCountries() {
        return this.countries;
    }

    public void setCountries(List countries) {
        this.countries = countries;
    }
}
