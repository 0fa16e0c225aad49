/*
 * Collects optional tracking fields through chained setters, each of which returns the builder,
 * and build() then creates an EventMessage. Fields never set stay null in that message. build()
 * asks M.getAccountManager() whether a user is signed in at that moment and attaches the account
 * only then. The account therefore reflects build time rather than the time of any setter call.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request.AdInsertRequest;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.interfaces.AdContainer;
import com.oblera.scm.nextgenapp.models.requests.InsertAdRequest;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.SPTMetaData;
import com.oblera.scm.nextgenapp.models.submodels.StaticPage;
import com.oblera.scm.nextgenapp.tracking.EventType;

public class EventBuilder {
    private EventType eventType;
    private SearchParametersContainer searchParametersContainer;
    private Ad ad;
    private SPTMetaData sptMetaData;
    /**
     * Boxed so an unset position stays null; setAdPosition autoboxes its int.
     */
    private Integer adPosition;
    private InsertAdRequest insertAdRequest;
    private VolleyError error;
    private StaticPage staticPage;
    private DbCategoryNode category;
    private String adDeletedReason;
    /**
     * Null when unset; EventMessage.getItemsNumber reports that as 0.
     */
    private Integer itemsNumber;
    /**
     * Null when unset; EventMessage.isGridView reports that as false.
     */
    private Boolean gridView;
    private String reportAdReason;
    private String product;
    private String bumpAmount;
    private String totalPayed;
    private String bumpChannel;
    private String typePayment;
    private String paidAd;
    private String packBrand;
    private String listingItems;

    public EventBuilder setEventType(EventType eventType) {
        this.eventType = eventType;
        return this;
    }

    public EventBuilder setSearchParametersContainer(SearchParametersContainer searchParametersContainer) {
        this.searchParametersContainer = searchParametersContainer;
        return this;
    }

    /**
     * Takes a primitive int, so it cannot reset the position back to null.
     */
    public EventBuilder setAdPosition(int adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    public EventBuilder setAd(Ad ad) {
        this.ad = ad;
        return this;
    }

    public EventBuilder setSptMetaData(SPTMetaData sptMetaData) {
        this.sptMetaData = sptMetaData;
        return this;
    }

    /**
     * Overwrites any ad and metadata set earlier, while a null container leaves both as they were,
     * so call order decides which values win.
     */
    public EventBuilder setAdContainer(AdContainer adContainer){
        if (adContainer != null) {
            this.ad = adContainer.getAd();
            this.sptMetaData = adContainer.getSptMetaData();
        }
        return this;
    }

    /**
     * Overloaded with setInsertAdRequest(AdInsertRequest): the argument's static type picks the
     * method, and a bare null literal does not compile because it fits both.
     */
    public EventBuilder setInsertAdRequest(InsertAdRequest insertAdRequest) {
        this.insertAdRequest = insertAdRequest;
        return this;
    }

    public EventBuilder setInsertAdRequest(AdInsertRequest adInsertRequest) {
        this.adInsertRequest = adInsertRequest;
        return this;
    }

    private AdInsertRequest adInsertRequest;

    public EventBuilder setError(VolleyError error) {
        this.error = error;
        return this;
    }

    public EventBuilder setStaticPage(StaticPage staticPage) {
        this.staticPage = staticPage;
        return this;
    }

    /**
     * Accepts a boxed Boolean, so passing null returns the flag to unset.
     */
    public EventBuilder setGridView(Boolean gridView) {
        this.gridView = gridView;
        return this;
    }

    public EventBuilder setItemsNumber(Integer itemsNumber) {
        this.itemsNumber = itemsNumber;
        return this;
    }

    public EventBuilder setCategory(DbCategoryNode category) {
        this.category = category;
        return this;
    }

    public EventBuilder setAdDeletedReason(String adDeletedReason){
        this.adDeletedReason = adDeletedReason;
        return this;
    }

    public EventBuilder setPaidAd(String paidAd) {
        this.paidAd = paidAd;
        return this;
    }

    public EventBuilder setBumpAmount(String bumpAmount) {
        this.bumpAmount = bumpAmount;
        return this;
    }

    public EventBuilder setTotalPayed(String totalPayed) {
        this.totalPayed = totalPayed;
        return this;
    }

    public EventBuilder setBumpChannel(String bumpChannel) {
        this.bumpChannel = bumpChannel;
        return this;
    }

    /**
     * Each call creates a new EventMessage from the current fields and checks sign-in again, so
     * one builder can be built more than once.
     */
    public EventMessage build(){

        // Setting account if the user is logged in
        Account account = null;
        if (M.getAccountManager().isSignedIn()) {
            account = M.getAccountManager().getAccount();
        }

        // Arguments are positional and must follow EventMessage's constructor order; many are
        // Strings, so a swap compiles without warning.
        return new EventMessage(eventType, searchParametersContainer, ad, sptMetaData,
                adPosition, insertAdRequest, account, error, staticPage, category, adDeletedReason,
                itemsNumber, gridView, reportAdReason, product, bumpAmount,totalPayed, bumpChannel,
                typePayment, paidAd, packBrand, listingItems);
    }

    public EventBuilder setReportAdReason(String reportAdReason) {
        this.reportAdReason = reportAdReason;
        return this;
    }

    public EventBuilder setPackBrand(String packBrand) {
        this.packBrand = packBrand;
        return this;
    }

    public EventBuilder setListingItems(String listingItems) {
        this.listingItems = listingItems;
        return this;
    }
}
