/*
 * Editorial content that pairs a match with its statistics, typed 46 by the empty constructor, and
 * extends EditorialContent rather than BaseEditorialContent. Parceling appends the stats and then
 * the match after the base fields and passes the caller's flags through.
 * EditorialContentStatsSummaryView reads both values to fill its card.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.model.MatchStats;

public class EditorialContentStatsSummary extends EditorialContent {
    public static final Parcelable.Creator<EditorialContentStatsSummary> CREATOR = new Parcelable.Creator<EditorialContentStatsSummary>() {
        @Override
        public EditorialContentStatsSummary createFromParcel(Parcel in) {
            return new EditorialContentStatsSummary(in);
        }

        @Override
        public EditorialContentStatsSummary[] newArray(int size) {
            return new EditorialContentStatsSummary[size];
        }
    };

    private MatchStats mMatchStats;
    private Match mMatch;

    public EditorialContentStatsSummary() {
        // Only the empty constructor sets type 46; a parceled copy gets whatever super(in)
        // restores.
        setContentType(46);
    }

    /**
     * Reads the base class fields, then the stats and the match, in writeToParcel's order.
     */
    protected EditorialContentStatsSummary(Parcel in) {
        super(in);
        // Each value is read with its own class's loader so that the nested Parcelable can be
        // rebuilt.
        mMatchStats = in.readParcelable(MatchStats.class.getClassLoader());
        mMatch = in.readParcelable(Match.class.getClassLoader());
    }

    public MatchStats getMatchStats() {
        return mMatchStats;
    }

    public void setMatchStats(MatchStats matchStats) {
        this.mMatchStats = matchStats;
    }

    public void setMatch(Match match) {
        mMatch = match;
    }

    public Match getMatch() {
        return mMatch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in the same order as the reads. Swapping these two lines would make the
        // constructor try to read a Match as a MatchStats.
        dest.writeParcelable(mMatchStats, flags);
        dest.writeParcelable(mMatch, flags);
    }
}
