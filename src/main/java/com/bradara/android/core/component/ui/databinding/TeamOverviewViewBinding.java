/*
 * Binds the two-team header by inflating its layout into the parent and finding each team's name
 * and logo there by id. The private constructor only stores those views. The home and away views
 * share types, so their order is the only thing that tells them apart.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;

/**
 * The view binding of team_overview_view (a merge layout: TeamOverviewView is its parent and
 * root): the two teams' names and logos that TeamOverviewAdapterDelegate binds.
 */
public final class TeamOverviewViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView homeTeamName;
    @NonNull
    public final TextView awayTeamName;
    @NonNull
    public final ImageView homeTeamLogo;
    @NonNull
    public final ImageView awayTeamLogo;

    /**
     * Names come first, then logos, matching the order in which inflate passes them. Swapping two
     * arguments of the same type would still compile but bind the wrong views.
     */
    private TeamOverviewViewBinding(@NonNull ViewGroup rootView, @NonNull TextView homeTeamName,
            @NonNull TextView awayTeamName, @NonNull ImageView homeTeamLogo,
            @NonNull ImageView awayTeamLogo) {
        this.rootView = rootView;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeTeamLogo = homeTeamLogo;
        this.awayTeamLogo = awayTeamLogo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamOverviewViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Attaching here is what lets the lookups find the teams' views.
        inflater.inflate(R.layout.team_overview_view, parent);
        return new TeamOverviewViewBinding(parent,
                parent.findViewById(R.id.home_team_name),
                parent.findViewById(R.id.away_team_name),
                parent.findViewById(R.id.home_team_logo),
                parent.findViewById(R.id.away_team_logo));
    }
}
