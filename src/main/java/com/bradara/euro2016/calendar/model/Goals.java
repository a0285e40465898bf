/*
 * Holds one scorer's goals for one side: a player name, the minute of each goal, and an own-goal
 * flag, and carries them through an Android Parcel. Match keeps one instance per player name and
 * appends later minutes to it, so two goals by one player make one object with two minutes.
 */
package com.bradara.euro2016.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Goals implements Parcelable {
    private final String mPlayerName;
    private final List<Integer> mMinutes;
    /**
     * Both constructors overwrite this false initializer.
     */
    private boolean mIsOwnGoal = false;

    public Goals(String playerName, boolean isOwnGoal) {
        mPlayerName = playerName;
        mMinutes = new ArrayList<>();
        mIsOwnGoal = isOwnGoal;
    }

    protected Goals(Parcel in) {
        mPlayerName = in.readString();
        mMinutes = new ArrayList<>();
        // The fields are read in the order writeToParcel writes them: name, then minutes list,
        // then flag byte. If one side changes order without the other, every field after the
        // change is read wrongly.
        in.readList(mMinutes, Integer.class.getClassLoader());
        // Any byte other than 1 reads back as false.
        mIsOwnGoal = in.readByte() == 1;
    }

    public void addMinute(int minute) {
        mMinutes.add(minute);
    }

    public String getPlayerName() {
        return mPlayerName;
    }

    public List<Integer> getMinutes() {
        // Returns the stored list itself, so a caller's changes alter this scorer's record.
        return mMinutes;
    }

    public boolean isOwnGoal() {
        return mIsOwnGoal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPlayerName);
        dest.writeList(mMinutes);
        dest.writeByte((byte) (mIsOwnGoal ? 1 : 0));
    }

    public static final Parcelable.Creator<Goals> CREATOR = new Parcelable.Creator<Goals>() {
        @Override
        public Goals createFromParcel(Parcel in) {
            return new Goals(in);
        }

        @Override
        public Goals[] newArray(int size) {
            return new Goals[size];
        }
    };
}
