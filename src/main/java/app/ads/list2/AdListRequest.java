/*
 * Builds the GET request for the ad-list endpoint, preloaded with the stored country id. Its
 * setters add query parameters for ids, a single id, page, page size, and the current filter and
 * sort. Callers set what they need on the request before it is sent.
 */
package app.ads.list2;

import com.renvarix.encuentra24.model.Filter;

import java.util.ArrayList;

import util2.StringUtils;

import app.bridge.AppPreferences;

import sorting.SortManager;

import api.ApiRequest;

public class AdListRequest extends ApiRequest {
    public AdListRequest() {
        setName("SERVICE_GET_ADS");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/list");
        addCountryId();
    }

    @Override
    public void setCacheEnabled(boolean cacheEnabled) {
        super.setCacheEnabled(cacheEnabled);
    }

    public void setIds(ArrayList<Long> ids) {
        // Joins ids with commas, e.g. [3, 7] gives "3,7"; a null or empty list still adds ids with
        // an empty value.
        StringBuilder idParam = new StringBuilder();
        if (ids != null) {
            for (Long id : ids) {
                if (idParam.length() > 0) {
                    idParam.append(",");
                }
                idParam.append(id);
            }
        }
        addParam("ids", idParam.toString());
    }

    public void setId(String id) {
        addParam("id", id);
    }

    public void setPerPage(int perPage) {
        addParam("per_page", String.valueOf(perPage));
    }

    public void addCountryId() {
        // Reads the country id from the AppPreferences singleton at the moment of the call.
        addParam("countryid", StringUtils.valueOf(AppPreferences.getInstance().getCountryId()));
    }

    /**
     * Only non-empty values are added. The sort comes from the shared SortManager, not from the
     * filter. The filter must not be null.
     */
    public void addFilterParams(Filter filter) {
        if (!StringUtils.isEmpty(filter.getCategorySlug())) {
            addParam("categoryslug", filter.getCategorySlug());
        }

        // region
        if (!StringUtils.isEmpty(filter.getFilterValue("region"))) {
            addParam("regionslug", filter.getFilterValue("region"));
        }

        // The sort is looked up again for each part, so a null sort adds neither sortBy nor
        // sortDir.
        if (SortManager.getInstance().getSort() != null) {
            if (!StringUtils.isEmpty(SortManager.getInstance().getSort().getSortBy())) {
                addParam("sortBy", SortManager.getInstance().getSort().getSortBy());
            }
            if (!StringUtils.isEmpty(SortManager.getInstance().getSort().getSortDir())) {
                addParam("sortDir", SortManager.getInstance().getSort().getSortDir());
            }
        }

        // All chosen filter values travel as one search string that the filter builds.
        String search = filter.getFilterValuesString();
        if (!StringUtils.isEmpty(search)) {
            addParam("search", search);
        }

    }

    public void setPage(int page) {
        addParam("page", String.valueOf(page));
    }

}
