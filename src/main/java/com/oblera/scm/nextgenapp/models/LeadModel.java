/*
 * Describes a lead: its type, the object it refers to, source and referrer URLs, a referral id,
 * and the seller and buyer parties. Unlike most models here, it is built through a constructor
 * that takes every field. It writes itself straight to the Parcel but reads back through
 * ParcelReader. Four strings go first and three nested models after, and both directions must keep
 * that order.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;

public class LeadModel implements DataModel {

    @JsonProperty("type")
    public String type;

    @JsonProperty("object_id")
    public String objectID;

    @JsonProperty("source_url")
    public String sourceURL;

    @JsonProperty("referrer_url")
    public String referrerURL;

    @JsonProperty("referral_id")
    public ReferralIDModel referralID;

    @JsonProperty("seller")
    public SellerModel seller;

    @JsonProperty("buyer")
    public BuyerModel buyer;

    /**
     * Sets all seven fields at once; there is no empty constructor, so each lead is built with
     * every value given.
     */
    public LeadModel(
            String type, String objectID, String sourceURL,
            String referrerURL, ReferralIDModel referralID,
            SellerModel sellerModel, BuyerModel buyerModel) {
        this.type = type;
        this.objectID = objectID;
        this.sourceURL = sourceURL;
        this.referrerURL = referrerURL;
        this.referralID = referralID;
        this.seller = sellerModel;
        this.buyer = buyerModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and nested models go out in the same order the parcel constructor reads them.
        dest.writeString(type);
        dest.writeString(objectID);
        dest.writeString(sourceURL);
        dest.writeString(referrerURL);
        // The read side asks for ReferralIDModel, SellerModel and BuyerModel in turn, matching
        // these three writes.
        dest.writeParcelable(referralID, flags);
        dest.writeParcelable(seller, flags);
        dest.writeParcelable(buyer, flags);
    }

    /**
     * Public, unlike the private parcel constructors of the other models here, so code outside the
     * creator can also rebuild a lead from a parcel.
     */
    public LeadModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        type = parcelReader.readString();
        objectID = parcelReader.readString();
        sourceURL = parcelReader.readString();
        referrerURL = parcelReader.readString();
        referralID = parcelReader.readParcelable(ReferralIDModel.class);
        seller = parcelReader.readParcelable(SellerModel.class);
        buyer = parcelReader.readParcelable(BuyerModel.class);
    }

    public static Parcelable.Creator<LeadModel> CREATOR = new Parcelable.Creator<LeadModel>() {

        @Override
        public LeadModel createFromParcel(Parcel source) {
            return new LeadModel(source);
        }

        @Override
        public LeadModel[] newArray(int size) {
            return new LeadModel[size];
        }
    };
}
