/*
 * Extends Player with barometer ranking data: rank and slope as ints, points, badge,
 * verbalization, team logo, sub-position name and its own card image URL as strings. It is
 * Parcelable. writeToParcel writes Player's fields first through super and then this class's
 * fields. The Parcel constructor mirrors that: super(in) reads Player's part, then this class's
 * fields are read in the same sequence. Any field added here must sit in the same position in both
 * methods. setCardMedium and getCardMedium override Player's and keep the URL in mCardMedium.
 */
package com.bradara.euro2016.playerhub.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.model.Player;

public class PlayerRanking extends Player implements Parcelable {

    private int mBarometerSlope;
    private int mBarometerRank;
    private String mBarometerPoints;
    private String mPlayerBadge;
    private String mVerbalization;
    private String mTeamLogo;
    private String mFieldSubPosName;
    private String mCardMedium;

    public PlayerRanking() {
    }

    public int getBarometerSlope() {
        return mBarometerSlope;
    }

    public void setBarometerSlope(int barometerSlope) {
        mBarometerSlope = barometerSlope;
    }

    public String getVerbalization() {
        return mVerbalization;
    }

    public void setVerbalization(String verbalization) {
        mVerbalization = verbalization;
    }

    public int getBarometerRank() {
        return mBarometerRank;
    }

    public void setBarometerRank(int barometerRank) {
        mBarometerRank = barometerRank;
    }

    public void setPlayerBadge(String playerBadge) {
        mPlayerBadge = playerBadge;
    }

    public void setBarometerPoints(String barometerPoints) {
        mBarometerPoints = barometerPoints;
    }

    public void setTeamLogo(String teamLogo) {
        mTeamLogo = teamLogo;
    }

    public void setFieldSubPosName(String fieldSubPosName) {
        mFieldSubPosName = fieldSubPosName;
    }

    protected PlayerRanking(Parcel in) {
        // Player must consume its part of the Parcel first, because writeToParcel calls super
        // before writing this class's fields.
        super(in);

        mPlayerBadge = in.readString();
        mBarometerPoints = in.readString();
        // The two ints sit between strings. Swapping any read here against the write order would
        // shift every later field and misread the types.
        mBarometerRank = in.readInt();
        mBarometerSlope = in.readInt();
        mVerbalization = in.readString();
        mTeamLogo = in.readString();
        mFieldSubPosName = in.readString();
        // mCardMedium is read last because writeToParcel writes it last.
        mCardMedium = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Player's fields must come first so that the Parcel constructor's super(in) finds them at
        // the start.
        super.writeToParcel(dest, flags);

        dest.writeString(mPlayerBadge);
        dest.writeString(mBarometerPoints);
        dest.writeInt(mBarometerRank);
        dest.writeInt(mBarometerSlope);
        dest.writeString(mVerbalization);
        dest.writeString(mTeamLogo);
        dest.writeString(mFieldSubPosName);
        dest.writeString(mCardMedium);
    }

    public static final Creator<PlayerRanking> CREATOR = new Creator<PlayerRanking>() {
        @Override
        public PlayerRanking createFromParcel(Parcel in) {
            // PlayerHub rebuilds its rankings list with this CREATOR, so each element comes back
            // as a PlayerRanking.
            return new PlayerRanking(in);
        }

        @Override
        public PlayerRanking[] newArray(int size) {
            return new PlayerRanking[size];
        }
    };

    @Override
    public void setCardMedium(String cardMediumUrl) {
        // The overridden accessors keep the URL in this class's field, and that field is parcelled
        // here after Player's fields.
        mCardMedium = cardMediumUrl;
    }

    @Override
    public String getCardMedium() {
        return mCardMedium;
    }
}
