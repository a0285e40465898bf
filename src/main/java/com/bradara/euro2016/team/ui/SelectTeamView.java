/*
 * A clickable team tile, built on TeamView, that reports its team to a listener when tapped.
 * setModel lets the base class bind the team, then loads the team's small thumbnail into the logo
 * image. init adds a background and registers the view as its own click listener.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Team;

public class SelectTeamView extends TeamView implements View.OnClickListener {

    //region INSTANCE VARIABLES
    private TeamClickListener mListener;
    //endregion

    public SelectTeamView(Context context) {
        super(context);
    }

    public SelectTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //region SETTERS
    public void setListener(TeamClickListener listener) {
        // A null listener is allowed; clicks then do nothing.
        mListener = listener;
    }
    //endregion

    //region IMPLEMENTATION
    @Override
    public void setModel(@NonNull Team team) {
        super.setModel(team);
        // fit() waits until the logo view has been measured, and centerInside then scales the
        // image to fit inside it without cropping.
        Picasso.with(getContext())
                .load(team.getSmallThumbnailUrl())
                .fit().centerInside()
                .into(mLogo);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBackgroundResource(R.drawable.on_boarding_background_team_selected_d);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Reports the team held by the base view; nothing is sent when no listener is set.
            mListener.onTeamClicked(mTeam);
        }
    }
    //endregion
}
