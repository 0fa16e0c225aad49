/*
 * Represents one inbox message parsed from a JSON object: id, admin flag, subject, body, read
 * flag, send time, the ad it refers to, sender details and an optional biurl. Only the body and
 * read flag can change after construction. getSubject and getMessage pass the stored text through
 * GenericUtils.fromHtml and return it as a String, while getWebViewMessage returns the stored
 * markup unchanged. compareTo orders by send time, and writeToParcel and the Parcel constructor
 * move every field in one fixed order.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvarix.encuentra24.utils.GenericUtils;

import org.json.JSONObject;

public class Message implements Parcelable, Comparable<Message>{

    private final String id;
    private final boolean isAdmin;
    private final String subject;
    private String message;
    private boolean isRead;
    private final long sent;

    private String idAd;
    private String linkAd;
    private String titleAd;

    private String nameFrom;
    private String emailFrom;
    private String phoneFrom;
    private String photo;
    private String logo;
    private String adImage;
    private String biurl;


    public Message(JSONObject jsonObject){
        id = jsonObject.optString("id");
        // Admin is true when "isadmin" is present but JSON null, or when optBoolean reads it as
        // true; e.g. {"isadmin":null} gives true, while a missing key or false gives false.
        isAdmin = (jsonObject.has("isadmin") && jsonObject.isNull("isadmin")) || jsonObject.optBoolean("isadmin");
        subject = jsonObject.optString("subject");
        message = jsonObject.optString("message");
        isRead = jsonObject.optBoolean("isread");
        // A missing "sent" reads as 0, which sorts after every positive time in compareTo.
        sent = jsonObject.optLong("sent");
        JSONObject ad = jsonObject.optJSONObject("ad");
        // Without an "ad" object, idAd, linkAd and titleAd stay null rather than "", so callers
        // must handle null.
        if (ad != null){
            idAd = ad.optString("id");
            linkAd = ad.optString("link");
            titleAd = ad.optString("title");
        }
        JSONObject from = jsonObject.optJSONObject("from");
        // Likewise, a missing "from" object leaves all six sender fields null.
        if (from != null){
            nameFrom = from.optString("name");
            emailFrom = from.optString("email");
            phoneFrom = from.optString("phone");
            photo = from.optString("photo");
            logo = from.optString("logo");
            adImage = from.optString("adimage");
        }
        // optString turns a JSON null into the text "null", so that text is rejected too; biurl
        // stays null when absent, JSON null or "null", while an empty string is kept.
        if (jsonObject.has("biurl") && jsonObject.optString("biurl") != null && !jsonObject.optString("biurl").equals("null")){
            biurl = jsonObject.optString("biurl");
        }
    }

    public String getAdImage() {
        return adImage;
    }

    public String getBiurl() {
        return biurl;
    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public String getId() {
        return id;
    }

    public String getIdAd() {
        return idAd;
    }

    public String getMessage() {
        // The HTML conversion runs on every call, not once at parse time.
        return GenericUtils.fromHtml(message).toString();
    }

    public String getNameFrom() {
        return nameFrom;
    }

    public String getPhoneFrom() {
        return phoneFrom;
    }

    public String getPhoto() {
        return photo;
    }

    public long getSent() {
        return sent;
    }

    public String getSubject() {
        return GenericUtils.fromHtml(subject).toString();
    }

    public String getTitleAd() {
        return titleAd;
    }

    public String getWebViewMessage() {
        return message;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * The new text is what both getWebViewMessage and getMessage return from then on.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Message(Parcel) must read these in this exact order; booleans go as one byte, 1 for
        // true.
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeString(this.subject);
        dest.writeString(this.message);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeLong(this.sent);
        dest.writeString(this.idAd);
        dest.writeString(this.linkAd);
        dest.writeString(this.titleAd);
        dest.writeString(this.nameFrom);
        dest.writeString(this.emailFrom);
        dest.writeString(this.phoneFrom);
        dest.writeString(this.photo);
        dest.writeString(this.logo);
        dest.writeString(this.adImage);
        dest.writeString(this.biurl);
    }

    /**
     * Sorts newest first. Equal sent times compare as 0.
     */
    @Override
    public int compareTo(Message o) {
        // E.g. this.sent 200 and o.sent 100 give -1, so the later message comes first in an
        // ascending sort.
        if (sent < o.sent){
            return 1;
        }else if (sent > o.sent){
            return -1;
        }else {
            return 0;
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch would shift every later
     * field.
     */
    protected Message(Parcel in) {
        this.id = in.readString();
        this.isAdmin = in.readByte() != 0;
        this.subject = in.readString();
        this.message = in.readString();
        this.isRead = in.readByte() != 0;
        this.sent = in.readLong();
        this.idAd = in.readString();
        this.linkAd = in.readString();
        this.titleAd = in.readString();
        this.nameFrom = in.readString();
        this.emailFrom = in.readString();
        this.phoneFrom = in.readString();
        this.photo = in.readString();
        this.logo = in.readString();
        this.adImage = in.readString();
        this.biurl =  in.readString();
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
