/*
 * Holds the recent matches of a home team and an away team, each with an id, name, country code
 * and logo, and carries them between Android components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, home side first and then away.
 * Adding or moving a field therefore means changing both methods in step.
 */
package com.bradara.euro2016.matchcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.calendar.model.TeamLogo;

import java.util.ArrayList;
import java.util.List;

public class FormGuide implements Parcelable {

    private int idHomeTeam;
    private String homeTeamName;
    private String homeCountryCode;
    private TeamLogo homeTeamLogo;
    /**
     * Created empty so that readTypedList in the Parcel constructor has a list to fill, and so
     * that a fresh instance reports no matches rather than null.
     */
    private List<Match> homeMatches = new ArrayList<>();

    private int idAwayTeam;
    private String awayTeamName;
    private String awayCountryCode;
    private TeamLogo awayTeamLogo;
    private List<Match> awayMatches = new ArrayList<>();

    public FormGuide() {
    }

    /**
     * Package-private; code outside the package rebuilds instances through CREATOR.
     */
    FormGuide(Parcel in) {
        this.idHomeTeam = in.readInt();
        this.homeTeamName = in.readString();
        this.homeCountryCode = in.readString();
        this.homeTeamLogo = in.readParcelable(TeamLogo.class.getClassLoader());
        in.readTypedList(this.homeMatches, Match.CREATOR);
        this.idAwayTeam = in.readInt();
        this.awayTeamName = in.readString();
        this.awayCountryCode = in.readString();
        this.awayTeamLogo = in.readParcelable(TeamLogo.class.getClassLoader());
        in.readTypedList(this.awayMatches, Match.CREATOR);
    }

    public int getHomeTeamId() {
        return idHomeTeam;
    }

    public void setHomeTeamId(int idHomeTeam) {
        this.idHomeTeam = idHomeTeam;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public List<Match> getHomeMatches() {
        // Never returns null. If setHomeMatches was given null, a new empty list is returned, and
        // items added to that list are not kept in this object.
        return homeMatches == null ? new ArrayList<Match>() : homeMatches;
    }

    public void setHomeMatches(List<Match> homeMatches) {
        this.homeMatches = homeMatches;
    }

    public int getAwayTeamId() {
        return idAwayTeam;
    }

    public void setAwayTeamId(int idAwayTeam) {
        this.idAwayTeam = idAwayTeam;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public List<Match> getAwayMatches() {
        // Same null handling as getHomeMatches, applied to the away side.
        return awayMatches == null ? new ArrayList<Match>() : awayMatches;
    }

    public void setAwayMatches(List<Match> awayMatches) {
        this.awayMatches = awayMatches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idHomeTeam);
        dest.writeString(this.homeTeamName);
        dest.writeString(this.homeCountryCode);
        dest.writeParcelable(this.homeTeamLogo, 0);
        // writeTypedList writes each Match through its own writeToParcel, and readTypedList in the
        // constructor rebuilds them with Match.CREATOR.
        dest.writeTypedList(this.homeMatches);
        dest.writeInt(this.idAwayTeam);
        dest.writeString(this.awayTeamName);
        dest.writeString(this.awayCountryCode);
        dest.writeParcelable(this.awayTeamLogo, 0);
        dest.writeTypedList(this.awayMatches);
    }

    public static final Parcelable.Creator<FormGuide> CREATOR = new Parcelable.Creator<FormGuide>() {
        @Override
        public FormGuide createFromParcel(Parcel in) {
            return new FormGuide(in);
        }

        @Override
        public FormGuide[] newArray(int size) {
            return new FormGuide[size];
        }
    };
}
