/*
 * Carries a match day's identifiers and phase name between Android components as a Parcel. The
 * class has no setters or getters, so its fields hold either their defaults, 0 and null, or values
 * read from a Parcel.
 */
package com.bradara.euro2016.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchDay implements Parcelable {
    private int mIdCup;
    private int mIdCupSeason;
    private int mIdMatchDay;
    private int mPhaseId;
    private String mPhaseName;

    public MatchDay() {
    }

    /**
     * Reads the four ints, then the phase name, in exactly the order writeToParcel writes them.
     */
    protected MatchDay(Parcel in) {
        mIdCup = in.readInt();
        mIdCupSeason = in.readInt();
        mIdMatchDay = in.readInt();
        mPhaseId = in.readInt();
        mPhaseName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIdCup);
        dest.writeInt(mIdCupSeason);
        dest.writeInt(mIdMatchDay);
        dest.writeInt(mPhaseId);
        dest.writeString(mPhaseName);
    }

    public static final Parcelable.Creator<MatchDay> CREATOR = new Parcelable.Creator<MatchDay>() {
        @Override
        public MatchDay createFromParcel(Parcel in) {
            return new MatchDay(in);
        }

        @Override
        public MatchDay[] newArray(int size) {
            return new MatchDay[size];
        }
    };
}
