/*
 * Describes one email address on an account together with its blocked, confirmed, default and
 * login flags, which are parsed from 0/1 JSON integers. compareTo orders addresses so that
 * confirmed ones come first and default ones come next. Instances can be passed between components
 * as a Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class UserEmail implements Comparable<UserEmail>, Parcelable {
    private final String email;

    private boolean blocked;
    private boolean confirmed;

    private boolean defaultEmail;

    private boolean isLogin;

    public String getEmail() {
        return email;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isDefaultEmail() {
        return defaultEmail;
    }

    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.confirmed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultEmail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLogin ? (byte) 1 : (byte) 0);
    }

    /**
     * Each flag is true only when its key holds the integer 1; 0, any other number or a missing
     * key gives false.
     */
    public UserEmail(JSONObject jsonObject) {
        this.email = jsonObject.optString("email");
        this.blocked = jsonObject.optInt("isBlocked") == 1;
        this.confirmed = jsonObject.optInt("confirmed") == 1;
        this.defaultEmail = jsonObject.optInt("default") == 1;
        this.isLogin = jsonObject.optInt("is_login") == 1;
    }

    /**
     * Sorts confirmed addresses before unconfirmed ones, and then default addresses before others.
     * For example, a confirmed non-default address precedes an unconfirmed default one. blocked
     * and isLogin play no part, so such pairs compare as 0.
     */
    @Override
    public int compareTo(UserEmail another) {
        if( confirmed && !another.confirmed ) return -1;
        if( !confirmed && another.confirmed ) return 1;

        if( defaultEmail && !another.defaultEmail ) return -1;
        if( !defaultEmail && another.defaultEmail ) return 1;

        return 0;
    }

    /**
     * All flags keep their default of false.
     */
    public UserEmail(String email) {
        this.email = email;
    }

    /**
     * The email and the four flags are read in writeToParcel's order; the flags travel as one byte
     * each.
     */
    private UserEmail(Parcel in) {
        this.email = in.readString();
        this.blocked = in.readByte() != 0;
        this.confirmed = in.readByte() != 0;
        this.defaultEmail = in.readByte() != 0;
        this.isLogin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserEmail> CREATOR = new Parcelable.Creator<UserEmail>() {
        @Override
        public UserEmail createFromParcel(Parcel source) {
            return new UserEmail(source);
        }

        @Override
        public UserEmail[] newArray(int size) {
            return new UserEmail[size];
        }
    };
}
