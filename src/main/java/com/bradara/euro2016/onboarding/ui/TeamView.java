/*
 * An ItemView for a Team. setModel stores the team, shows its web name and loads its medium
 * thumbnail through Picasso, scaled to fit and center-inside, so the whole logo stays visible,
 * with no placeholder.
 */
package com.bradara.euro2016.onboarding.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.model.Team;

/**
 * Team Logo + Name + Delete button
 */
public class TeamView extends ItemView<Team> {

    public TeamView(Context context) {
        super(context);
    }

    public TeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TeamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The team must be non-null; unlike PlayerView, no placeholder is shown while the thumbnail
     * loads.
     */
    @Override
    public void setModel(final Team team) {
        super.setModel(team);

        mName.setText(team.getWebName());
        Picasso.with(getContext())
                .load(team.getMediumThumbnailUrl())
                .fit()
                .centerInside()
                .into(mLogo);
    }

}
