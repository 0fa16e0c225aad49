/*
 * Models a chat room tied to an ad, filled either by the database mapper or by the constructors.
 * It holds the room id, creation time and creator id, the last ChatMessage, a ChatAdMetaData and a
 * string-keyed map of ChatMetaUser entries. Two rooms are equal by roomId alone, while compareTo
 * orders rooms by their last message's timestamp. For Parcel transfer, the nested message and
 * metadata go through their own CREATORs, and the map is serialized.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;

import java.util.HashMap;

/**
 * This class is mapped with a firebase database structure.
 * */
public class ChatRoomAd implements Parcelable, Comparable<ChatRoomAd> {
    private String roomId;
    private long createdAt;
    private long createdUserId;
    private ChatMessage lastmessage;

    /**
     * The database key contains a hyphen, which no Java name can hold, so PropertyName maps the
     * field to "meta-data". The getter and setter carry the same annotation, so reads and writes
     * use one key.
     */
    @PropertyName("meta-data")
    private ChatAdMetaData metaData;

    /**
     * Applies the same key mapping to "meta-user", which becomes a HashMap with String keys and
     * ChatMetaUser values.
     */
    @PropertyName("meta-user")
    private HashMap<String, ChatMetaUser> metaUser;

    /**
     * Firebase's database mapper builds objects through a no-argument constructor and then applies
     * the setters.
     */
    public ChatRoomAd(){

    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getCreatedUserId() {
        return createdUserId;
    }

    public ChatMessage getLastmessage() {
        return lastmessage;
    }

    @PropertyName("meta-data")
    public ChatAdMetaData getMetaData() {
        return metaData;
    }

    @PropertyName("meta-user")
    public HashMap<String, ChatMetaUser> getMetaUser() {
        return metaUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedUserId(long createdUserId) {
        this.createdUserId = createdUserId;
    }

    public void setLastmessage(ChatMessage lastmessage) {
        this.lastmessage = lastmessage;
    }

    @PropertyName("meta-data")
    public void setMetaData(ChatAdMetaData metaData) {
        this.metaData = metaData;
    }

    @PropertyName("meta-user")
    public void setMetaUser(HashMap<String, ChatMetaUser> metaUser) {
        this.metaUser = metaUser;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object other){
        if (other == null) return false;
        if (!(other instanceof ChatRoomAd)) return false;
        ChatRoomAd otherChatAd = (ChatRoomAd) other;
        return roomId.equals(otherChatAd.roomId);
    }

    @Override
    public int hashCode(){
        int hash = 37;
        hash += roomId.hashCode();
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.createdUserId);
        // writeParcelable records the class name before the content, and the Parcel constructor
        // resolves it with the matching class loader.
        dest.writeParcelable(this.lastmessage, flags);
        dest.writeParcelable(this.metaData, flags);
        // The map goes through Java serialization, which works because HashMap and ChatMetaUser
        // both implement Serializable.
        dest.writeSerializable(this.metaUser);
    }

    public ChatRoomAd(long createdAt, long createdUserId, ChatMessage lastmessage, ChatAdMetaData metaData, HashMap<String, ChatMetaUser> metaUser) {
        this.createdAt = createdAt;
        this.createdUserId = createdUserId;
        this.lastmessage = lastmessage;
        this.metaData = metaData;
        this.metaUser = metaUser;
    }

    @Override
    public int compareTo(ChatRoomAd chatRoomAd) {
        if (this.lastmessage.getTimestamp() < chatRoomAd.lastmessage.getTimestamp()){
            return -1;
        }else if (this.lastmessage.getTimestamp() > chatRoomAd.lastmessage.getTimestamp()){
            return 1;
        }else{
            return 0;
        }
    }

    protected ChatRoomAd(Parcel in) {
        this.roomId = in.readString();
        this.createdAt = in.readLong();
        this.createdUserId = in.readLong();
        // Reads each nested object with its own class's loader, in the same order as
        // writeToParcel.
        this.lastmessage = in.readParcelable(ChatMessage.class.getClassLoader());
        this.metaData = in.readParcelable(ChatAdMetaData.class.getClassLoader());
        // readSerializable returns Object, so the cast to the map type is unchecked.
        this.metaUser = (HashMap<String, ChatMetaUser>) in.readSerializable();
    }

    /**
     * Android rebuilds rooms through this CREATOR, which calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ChatRoomAd> CREATOR = new Parcelable.Creator<ChatRoomAd>() {
        @Override
        public ChatRoomAd createFromParcel(Parcel source) {
            return new ChatRoomAd(source);
        }

        @Override
        public ChatRoomAd[] newArray(int size) {
            return new ChatRoomAd[size];
        }
    };
}
