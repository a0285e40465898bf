/*
 * Push payload for a match that writes the match id after the base fields in the parcel. Opening
 * it stacks the match center over home and asks that screen to show lineups when the subtype is
 * lineups. The public constructor fixes the type to match.
 */
package com.bradara.euro2016.push;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.home.HomeActivity;
import com.bradara.euro2016.matchcenter.MatchCenterActivity;

public class PushMatchData extends PushData {

    public static final Parcelable.Creator<PushMatchData> CREATOR = new Parcelable.Creator<PushMatchData>() {
        @Override
        public PushMatchData createFromParcel(Parcel in) {
            return new PushMatchData(in);
        }

        @Override
        public PushMatchData[] newArray(int size) {
            return new PushMatchData[size];
        }
    };
    public static final String TYPE = "match";
    public static final String SUBTYPE_LINEUPS = "lineups";
    /**
     * Stays 0 when never set; the receiver also yields 0 for a missing match_id.
     */
    private int mMatchId;

    public PushMatchData() {
        setType(TYPE);
    }

    protected PushMatchData(Parcel in) {
        super(in);
        mMatchId = in.readInt();
    }

    public void setMatchId(int id) {
        this.mMatchId = id;
    }

    @Override
    public void startWithBackStack(Context context) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addNextIntent(HomeActivity.getStartIntent(context));
        // The flag is true only for an exact, case-sensitive lineups subtype. The receiver fills
        // the subtype with optString, which gives an empty string, not null, for a missing key.
        builder.addNextIntent(MatchCenterActivity.getStartIntent(context, mMatchId, getSubType().equals(SUBTYPE_LINEUPS)));

        builder.startActivities();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mMatchId);
    }

}
