/*
 * Holds a user account that Jackson reads from and writes to JSON, and that Android passes between
 * components as a Parcel. Region data sits in a private RegionPathApiModel that never appears in
 * JSON directly. On reading, the "locations" array goes through the JsonCreator constructor into
 * that model, and on writing getLocations turns it back into the same array. Jackson fills the
 * plain fields after construction. The Parcel constructor must read fields in the same order
 * writeToParcel writes them.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.deserializers.BooleanDeserializer;
import com.oblera.scm.nextgenapp.models.submodels.social_accounts.FacebookAccount;
import com.oblera.scm.nextgenapp.models.submodels.social_accounts.GoogleAccount;
import com.oblera.scm.nextgenapp.models.submodels.social_accounts.TwitterAccount;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

/**
 * NON_EMPTY leaves null and empty values out of the JSON output, so unset optional fields and a
 * null locations array are not written.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class Account implements DataModel {

    /**
     * Android rebuilds accounts from a Parcel through this creator, which hands the Parcel to the
     * protected constructor.
     */
    public static Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @JsonProperty(value = "account_id")
    public String accountId;

    @JsonProperty(value = "email", required = false)
    public String email;

    @JsonProperty(value = "name", required = false)
    public String name;

    @JsonProperty(value = "phone", required = false)
    public String phone;

    @JsonProperty(value = "tax_identifier", required = false)
    public String identifier_number;

    @JsonProperty(value = "phone_hidden", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean phoneHidden;

    /**
     * Jackson only overwrites fields present in the input, so professional stays false and
     * canPublish stays true when the JSON has no such key.
     */
    @JsonProperty(value = "professional", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean professional = false;

    @JsonProperty(value = "can_publish", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean canPublish = true;

    private static final String PROPERTY_IS_PRO_FOR = "is_pro_for";
    @JsonProperty(value = PROPERTY_IS_PRO_FOR, required = false)
    public String isProFor;

    @JsonProperty(value = "twitter_account", required = false)
    public TwitterAccount twitterAccount;

    @JsonProperty(value = "facebook_account", required = false)
    public FacebookAccount facebookAccount;

    @JsonProperty(value = "google_account", required = false)
    public GoogleAccount googleAccount;

    /**
     * Excluded from JSON; the JsonCreator constructor fills it from the "locations" key, and
     * getLocations exposes it again.
     */
    @JsonIgnore
    private RegionPathApiModel mRegion;

    @JsonProperty(value = "image", required = false)
    public MediaData image;

    @JsonProperty(value = "uuid", required = false)
    public String uuid;

    @JsonIgnore
    public RegionPathApiModel getRegion() {
        return mRegion;
    }

    @JsonIgnore
    public void setRegion(RegionPathApiModel regionPathApiModel) {
        mRegion = regionPathApiModel;
    }

    /**
     * Writes the region back as "locations"; it returns null when no region is set, and NON_EMPTY
     * then omits the key.
     */
    @JsonProperty(value = "locations", required = false)
    public RegionNode[] getLocations() {
        if (mRegion != null) {
            return mRegion.getLocations();
        }
        return null;
    }

    public Account() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change on one side must be
     * mirrored on the other, or later fields are read from the wrong position.
     */
    protected Account(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        accountId = reader.readString();
        email = reader.readString();
        name = reader.readString();
        phone = reader.readString();
        identifier_number = reader.readString();
        phoneHidden = reader.readBoolean();
        professional = reader.readBoolean();
        canPublish = reader.readBoolean();
        isProFor = reader.readString();
        twitterAccount = reader.readParcelable(TwitterAccount.class);
        facebookAccount = reader.readParcelable(FacebookAccount.class);
        googleAccount = reader.readParcelable(GoogleAccount.class);
        mRegion = reader.readParcelable(RegionPathApiModel.class);
        image = reader.readParcelable(MediaData.class);
        uuid = reader.readString();
    }

    /**
     * Copies strings and flags directly, and builds new Facebook, Google, image and region objects
     * from the source's instead of sharing its references.
     */
    public Account(Account account) {
        accountId = account.accountId;
        email = account.email;
        name = account.name;
        phone = account.phone;
        identifier_number = account.identifier_number;
        canPublish = account.canPublish;
        uuid = account.uuid;
        isProFor = account.isProFor;
        if (account.facebookAccount != null) {
            facebookAccount = new FacebookAccount(account.facebookAccount);
        }
        if (account.googleAccount != null) {
            googleAccount = new GoogleAccount(account.googleAccount);
        }
        if (account.twitterAccount != null) {
            twitterAccount = new TwitterAccount();
        }
        if (account.image != null) {
            image = new MediaData(account.image);
        }
        if (account.mRegion != null) {
            mRegion = new RegionPathApiModel(account.mRegion);
        }
        // phoneHidden and professional are overwritten only when the source value is non-null, so
        // a null professional keeps the default false; canPublish above is copied even when null.
        if (account.phoneHidden != null) {
            phoneHidden = account.phoneHidden;
        }
        if (account.professional != null) {
            professional = account.professional;
        }
    }

    /**
     * Jackson calls this creator with the "locations" array and sets the other properties
     * afterwards; a null or empty array leaves mRegion null.
     */
    @JsonCreator
    public Account(@JsonProperty(value = "locations", required = false) RegionNode[] locations) {
        if (locations != null && locations.length > 0) {
            this.mRegion = new RegionPathApiModel(locations);
        }
    }

    /**
     * Returns the text after the last slash, e.g. "accounts/42" gives "42", and an id with no
     * slash comes back whole; accountId must be non-null.
     */
    @JsonIgnore
    public String getCleanId() {
        String[] splittedId = accountId.split("/");
        return splittedId[splittedId.length - 1];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeString(accountId)
            .writeString(email)
            .writeString(name)
            .writeString(phone)
            .writeString(identifier_number)
            .writeBoolean(phoneHidden)
            .writeBoolean(professional)
            .writeBoolean(canPublish)
            .writeString(isProFor)
            .writeParcelable(twitterAccount)
            .writeParcelable(facebookAccount)
            .writeParcelable(googleAccount)
            .writeParcelable(mRegion)
            .writeParcelable(image)
            .writeString(uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True when the account has its own image or a linked Facebook or Google account; a Twitter
     * account alone does not count.
     */
    public boolean hasImage() {
        return image != null ||
            facebookAccount != null ||
            googleAccount != null;
    }
}
