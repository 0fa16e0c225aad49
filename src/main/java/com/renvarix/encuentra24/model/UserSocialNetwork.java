/*
 * Describes the user's link to one of three social networks, parsed from a network code and that
 * network's JSON status object. The constructor maps the code to a private int constant that
 * drives the icon and localized name lookups, and records whether the network is connected. For a
 * connected network it also reads the account name, image, link and the optional autopublish and
 * autologin settings. Each can* flag records whether a setting was offered at all, separately from
 * that setting's value. The object can be parcelled or serialized.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import resources.ResourceStrings;

public class UserSocialNetwork implements Parcelable, Serializable {
    /**
     * Private network codes held in socialNetwork; the parcel stores them as plain ints, and the
     * parcel reader restores them unchanged.
     */
    private final static int TWITTER = 0;
    private final static int FACEBOOK = 1;
    private final static int GOOGLE = 2;

    private boolean connected;
    private String userName;
    private String imgUrl;
    private String link;
    private boolean canAutopublish;
    private boolean autopublish;
    private boolean canAutologin;
    private boolean autologin;
    /**
     * socialNetwork is the int code used for the lookups, while socialNetworkCode keeps the
     * string, such as "facebook", that the constructor received.
     */
    private int socialNetwork;
    private String socialNetworkCode;

    private int getSocialNetwork() {
        return socialNetwork;
    }

    public boolean canAutologin() {
        return this.canAutologin;
    }

    public boolean canAutopublish() {
        return this.canAutopublish;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSocialNetworkCode() {
        return socialNetworkCode;
    }

    /**
     * Returns the drawable resource for the network, or 0 for a code outside the three constants.
     */
    public int getSocialNetworkIcon() {
        int result;
        switch (getSocialNetwork()) {
            case FACEBOOK:
                result = R.drawable.ic_fb;
                break;
            case TWITTER:
                result = R.drawable.ic_twitter;
                break;
            case GOOGLE:
                result = R.drawable.ic_google;
                break;
            default:
                result = 0;
        }
        return result;
    }

    /**
     * Returns the localized network name, or "" for a code outside the three constants.
     */
    public String getSocialNetworkName() {
        String result = "";
        switch (getSocialNetwork()) {
            case FACEBOOK:
                result = ResourceStrings.getString(R.string.TR_FACEBOOK);
                break;
            case TWITTER:
                result = ResourceStrings.getString(R.string.TR_TWITTER);
                break;
            case GOOGLE:
                result = ResourceStrings.getString(R.string.TR_GOOGLE);
                break;
        }
        return result;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAutologin() {
        return autologin;
    }

    public boolean isAutopublish() {
        return autopublish;
    }

    public boolean isConnected() {
        return connected;
    }

    public UserSocialNetwork(String socialNetwork, JSONObject socialNetworkObject) throws JSONException {
        // Codes are matched case-sensitively, so "Facebook" is rejected with JSONException, and a
        // null code throws NullPointerException from the switch.
        switch (socialNetwork) {
            case "twitter":
                this.socialNetwork = TWITTER;
                break;
            case "facebook":
                this.socialNetwork = FACEBOOK;
                break;
            case "google":
                this.socialNetwork = GOOGLE;
                break;
            default:
                throw new JSONException("Social Network not supported:" + socialNetwork);
        }
        this.socialNetworkCode = socialNetwork;
        // A missing status reads as "" and, like any value other than the two below, throws
        // JSONException.
        String statusTxt = socialNetworkObject.optString("status");
        if ("connected".equals(statusTxt)) {
            this.connected = true;
        } else if ("notconnected".equals(statusTxt)) {
            this.connected = false;
        } else
            throw new JSONException("Social Network status not supported:" + statusTxt);
        // Account details are read only for a connected network whose "data" is an object. Otherwise
        // the strings stay null and all four capability flags stay false.
        if ((this.connected) && (socialNetworkObject.optJSONObject("data") != null)) {
            JSONObject dataObject = socialNetworkObject.optJSONObject("data");
            this.userName = dataObject.optString("username");
            this.imgUrl = dataObject.optString("profileimg");
            // canAutopublish becomes true whenever the key is present, even if its value is false;
            // autopublish then holds that value. The autologin pair below follows the same rule.
            if (dataObject.has("autopublish")) {
                this.canAutopublish = true;
                this.autopublish = dataObject.optBoolean("autopublish");
            } else
                this.canAutopublish = false;
            if (dataObject.has("autologin")) {
                this.canAutologin = true;
                this.autologin = dataObject.optBoolean("autologin");
            } else
                this.canAutologin = false;
            this.link = dataObject.optString("link");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the reads in the Parcel constructor exactly; the four flags
     * travel as single bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.connected ? (byte) 1 : (byte) 0);
        dest.writeString(this.userName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.link);
        dest.writeByte(this.canAutopublish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autopublish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canAutologin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autologin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.socialNetwork);
        dest.writeString(this.socialNetworkCode);
    }

    /**
     * Reads the fields back in the order writeToParcel writes them.
     */
    private UserSocialNetwork(Parcel in) {
        this.connected = in.readByte() != 0;
        this.userName = in.readString();
        this.imgUrl = in.readString();
        this.link = in.readString();
        this.canAutopublish = in.readByte() != 0;
        this.autopublish = in.readByte() != 0;
        this.canAutologin = in.readByte() != 0;
        this.autologin = in.readByte() != 0;
        this.socialNetwork = in.readInt();
        this.socialNetworkCode = in.readString();
    }

    public static final Parcelable.Creator<UserSocialNetwork> CREATOR = new Parcelable.Creator<UserSocialNetwork>() {
        @Override
        public UserSocialNetwork createFromParcel(Parcel source) {
            return new UserSocialNetwork(source);
        }

        @Override
        public UserSocialNetwork[] newArray(int size) {
            return new UserSocialNetwork[size];
        }
    };
}
