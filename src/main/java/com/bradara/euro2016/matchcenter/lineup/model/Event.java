package com.bradara.euro2016.matchcenter.lineup.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One match event of a player in a lineup: its code (1 yellow card, 2 red card, with type "P" for
 * a second yellow, 3 goal, 4 substitution), the minute, and the player it names (for a
 * substitution, the player going off). It travels inside Player's parcel.
 */
public class Event implements Parcelable {

    private int mCode;
    private String mType;
    private int mMinute;
    private long mPlayerId;

    public Event() {
    }

    protected Event(Parcel in) {
        // Same order as writeToParcel.
        mCode = in.readInt();
        mType = in.readString();
        mMinute = in.readInt();
        mPlayerId = in.readLong();
    }

    public int getCode() {
        return mCode;
    }

    public String getType() {
        return mType;
    }

    public int getMinute() {
        return mMinute;
    }

    public long getPlayerId() {
        return mPlayerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeString(mType);
        dest.writeInt(mMinute);
        dest.writeLong(mPlayerId);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
