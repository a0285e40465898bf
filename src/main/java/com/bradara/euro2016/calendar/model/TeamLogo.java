/*
 * Stores three logo strings for one team, labelled by the sizes 70, 240 and 700, and carries them
 * through an Android Parcel. Each string has its own setter. The 700 value is read back through
 * getUrl instead of a getter named after its size.
 */
package com.bradara.euro2016.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamLogo implements Parcelable {
    private String mLogo70;
    private String mLogo240;
    private String mLogo700;

    public TeamLogo() {
    }

    /**
     * Reads the logos in size order 70, 240, 700, the same order writeToParcel writes them.
     * Swapping the order on either side would return the wrong size for each logo.
     */
    protected TeamLogo(Parcel in) {
        mLogo70 = in.readString();
        mLogo240 = in.readString();
        mLogo700 = in.readString();
    }

    public String getLogo70() {
        return mLogo70;
    }

    public void setLogo70(String logo70) {
        this.mLogo70 = logo70;
    }

    public String getLogo240() {
        return mLogo240;
    }

    public void setLogo240(String logo240) {
        this.mLogo240 = logo240;
    }

    /**
     * The match views load this one: the 700 logo, which nothing else reads.
     */
    public String getUrl() {
        return mLogo700;
    }

    public void setLogo700(String logo700) {
        mLogo700 = logo700;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLogo70);
        dest.writeString(mLogo240);
        dest.writeString(mLogo700);
    }

    public static final Parcelable.Creator<TeamLogo> CREATOR = new Parcelable.Creator<TeamLogo>() {
        @Override
        public TeamLogo createFromParcel(Parcel in) {
            return new TeamLogo(in);
        }

        @Override
        public TeamLogo[] newArray(int size) {
            return new TeamLogo[size];
        }
    };
}
