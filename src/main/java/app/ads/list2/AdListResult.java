/*
 * Holds one parsed ad-list page: the mixed display list, the separately held super-featured and
 * additional records, paging counts, filter and sort options, and two optional strings.
 * AdListParser fills it through the setters and add methods. filterFields and sortFields only grow
 * through the add methods, while the list fields can be replaced wholesale.
 */
package app.ads.list2;

import com.renvarix.encuentra24.model.FilterField;
import com.renvarix.encuentra24.model.Sort;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class AdListResult extends ApiResponse {

    /**
     * Real listings are mixed here with the placeholder, banner, melsadex and info-card entries that
     * the parser inserts.
     */
    private List ads;
    /**
     * Starts empty and stays empty unless the parser splits ads out; when non-empty, ads begins
     * with a placeholder entry.
     */
    private List superFeaturedAds;
    /**
     * Kept apart from ads; the parser never inserts banners here.
     */
    private List additionalRecords;
    /**
     * The paging values stay 0 unless the response has a state object.
     */
    private int totalPages;
    private int totalRecords;
    private int currentPage;
    private String title;
    private String biUrl;
    private String bannerInterstitial;
    private boolean superFeatFirst;
    private final ArrayList<FilterField> filterFields;
    private final List<Sort> sortFields;
    /**
     * Null unless the response has sort.active.
     */
    private Sort activeSort;
    private final ArrayList reservedAds;
    private final ArrayList reservedSorts;

    /**
     * ads is the only list not created here, so getAds returns null until setAds is called; the
     * parser calls it before marking the result ok.
     */
    public AdListResult() {
        super();
        filterFields = new ArrayList<FilterField>();
        sortFields = new ArrayList();

        reservedAds = new ArrayList();
        reservedSorts = new ArrayList();

        superFeaturedAds = new ArrayList();
        additionalRecords = new ArrayList();
    }

    public List getAdditionalRecords() {
        return additionalRecords;
    }

    public void setAdditionalRecords(List additionalRecords) {
        this.additionalRecords = additionalRecords;
    }

    public String getBiUrl() {
        return biUrl;
    }

    public boolean isSuperFeatFirst() {
        return superFeatFirst;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<FilterField> getFilterFields() {
        return filterFields;
    }

    public List getAds() {
        return ads;
    }

    public String getBannerInterstitial() {
        return bannerInterstitial;
    }

    public void setBannerInterstitial(String bannerInterstitial) {
        this.bannerInterstitial = bannerInterstitial;
    }

    public List getSuperFeaturedAds() {
        return superFeaturedAds;
    }

    public void setSuperFeaturedAds(List superFeaturedAds) {
        this.superFeaturedAds = superFeaturedAds;
    }

    public void setAds(List ads) {
        this.ads = ads;
    }

    public void setBiUrl(String biUrl) {
        this.biUrl = biUrl;
    }

    public Sort getActiveSort() {
        return activeSort;
    }

    public void setActiveSort(Sort activeSort) {
        this.activeSort = activeSort;
    }

    public List<Sort> getSortFields() {
        return sortFields;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setSuperFeatFirst(boolean superFeatFirst) {
        this.superFeatFirst = superFeatFirst;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void addFilterField(FilterField field) {
        this.filterFields.add(field);
    }

    public void addSortField(Sort sort) {
        this.sortFields.add(sort);
    }


}
