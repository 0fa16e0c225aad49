/*
 * Wraps one list of FiltersCarbrandModel nodes; the getter returns the stored list, which is null
 * until setFiltersCarbrandModel is called.
 */
package com.oblera.scm.nextgenapp.domain.model;

import java.util.List;

public class FilterCarbrandResponseModel {

    private List<FiltersCarbrandModel> filtersCarbrandModel;

    public List<FiltersCarbrandModel> getFiltersCarbrandModel() {
        return filtersCarbrandModel;
    }

    public void setFiltersCarbrandModel(List<FiltersCarbrandModel> filtersCarbrandModel) {
        this.filtersCarbrandModel = filtersCarbrandModel;
    }
}
