/*
 * Pairs the statistics of the away side and the home side. It is built either from a JSON object
 * with "away" and "home" entries, each parsed into a TeamStats, or from a Parcel written by
 * writeToParcel.
 */
package com.bradara.euro2016.matchcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchStats implements Parcelable {

    private static final String MATCH = "match";
    private static final String AWAY = "away";
    private static final String HOME = "home";

    public final TeamStats away;
    public final TeamStats home;

    public MatchStats(JSONObject matchStats) {
        final JSONObject awayStats = matchStats.optJSONObject(AWAY);
        // optJSONObject yields null when the key is missing or is not an object, so a missing side
        // leaves its field null instead of throwing.
        away = awayStats != null ? new TeamStats(awayStats) : null;

        final JSONObject homeStats = matchStats.optJSONObject(HOME);
        home = homeStats != null ? new TeamStats(homeStats) : null;
    }

    public MatchStats(Parcel source) {
        this.away = source.readParcelable(TeamStats.class.getClassLoader());
        this.home = source.readParcelable(TeamStats.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Away is written before home, matching the read order in the Parcel constructor; a null
        // side is written as null and read back as null.
        dest.writeParcelable(this.away, 0);
        dest.writeParcelable(this.home, 0);
    }

    public static final Parcelable.Creator<MatchStats> CREATOR = new Parcelable.Creator<MatchStats>() {
        @Override
        public MatchStats createFromParcel(Parcel in) {
            return new MatchStats(in);
        }

        @Override
        public MatchStats[] newArray(int size) {
            return new MatchStats[size];
        }
    };
}
