/*
 * Bundles a room id, an ad id, a message text and an integer message type into one object that can
 * travel as a Parcel. The only public constructor sets all four values, and the setters may change
 * them later. writeToParcel and the private Parcel constructor share the order roomId, adId,
 * message, msgType.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatPendingMessage implements Parcelable {
    private String roomId;
    private long adId;
    private String message;
    private int msgType;

    /**
     * There is no empty constructor, so any instance built outside a Parcel starts with all four
     * values supplied.
     */
    public ChatPendingMessage(String roomId, long adId, String message, int msgType){
        this.roomId = roomId;
        this.adId = adId;
        this.message = message;
        this.msgType = msgType;
    }

    public long getAdId() {
        return adId;
    }

    public String getMessage() {
        return message;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeLong(this.adId);
        dest.writeString(this.message);
        dest.writeInt(this.msgType);
    }

    /**
     * Private, so code outside this class can rebuild instances from a Parcel only through
     * CREATOR.
     */
    private ChatPendingMessage(Parcel in) {
        this.roomId = in.readString();
        this.adId = in.readLong();
        this.message = in.readString();
        this.msgType = in.readInt();
    }

    /**
     * Creates instances from a Parcel by calling the private constructor, which reads the four
     * fields in writeToParcel's order.
     */
    public static final Creator<ChatPendingMessage> CREATOR = new Creator<ChatPendingMessage>() {
        @Override
        public ChatPendingMessage createFromParcel(Parcel source) {
            return new ChatPendingMessage(source);
        }

        @Override
        public ChatPendingMessage[] newArray(int size) {
            return new ChatPendingMessage[size];
        }
    };
}
