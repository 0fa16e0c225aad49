/*
 * Holds a chat participant's image, name and hasleft flag. It is Parcelable for the usual Android
 * hand-off and also Serializable. Being Serializable lets ChatRoomAd send its map of these objects
 * through Parcel.writeSerializable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChatMetaUser implements Parcelable, Serializable {
    private String image;
    private String name;
    private boolean hasleft;

    /**
     * Empty constructor, which leaves image and name null and hasleft false until the setters run.
     */
    public ChatMetaUser(){

    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isHasleft() {
        return hasleft;
    }

    public void setHasleft(boolean hasleft) {
        this.hasleft = hasleft;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.name);
        // hasleft is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.hasleft ? (byte) 1 : (byte) 0);
    }

    public ChatMetaUser(String image, String name, boolean hasleft) {
        this.image = image;
        this.name = name;
        this.hasleft = hasleft;
    }

    protected ChatMetaUser(Parcel in) {
        this.image = in.readString();
        this.name = in.readString();
        this.hasleft = in.readByte() != 0;
    }

    /**
     * Rebuilds the object for the Parcelable path, while the Serializable path inside ChatRoomAd
     * does not use it.
     */
    public static final Parcelable.Creator<ChatMetaUser> CREATOR = new Parcelable.Creator<ChatMetaUser>() {
        @Override
        public ChatMetaUser createFromParcel(Parcel source) {
            return new ChatMetaUser(source);
        }

        @Override
        public ChatMetaUser[] newArray(int size) {
            return new ChatMetaUser[size];
        }
    };
}
