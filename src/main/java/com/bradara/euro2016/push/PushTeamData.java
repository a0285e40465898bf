/*
 * Push payload for a team: the team is written to the parcel after the base fields. Opening it
 * stacks the team screen over the home screen, so back returns home. The public constructor fixes
 * the type to team, which the receiver's switch routes on.
 */
package com.bradara.euro2016.push;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.home.HomeActivity;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.team.TeamActivity;

public class PushTeamData extends PushData {

    public static final String TYPE = "team";
    public static final Parcelable.Creator<PushTeamData> CREATOR = new Parcelable.Creator<PushTeamData>() {
        @Override
        public PushTeamData createFromParcel(Parcel in) {
            return new PushTeamData(in);
        }

        @Override
        public PushTeamData[] newArray(int size) {
            return new PushTeamData[size];
        }
    };
    private Team mTeam;

    public PushTeamData() {
        setType(TYPE);
    }

    protected PushTeamData(Parcel in) {
        super(in);
        // Read after super to match the order writeToParcel uses.
        mTeam = in.readParcelable(Team.class.getClassLoader());
    }

    public void setTeam(Team team) {
        this.mTeam = team;
    }

    @Override
    public void startWithBackStack(Context context) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addNextIntent(HomeActivity.getStartIntent(context));
        // The team may be null when the receiver could not map the push details.
        builder.addNextIntent(TeamActivity.getStartIntent(context, mTeam));

        builder.startActivities();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mTeam, flags);
    }

}
