/*
 * Push payload for a player: the player is written to the parcel after the base fields. Opening it
 * stacks the player screen over the home screen, so back returns home. The public constructor
 * fixes the type to player, which the receiver's switch routes on.
 */
package com.bradara.euro2016.push;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.home.HomeActivity;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.player.PlayerActivity;

public class PushPlayerData extends PushData {

    public static final String TYPE = "player";
    public static final Parcelable.Creator<PushPlayerData> CREATOR = new Parcelable.Creator<PushPlayerData>() {
        @Override
        public PushPlayerData createFromParcel(Parcel in) {
            return new PushPlayerData(in);
        }

        @Override
        public PushPlayerData[] newArray(int size) {
            return new PushPlayerData[size];
        }
    };
    private Player mPlayer;

    public PushPlayerData() {
        this.setType(TYPE);
    }

    protected PushPlayerData(Parcel in) {
        super(in);
        // Read after the base fields to match the order used by writeToParcel.
        this.mPlayer = in.readParcelable(Player.class.getClassLoader());
    }

    public void setPlayer(Player player) {
        this.mPlayer = player;
    }

    @Override
    public void startWithBackStack(Context context) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addNextIntent(HomeActivity.getStartIntent(context));
        // The player may be null if mapping the push details failed in the receiver.
        builder.addNextIntent(PlayerActivity.getStartIntent(context, mPlayer));

        builder.startActivities();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mPlayer, flags);
    }

}
