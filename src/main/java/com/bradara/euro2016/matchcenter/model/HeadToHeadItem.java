/*
 * Summarises the past meetings of two teams: the two teams, three date and time strings, and
 * counts of previous matches, wins and scored totals for each side, and draws. It is Parcelable,
 * and the Parcel constructor reads its eleven fields in exactly the order writeToParcel writes
 * them, so the two methods must change together. Any mismatch would shift every later value into
 * the wrong field.
 */
package com.bradara.euro2016.matchcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.model.Team;

public class HeadToHeadItem implements Parcelable {

    private Team homeTeam;
    private Team awayTeam;

    /**
     * The date and time strings have no accessors here and are carried only through the Parcel
     * round trip.
     */
    private String date;
    private String time;
    private String dateTime;

    /**
     * All counts start at 0 after the no-arg constructor until the setters fill them.
     */
    private int previousMatches;
    private int homeScored;
    private int homeWins;
    private int draws;
    private int awayWins;
    private int awayScored;

    public HeadToHeadItem() {
    }

    HeadToHeadItem(Parcel source) {
        // Teams are restored with Team's class loader, and a team written as null comes back as
        // null.
        this.homeTeam = source.readParcelable(Team.class.getClassLoader());
        this.awayTeam = source.readParcelable(Team.class.getClassLoader());
        this.date = source.readString();
        this.time = source.readString();
        this.dateTime = source.readString();
        this.previousMatches = source.readInt();
        this.homeScored = source.readInt();
        this.homeWins = source.readInt();
        this.draws = source.readInt();
        this.awayWins = source.readInt();
        this.awayScored = source.readInt();
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public int getPreviousMatches() {
        return previousMatches;
    }

    public void setPreviousMatches(int previousMatches) {
        this.previousMatches = previousMatches;
    }

    public int getHomeScored() {
        return homeScored;
    }

    public void setHomeScored(int homeScored) {
        this.homeScored = homeScored;
    }

    public int getHomeWins() {
        return homeWins;
    }

    public void setHomeWins(int homeWins) {
        this.homeWins = homeWins;
    }

    public int getDraws() {
        return draws;
    }

    public void setDraws(int draws) {
        this.draws = draws;
    }

    public int getAwayWins() {
        return awayWins;
    }

    public void setAwayWins(int awayWins) {
        this.awayWins = awayWins;
    }

    public int getAwayScored() {
        return awayScored;
    }

    public void setAwayScored(int awayScored) {
        this.awayScored = awayScored;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homeTeam, 0);
        dest.writeParcelable(this.awayTeam, 0);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.dateTime);
        // The six counts follow the three strings in the order the constructor reads them:
        // previousMatches, homeScored, homeWins, draws, awayWins, awayScored.
        dest.writeInt(this.previousMatches);
        dest.writeInt(this.homeScored);
        dest.writeInt(this.homeWins);
        dest.writeInt(this.draws);
        dest.writeInt(this.awayWins);
        dest.writeInt(this.awayScored);
    }

    public static final Parcelable.Creator<HeadToHeadItem> CREATOR = new Parcelable.Creator<HeadToHeadItem>() {
        @Override
        public HeadToHeadItem createFromParcel(Parcel in) {
            return new HeadToHeadItem(in);
        }

        @Override
        public HeadToHeadItem[] newArray(int size) {
            return new HeadToHeadItem[size];
        }
    };
}
