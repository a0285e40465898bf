/*
 * Turns one integer code into a team-detail screen action, so a single Function0 class can serve
 * as every click callback the screen needs. The constructor fixes the code and the view model.
 * invoke() switches on the code and works only through the view model's navigator, tab selection,
 * followed-teams controller, selection state flow, comparison opener and notifications callback.
 * Actions that need the team read it from the current UI state and do nothing unless that state is
 * a success. The follow action builds its dismiss callback as another instance with code 9, which
 * falls to the default branch and clears the selection state.
 */
package com.bradara.feature.teamdetail.presentation;

import com.bradara.feature.common.api.competition.models.team.Team;
import com.bradara.feature.common.api.competition.models.team.TeamExtensionsKt;
import com.bradara.feature.common.api.teams.FollowedTeamsController;
import com.bradara.feature.common.components.dialog.BottomSheetDialogData;
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder;
import com.bradara.feature.common.datamodels.general.PreferencesTeam;
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus;
import com.bradara.feature.core.navigation.TeamDetailTab;
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext;
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener;
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs;
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailClickHandler implements Function0 {
    // Selects which click action invoke() performs.
    public final int action;
    public final TeamDetailViewModel viewModel;

    @Override
    public final Object invoke() {
        // Codes 0 and 5 both navigate up, 1 to 4 pick tabs, and 6 to 8 need loaded data. Any other
        // code, including 9, clears the selection state.
        switch (this.action) {
            case 0:
                this.viewModel.getNavigator().navigateUp();
                return Unit.INSTANCE;
            case 1:
                // Tabs are chosen by their enum position, so reordering TeamDetailTab changes
                // which index selectTab receives.
                this.viewModel.selectTab(TeamDetailTab.SQUAD.ordinal());
                return Unit.INSTANCE;
            case 2:
                this.viewModel.selectTab(TeamDetailTab.MATCHES.ordinal());
                return Unit.INSTANCE;
            case 3:
                this.viewModel.selectTab(TeamDetailTab.STATISTICS.ordinal());
                return Unit.INSTANCE;
            case 4:
                this.viewModel.selectTab(TeamDetailTab.MOMENTS.ordinal());
                return Unit.INSTANCE;
            case 5:
                this.viewModel.getNavigator().navigateUp();
                return Unit.INSTANCE;
            case 6:
                TeamDetailViewModel teamDetailViewModel = this.viewModel;
                FollowedTeamsController followedTeamsController = teamDetailViewModel.getFollowedTeamsController();
                Object uiState = teamDetailViewModel.getUiState().getValue();
                // A state other than success means no team model is available, so the click is
                // dropped without effect.
                UIState.Success success = uiState instanceof UIState.Success ? (UIState.Success) uiState : null;
                if (success != null) {
                    TeamDetailStateModel teamDetailStateModel = (TeamDetailStateModel) success.getData();
                    PreferencesTeam fromTeam = PreferencesTeam.Companion.fromTeam(TeamExtensionsKt.toTeamDataModel(teamDetailStateModel.getTeam()));
                    // A null fromTeam ends the action here, so the preference callback below is
                    // not called either.
                    if (fromTeam != null) {
                        // Runs on every click that gets past the checks above, before the follow
                        // status is known.
                        teamDetailViewModel.getLandeLiaPreferences().onFollowTeamClicked();
                        String teamId = teamDetailViewModel.getTeamId();
                        Iterable favouriteTeams = (Iterable) followedTeamsController.getFavouriteTeams();
                        // Collects favourite team IDs. collectionSizeOrDefault presizes the list
                        // to the source's size when it is a Collection, and to 10 otherwise.
                        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(favouriteTeams, 10));
                        Iterator it = favouriteTeams.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((PreferencesTeam) it.next()).getId());
                        }
                        TeamFollowingStatus teamFollowingStatus;
                        // Favourite takes precedence, and the followed list is scanned only when
                        // the ID is not a favourite. Example: ID X with favourites [A] and
                        // followed [X] gives FOLLOWING, while favourites [X] give FAVOURITE
                        // whatever the followed list holds. The lookup uses the view model's team
                        // ID, not fromTeam's.
                        if (((List) arrayList).contains(teamId)) {
                            teamFollowingStatus = TeamFollowingStatus.FAVOURITE;
                        } else {
                            Iterable followedTeams = (Iterable) followedTeamsController.getFollowedTeams();
                            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(followedTeams, 10));
                            Iterator it2 = followedTeams.iterator();
                            while (it2.hasNext()) {
                                arrayList2.add(((PreferencesTeam) it2.next()).getId());
                            }
                            teamFollowingStatus = ((List) arrayList2).contains(teamId) ? TeamFollowingStatus.FOLLOWING : TeamFollowingStatus.NONE;
                        }
                        switch (teamFollowingStatus) {
                            // A team that is already favourited or followed opens a bottom sheet
                            // instead of changing state at once. The sheet gets the club logo
                            // data, the display name, a favourite flag, the toggle action carrying
                            // the status found here, and a dismiss handler with code 9.
                            case FAVOURITE:
                            case FOLLOWING:
                                MutableStateFlow mutableStateFlow = teamDetailViewModel.getSelectionState();
                                BottomSheetDialogData.Companion companion = BottomSheetDialogData.Companion;
                                ClubLogoDataBuilder clubLogoDataBuilder = ClubLogoDataBuilder.INSTANCE;
                                String generircTeamBigLogoUrl = fromTeam.getGeneircTeamBigLogoUrl();
                                String genericTeamMediumLogoUrl = fromTeam.getGenericTeamMediumLogoUrl();
                                String genericTeamLogoUrl = fromTeam.getGenericTeamLogoUrl();
                                String genericTeamCountryCode = fromTeam.getGenericTeamCountryCode();
                                String str = teamDetailViewModel.contentUrl;
                                mutableStateFlow.setValue(companion.createFavouriteTeamData(clubLogoDataBuilder.buildDataModel(generircTeamBigLogoUrl, genericTeamMediumLogoUrl, genericTeamLogoUrl, genericTeamCountryCode, str), fromTeam.getDisplayName(), teamFollowingStatus == TeamFollowingStatus.FAVOURITE, new androidx.navigation.b_2(teamFollowingStatus == TeamFollowingStatus.FAVOURITE, teamDetailViewModel, fromTeam, 3), new TeamFollowToggleAction(teamDetailViewModel, fromTeam, teamFollowingStatus), new TeamDetailClickHandler(teamDetailViewModel, 9)));
                                break;
                            // An unfollowed team is enabled straight away with no dialog, and the
                            // follow is tracked under the team's international name.
                            case NONE:
                                followedTeamsController.setTeamEnabled(fromTeam, true);
                                FollowingTrackerHelper.selectFollowing(fromTeam.getInternationalName(), FavFollowingTrackingContext.TEAM_DETAIL);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 7:
                TeamDetailViewModel teamDetailViewModel2 = this.viewModel;
                Object uiState2 = teamDetailViewModel2.getUiState().getValue();
                UIState.Success success2 = uiState2 instanceof UIState.Success ? (UIState.Success) uiState2 : null;
                if (success2 != null) {
                    StatsComparisonOpener statsComparisonOpener = teamDetailViewModel2.getStatsComparisonOpener();
                    TeamDetailStateModel teamDetailStateModel2 = (TeamDetailStateModel) success2.getData();
                    // Comparison args combine the loaded team's fields with the view model's
                    // competition ID.
                    statsComparisonOpener.openTeamComparison(new StatsComparisonArgs.StatsComparisonTeamArgs(teamDetailStateModel2.getAllowedThemeCompetitionId(), teamDetailViewModel2.getCompetitionId(), teamDetailStateModel2.getTeam().getId(), teamDetailStateModel2.getTeam().getDisplayName(), teamDetailStateModel2.getTeam().getMediumLogoUrl(), TeamExtensionsKt.getLocalizedName(teamDetailStateModel2.getTeam()), teamDetailStateModel2.getTeam().getTypeIsNational()), null, null);
                }
                return Unit.INSTANCE;
            case 8:
                TeamDetailViewModel teamDetailViewModel3 = this.viewModel;
                Object uiState3 = teamDetailViewModel3.getUiState().getValue();
                UIState.Success success3 = uiState3 instanceof UIState.Success ? (UIState.Success) uiState3 : null;
                if (success3 != null) {
                    Function2 openNotificationsForTeam = teamDetailViewModel3.getOpenNotificationsForTeam();
                    Team team = ((TeamDetailStateModel) success3.getData()).getTeam();
                    // The callback receives the team ID first and the display name second.
                    openNotificationsForTeam.invoke(team.getId(), team.getDisplayName());
                }
                return Unit.INSTANCE;
            default:
                // Reached by code 9 from the follow sheet's dismiss handler and by any other
                // unlisted code. Setting null clears the sheet data held in the selection state.
                this.viewModel.getSelectionState().setValue(null);
                return Unit.INSTANCE;
        }
    }

    public TeamDetailClickHandler(TeamDetailViewModel teamDetailViewModel, int i) {
        this.action = i;
        this.viewModel = teamDetailViewModel;
    }
}
