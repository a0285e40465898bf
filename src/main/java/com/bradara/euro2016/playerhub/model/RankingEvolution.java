/*
 * Holds one dated snapshot of the ranking: an ordered list of players and a date. The date is
 * parsed from dd/MM/yyyy text into a Date and a short label. Players are appended in order and
 * read back by index, with null past the end. The Parcel holds the players, then the label, then
 * the date as epoch milliseconds, with -1 standing for a null date. The Parcel constructor reads
 * them back in that order.
 */
package com.bradara.euro2016.playerhub.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bradara.euro2016.model.Player;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RankingEvolution implements Parcelable {
    private String mFormattedDate;
    private Date mDate;
    @NonNull
    private final ArrayList<Player> mPlayers;

    public RankingEvolution() {
        mPlayers = new ArrayList<>();
    }

    public void addPlayer(Player player) {
        mPlayers.add(player);
    }

    /**
     * Null or empty text, or text that fails to parse, leaves mDate and mFormattedDate as they
     * were. They stay null on a new instance.
     */
    public void parseDate(String date) {

        if (!TextUtils.isEmpty(date)) {

            // Locale.ENGLISH keeps month names the same on every device locale.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            try {

                mDate = format.parse(date);
                // The same formatter is reused with a new pattern after parsing. The label is the
                // abbreviated month name, a space and the day without a leading zero.
                format.applyPattern("MMM d");
                mFormattedDate = format.format(mDate);
            } catch (ParseException e) {
                //Nothing to do
            }
        }
    }

    public String getFormattedDate() {

        return mFormattedDate;
    }

    @Nullable
    public Player getPlayer(int index) {

        // Only the upper bound is checked, so callers pass a non-negative index. An index equal to
        // or above size returns null; for example, index 3 on three players returns null.
        return index < mPlayers.size() ? mPlayers.get(index) : null;
    }

    public Date getDate() {

        return mDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList(mPlayers);
        dest.writeString(mFormattedDate);
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
    }


    protected RankingEvolution(Parcel in) {

        mPlayers = in.createTypedArrayList(Player.CREATOR);
        mFormattedDate = in.readString();
        long tmpDate = in.readLong();
        // The -1 written for a null date is turned back into null here.
        mDate = tmpDate == -1 ? null : new Date(tmpDate);
    }


    public static final Creator<RankingEvolution> CREATOR = new Creator<RankingEvolution>() {
        @Override
        public RankingEvolution createFromParcel(Parcel in) {
            return new RankingEvolution(in);
        }

        @Override
        public RankingEvolution[] newArray(int size) {
            return new RankingEvolution[size];
        }
    };
}
