/*
 * Gathers the player hub data: a list of player rankings, a list of ranking-evolution snapshots
 * and an optional news item, and carries them across a Parcel. Both lists start empty and grow
 * through the add methods. The getters return the live lists, not copies. sortRankingEvolution
 * orders the evolution list in place with a RankingEvolutionComparator built from this hub. Fields
 * are written to the Parcel as rankings, then evolution, then the news item, and the Parcel
 * constructor reads them back in that order.
 */
package com.bradara.euro2016.playerhub.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerHub implements Parcelable {

    @NonNull
    private List<PlayerRanking> mPlayerRankings;
    @NonNull
    private List<RankingEvolution> mRankingEvolution;
    /**
     * This may stay null. writeValue and readValue carry a null through the Parcel.
     */
    private EditorialContentNews mRankingThisWeek;

    public PlayerHub() {

        mPlayerRankings = new ArrayList<>();
        mRankingEvolution = new ArrayList<>();
    }

    public void addPlayerRanking(PlayerRanking player) {

        mPlayerRankings.add(player);
    }

    public void addRankingEvolution(RankingEvolution rankingEvolution) {

        mRankingEvolution.add(rankingEvolution);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Any field added to the parcel
     * must be added to both methods in the same position.
     */
    protected PlayerHub(Parcel in) {

        mPlayerRankings = in.createTypedArrayList(PlayerRanking.CREATOR);
        mRankingEvolution = in.createTypedArrayList(RankingEvolution.CREATOR);
        // Uses the news class's own class loader so that readValue can rebuild the Parcelable.
        mRankingThisWeek = (EditorialContentNews) in.readValue(EditorialContentNews.class.getClassLoader());
    }

    public EditorialContentNews getRankingThisWeek() {

        return mRankingThisWeek;
    }

    public void setRankingThisWeek(EditorialContentNews rankingThisWeek) {

        mRankingThisWeek = rankingThisWeek;
    }

    @NonNull
    public List<PlayerRanking> getPlayerRankings() {

        return mPlayerRankings;
    }

    @NonNull
    public List<RankingEvolution> getRankingEvolution() {

        return mRankingEvolution;
    }

    /**
     * The sort is in place, so a list already returned by getRankingEvolution sees the new order.
     */
    public void sortRankingEvolution() {

        Collections.sort(mRankingEvolution, new RankingEvolutionComparator(this));
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList(mPlayerRankings);
        dest.writeTypedList(mRankingEvolution);
        dest.writeValue(mRankingThisWeek);
    }

    public static final Creator<PlayerHub> CREATOR = new Creator<PlayerHub>() {
        @Override
        public PlayerHub createFromParcel(Parcel in) {
            return new PlayerHub(in);
        }

        @Override
        public PlayerHub[] newArray(int size) {
            return new PlayerHub[size];
        }
    };
}
