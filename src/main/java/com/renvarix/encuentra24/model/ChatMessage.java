/*
 * Represents one chat message: its text, an integer type, a list of Long ids in readBy, a
 * timestamp and a user id. It is filled by setters, the full constructor or a Parcel.
 * writeToParcel and the protected Parcel constructor must keep the same field order, and
 * ChatRoomAd nests one of these as its last message.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChatMessage implements Parcelable {
    private String message;
    private int msgType;

    private ArrayList<Long> readBy;
    private long timestamp;
    private long userId;

    public ChatMessage(){
        //Default Constructor
    }

    public String getMessage() {
        return message;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this message.
     */
    public ArrayList<Long> getReadBy() {
        return readBy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUserId() {
        return userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReadBy(ArrayList<Long> readBy) {
        this.readBy = readBy;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.msgType);
        // writeList tags each element with its type, which is why the reading side passes Long's
        // class loader.
        dest.writeList(this.readBy);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.userId);
    }

    public ChatMessage(String message, int msgType, ArrayList<Long> readBy, long timestamp, long userId) {
        this.message = message;
        this.msgType = msgType;
        this.readBy = readBy;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    protected ChatMessage(Parcel in) {
        this.message = in.readString();
        this.msgType = in.readInt();
        // Creates a fresh list before readList fills it, so readBy is non-null on every
        // unparcelled message.
        this.readBy = new ArrayList<Long>();
        in.readList(this.readBy, Long.class.getClassLoader());
        this.timestamp = in.readLong();
        this.userId = in.readLong();
    }

    /**
     * ChatRoomAd resolves this CREATOR through readParcelable when it rebuilds its lastmessage
     * field.
     */
    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
