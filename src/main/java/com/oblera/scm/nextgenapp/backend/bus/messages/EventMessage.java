/*
 * Tracking event posted on the bus. It is filled either by the full constructor, which
 * EventBuilder.build calls, or by the type-only constructor, which leaves every other field null.
 * Getters return stored values as they are, except getItemsNumber and isGridView, which turn null
 * into 0 and false. The error is the only field that can change after construction, through
 * setError or by direct assignment; the rest have no setters.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.requests.InsertAdRequest;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.SPTMetaData;
import com.oblera.scm.nextgenapp.models.submodels.StaticPage;
import com.oblera.scm.nextgenapp.tracking.EventType;

public class EventMessage implements Message {

    private EventType eventType;
    private SearchParametersContainer searchParametersContainer;
    private Ad ad;
    private SPTMetaData sptMetaData;
    private Integer adPosition;
    private InsertAdRequest insertAdRequest;
    private Account account;
    /**
     * Public, so code can read or replace it without the accessors below.
     */
    public VolleyError error;
    private StaticPage staticPage;
    private DbCategoryNode category;
    private String adDeletedReason;
    private Integer itemsNumber;
    private Boolean gridView;
    private String reportAdReason;
    private String product;
    private String bumpAmount;
    private String totalPayed;
    private String bumpChannel;
    private String typePayment;
    private String paidAd;
    private String packBrand;
    private String listingItemsTag;


    /**
     * Every field except eventType stays null, so getAd and similar getters return null,
     * getItemsNumber returns 0 and isGridView returns false.
     */
    public EventMessage(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Parameters are positional in the same order EventBuilder.build passes them, and each
     * reference is stored as given.
     */
    public EventMessage(EventType eventType, SearchParametersContainer searchParametersContainer, Ad ad,
                        SPTMetaData sptMetaData, Integer adPosition, InsertAdRequest insertAdRequest,
                        Account account, VolleyError error, StaticPage staticPage,
                        DbCategoryNode category, String adDeletedReason, Integer itemsNumber, Boolean gridView,
                        String reportAdReason, String product, String bumpAmount, String totalPayed, String bumpChannel, String typePayment,
                        String paidAd, String packBrand, String listingItemsTag) {
        this.eventType = eventType;
        this.searchParametersContainer = searchParametersContainer;
        this.ad = ad;
        this.sptMetaData = sptMetaData;
        this.adPosition = adPosition;
        this.insertAdRequest = insertAdRequest;
        this.account = account;
        this.error = error;
        this.staticPage = staticPage;
        this.category = category;
        this.adDeletedReason = adDeletedReason;
        this.itemsNumber = itemsNumber;
        this.gridView = gridView;
        this.reportAdReason = reportAdReason;
        this.product = product;
        this.bumpAmount = bumpAmount;
        this.totalPayed = totalPayed;
        this.bumpChannel = bumpChannel;
        this.typePayment = typePayment;
        this.paidAd = paidAd;
        this.packBrand = packBrand;
        this.listingItemsTag = listingItemsTag;
    }

    public EventType getEventType() {
        return eventType;
    }

    public SearchParametersContainer getSearchParametersContainer() {
        return searchParametersContainer;
    }

    public Ad getAd() {
        return ad;
    }

    public SPTMetaData getSptMetaData() {
        return sptMetaData;
    }


    public Integer getAdPosition() {
        return adPosition;
    }

    public InsertAdRequest getInsertAdRequest() {
        return insertAdRequest;
    }

    public Account getAccount() {
        return account;
    }

    public VolleyError getError() {
        return error;
    }

    /**
     * Replaces the error stored at construction, which may be null.
     */
    public void setError(VolleyError error) {
        this.error = error;
    }

    public StaticPage getStaticPage() {
        return staticPage;
    }

    public DbCategoryNode getCategory() {
        return category;
    }

    /**
     * Null maps to 0; for example, a type-only message reports 0 items.
     */
    public Integer getItemsNumber() {
        return (itemsNumber != null)? itemsNumber : 0;
    }

    /**
     * The return type is boxed but never null, because an unset flag reads as false.
     */
    public Boolean isGridView() {
        return (gridView != null)? gridView : false;
    }

    public String getAdDeletedReason() {
        return adDeletedReason;
    }

    public String getReportAdReason() {
        return reportAdReason;
    }

    public String getProduct() {
        return product;
    }

    public String getBumpAmount() {
        return bumpAmount;
    }

    public String getTotalPayed() {
        return totalPayed;
    }

    public String getBumpChannel() {
        return bumpChannel;
    }

    public String getTypePayment() {
        return typePayment;
    }

    public String getPaidAd() {
        return paidAd;
    }

    public String getPackBrand() {
        return packBrand;
    }

    /**
     * Returns the listingItemsTag field, which EventBuilder fills from its listingItems value.
     */
    public String getListingItems() {
        return listingItemsTag;
    }
}
