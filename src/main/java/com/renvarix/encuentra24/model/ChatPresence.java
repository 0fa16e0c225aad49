/*
 * Holds a user's online state as an int and a last-online timestamp as a long. Both are set
 * through the constructors or setters and carried over a Parcel in the order isOnline, then
 * lastOnlinets.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatPresence implements Parcelable {
    private int isOnline;
    private long lastOnlinets;

    public ChatPresence(){

    }

    public int getIsOnline() {
        return isOnline;
    }

    public long getLastOnlinets() {
        return lastOnlinets;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLastOnlinets(long lastOnlinets) {
        this.lastOnlinets = lastOnlinets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the long, and the protected Parcel constructor must read them
        // in that same order.
        dest.writeInt(this.isOnline);
        dest.writeLong(this.lastOnlinets);
    }

    public ChatPresence(int isOnline, long lastOnlinets) {
        this.isOnline = isOnline;
        this.lastOnlinets = lastOnlinets;
    }

    protected ChatPresence(Parcel in) {
        this.isOnline = in.readInt();
        this.lastOnlinets = in.readLong();
    }

    /**
     * Rebuilds a presence from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ChatPresence> CREATOR = new Parcelable.Creator<ChatPresence>() {
        @Override
        public ChatPresence createFromParcel(Parcel source) {
            return new ChatPresence(source);
        }

        @Override
        public ChatPresence[] newArray(int size) {
            return new ChatPresence[size];
        }
    };
}
