package com.oblera.scm.nextgenapp.domain.model;

import java.util.List;

/**
 * The country with its regions. regionsCount comes from the server, not from the list size.
 */
public class CountryModel {

    private String label;
    private int regionsCount;
    private List<RegionModel> regionList;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getRegionsCount() {
        return regionsCount;
    }

    public void setRegionsCount(int regionsCount) {
        this.regionsCount = regionsCount;
    }

    public List<RegionModel> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionModel> regionList) {
        this.regionList = regionList;
    }
}
