/*
 * Holds the public profile of a user, built from two JSON objects: mainObject supplies the core
 * fields, and verifiedProfile supplies optional business images and a business link. The core
 * fields are read with strict getters, so a missing or mistyped key stops construction with
 * JSONException. The verifiedProfile fields may be absent. The profile is a Parcelable whose write
 * and read methods must keep the same field order.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserPublicProfile implements Parcelable {
    private String id;
    private boolean verified;
    private boolean facebookVerified;
    private String name;
    /**
     * Kept as the raw "member_since" string, not parsed into a date.
     */
    private String memberSince;
    private String phone;
    private String city;
    private String web;
    private String realtorNum;
    private int rating;
    private String photo;
    private String logo;
    private int adCount;
    private boolean isBusiness;
    /**
     * Image strings from verifiedProfile, kept in JSON array order.
     */
    private ArrayList<String> businessImages;
    private String biurl;

    public int getAdCount() {
        return adCount;
    }

    public ArrayList<String> getBusinessImages() {
        return businessImages;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMemberSince() {
        return memberSince;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRating() {
        return rating;
    }

    public String getRealtorNum() {
        return realtorNum;
    }

    public String getWeb() {
        return web;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isFacebookVerified() {
        return facebookVerified;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    /**
     * Replaces the list reference instead of copying its contents.
     */
    public void setBusinessImages(ArrayList<String> businessImages) {
        this.businessImages = businessImages;
    }

    public UserPublicProfile(JSONObject verifiedProfile,JSONObject mainObject) throws JSONException {
        this.id = mainObject.getString("id");
        // Both verification flags are JSON integers where only 1 means true; any other number
        // means false.
        this.verified = mainObject.getInt("verified") == 1;
        this.facebookVerified = mainObject.getInt("fb_verified") == 1;
        this.name = mainObject.getString("title");
        this.memberSince = mainObject.getString("member_since");
        this.phone = mainObject.getString("phone");
        this.city = mainObject.getString("city");
        this.web = mainObject.getString("web");
        this.realtorNum = mainObject.getString("realtor_num");
        this.rating = mainObject.getInt("rating");
        this.photo = mainObject.getString("photo");
        this.logo = mainObject.getString("logo");
        this.adCount = mainObject.getInt("adcount");
        // Unlike the verification flags, this one is read with getBoolean, not as an integer.
        this.isBusiness = mainObject.getBoolean("isbusiness");
        // After this constructor businessImages is always a list, and it is empty when
        // verifiedProfile has no "businessimages".
        this.businessImages = new ArrayList<>();
        if (verifiedProfile.has("businessimages")) {
            JSONArray businessImagesArray = verifiedProfile.getJSONArray("businessimages");
            if (businessImagesArray != null) {
                for (int i = 0; i < businessImagesArray.length(); i++) {
                    businessImages.add(businessImagesArray.getString(i));
                }
            }
        }
        // biurl stays null when the key is absent or holds the text "null"; otherwise it takes the
        // string as given.
        if ((verifiedProfile.has("biurl")) && (verifiedProfile.optString("biurl") != null) && (!verifiedProfile.optString("biurl").equals("null")))
            this.biurl = verifiedProfile.optString("biurl");
    }

    public String getBiurl() {
        return biurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the reads in the Parcel constructor field for field,
     * including the three booleans stored as bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.facebookVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.memberSince);
        dest.writeString(this.phone);
        dest.writeString(this.city);
        dest.writeString(this.web);
        dest.writeString(this.realtorNum);
        dest.writeInt(this.rating);
        dest.writeString(this.photo);
        dest.writeString(this.logo);
        dest.writeInt(this.adCount);
        dest.writeByte(this.isBusiness ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.businessImages);
        dest.writeString(this.biurl);
    }

    /**
     * Rebuilds the profile by reading the fields in exactly the order writeToParcel writes them.
     */
    protected UserPublicProfile(Parcel in) {
        this.id = in.readString();
        this.verified = in.readByte() != 0;
        this.facebookVerified = in.readByte() != 0;
        this.name = in.readString();
        this.memberSince = in.readString();
        this.phone = in.readString();
        this.city = in.readString();
        this.web = in.readString();
        this.realtorNum = in.readString();
        this.rating = in.readInt();
        this.photo = in.readString();
        this.logo = in.readString();
        this.adCount = in.readInt();
        this.isBusiness = in.readByte() != 0;
        this.businessImages = in.createStringArrayList();
        this.biurl = in.readString();
    }

    public static final Parcelable.Creator<UserPublicProfile> CREATOR = new Parcelable.Creator<UserPublicProfile>() {
        @Override
        public UserPublicProfile createFromParcel(Parcel source) {
            return new UserPublicProfile(source);
        }

        @Override
        public UserPublicProfile[] newArray(int size) {
            return new UserPublicProfile[size];
        }
    };
}
