/*
 * Parcelling writes the match, then the home players, then the away players, and the Parcel
 * constructor reads them back in that same order. The no-argument constructor leaves all three
 * fields null. Parcel writes a null list as an absent list and createTypedArrayList reads it back
 * as null, so null survives the round trip.
 */
package com.bradara.euro2016.matchcenter.lineup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.model.Player;

import java.util.ArrayList;

/**
 * A match's lineup: the match and the players of each side. It travels inside
 * EditorialContentLineup and EditorialContentInjuries parcels.
 */
public class Lineup implements Parcelable {

    private Match mMatch;
    private ArrayList<Player> mHomePlayers;
    private ArrayList<Player> mAwayPlayers;

    public Lineup() {
    }

    protected Lineup(Parcel in) {
        // Same order as writeToParcel.
        mMatch = in.readParcelable(Match.class.getClassLoader());
        mHomePlayers = in.createTypedArrayList(Player.CREATOR);
        mAwayPlayers = in.createTypedArrayList(Player.CREATOR);
    }

    public Match getMatch() {
        return mMatch;
    }

    /**
     * The stored list itself is returned, so a caller's changes alter this lineup.
     */
    public ArrayList<Player> getHomePlayers() {
        return mHomePlayers;
    }

    public ArrayList<Player> getAwayPlayers() {
        return mAwayPlayers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mMatch, flags);
        dest.writeTypedList(mHomePlayers);
        dest.writeTypedList(mAwayPlayers);
    }

    public static final Creator<Lineup> CREATOR = new Creator<Lineup>() {
        @Override
        public Lineup createFromParcel(Parcel in) {
            return new Lineup(in);
        }

        @Override
        public Lineup[] newArray(int size) {
            return new Lineup[size];
        }
    };
}
