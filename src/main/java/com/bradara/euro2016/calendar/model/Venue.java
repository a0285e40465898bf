/*
 * Carries a venue's identifiers, country code and name between Android components as a Parcel. The
 * class has no setters or getters, so its fields keep 0 or null unless they are read from a
 * Parcel.
 */
package com.bradara.euro2016.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Venue implements Parcelable {
    private int mIdVenue;
    private int mIdCup;
    private int mIdCupSeason;
    /**
     * Kept as an int rather than a boolean, so it carries whatever number the Parcel held.
     */
    private int mTypeIsNational;
    private String mCountryCode;
    private String mName;

    public Venue() {
    }

    /**
     * Must match writeToParcel: four ints, then the country code, then the name.
     */
    protected Venue(Parcel in) {
        mIdVenue = in.readInt();
        mIdCup = in.readInt();
        mIdCupSeason = in.readInt();
        mTypeIsNational = in.readInt();
        mCountryCode = in.readString();
        mName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIdVenue);
        dest.writeInt(mIdCup);
        dest.writeInt(mIdCupSeason);
        dest.writeInt(mTypeIsNational);
        dest.writeString(mCountryCode);
        dest.writeString(mName);
    }

    public static final Parcelable.Creator<Venue> CREATOR = new Parcelable.Creator<Venue>() {
        @Override
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        @Override
        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };
}
