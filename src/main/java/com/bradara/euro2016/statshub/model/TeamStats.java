/*
 * Parcelable pair of a team and an integer stat value. Lists of it are what startForTeams sends
 * through intent extras. The no-argument constructor leaves the team null and the value 0 until
 * the setters fill them.
 */
package com.bradara.euro2016.statshub.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.model.Team;

public class TeamStats implements Parcelable {

    private Team mTeam;

    private int mValue;

    public Team getTeam() {
        return mTeam;
    }

    public void setTeam(Team team) {
        mTeam = team;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The team is written as a nested Parcelable and read back with Team's class loader. The
        // field order, team then value, must match the Parcel constructor.
        dest.writeParcelable(this.mTeam, flags);
        dest.writeInt(this.mValue);
    }

    public TeamStats() {
    }

    protected TeamStats(Parcel in) {
        this.mTeam = in.readParcelable(Team.class.getClassLoader());
        this.mValue = in.readInt();
    }

    public static final Creator<TeamStats> CREATOR = new Creator<TeamStats>() {
        @Override
        public TeamStats createFromParcel(Parcel in) {
            return new TeamStats(in);
        }

        @Override
        public TeamStats[] newArray(int size) {
            return new TeamStats[size];
        }
    };
}
