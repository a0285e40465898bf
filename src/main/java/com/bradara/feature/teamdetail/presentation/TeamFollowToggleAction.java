/*
 * Applies the change chosen in the followed-team bottom sheet for one team. It captures the view
 * model, the team and the status found when the sheet opened, and invoke() acts on that captured
 * status rather than reading it again. Each change goes through the view model's followed-teams
 * controller and is followed by a tracking event under the team's international name.
 */
package com.bradara.feature.teamdetail.presentation;

import com.bradara.feature.common.api.teams.FollowedTeamsController;
import com.bradara.feature.common.datamodels.general.PreferencesTeam;
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus;
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext;
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper;
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TeamFollowToggleAction implements Function0 {
    public final TeamDetailViewModel viewModel;
    public final PreferencesTeam team;
    public final TeamFollowingStatus followingStatus;

    public TeamFollowToggleAction(TeamDetailViewModel teamDetailViewModel, PreferencesTeam preferencesTeam, TeamFollowingStatus teamFollowingStatus) {
        this.viewModel = teamDetailViewModel;
        this.team = preferencesTeam;
        this.followingStatus = teamFollowingStatus;
    }

    @Override
    public final Object invoke() {
        FollowedTeamsController followedTeamsController = this.viewModel.getFollowedTeamsController();
        int ordinal = this.followingStatus.ordinal();
        // Ordinal 0 highlights the team and logs a favourite removal in the team-detail context.
        // Ordinal 1 mutes it and logs a following removal in the your-teams context. Any other
        // ordinal does nothing.
        if (ordinal == 0) {
            followedTeamsController.setTeamHighlighted(this.team, true);
            FavouriteTrackerHelper.removeFavourite(this.team.getInternationalName(), FavFollowingTrackingContext.TEAM_DETAIL);
        } else if (ordinal == 1) {
            followedTeamsController.setTeamMuted(this.team, true);
            FollowingTrackerHelper.removeFollowing(this.team.getInternationalName(), FavFollowingTrackingContext.YOUR_TEAMS);
        }
        return Unit.INSTANCE;
    }
}
