package com.bradara.euro2016.statshub.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.model.Player;

/**
 * One player's value in a ranking, the player counterpart of {@link TeamStats}. It is Parcelable
 * so lists of it fit in extras and in EditorialContentGoldenBoot's parcel.
 */
public class PlayerStatValue implements Parcelable {

    private Player mPlayer;

    private int mValue;

    public Player getPlayer() {
        return mPlayer;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read order in the Parcel constructor must match: player first, then value.
        dest.writeParcelable(this.mPlayer, flags);
        dest.writeInt(this.mValue);
    }

    protected PlayerStatValue(Parcel in) {
        this.mPlayer = in.readParcelable(Player.class.getClassLoader());
        this.mValue = in.readInt();
    }

    public static final Creator<PlayerStatValue> CREATOR = new Creator<PlayerStatValue>() {
        @Override
        public PlayerStatValue createFromParcel(Parcel in) {
            return new PlayerStatValue(in);
        }

        @Override
        public PlayerStatValue[] newArray(int size) {
            return new PlayerStatValue[size];
        }
    };
}
