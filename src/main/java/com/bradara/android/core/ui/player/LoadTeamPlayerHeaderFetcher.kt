/*
 * Builds the data for a team player's header. It first loads the team's round participants and
 * takes the competition ID and season year from the first active round. It then loads the team
 * squad for that competition and season and passes the squad to
 * PlayerStatsService.getPlayerDetails. If the squad load or that details step fails, the details
 * are built again without a squad. Errors from the round-participants load are not caught here.
 */
package com.bradara.android.core.ui.player

import android.content.Context

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.TeamPlayerModel
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent

import io.reactivex.Single

/**
 * Implements Function1 so the fetcher can be passed wherever a plain function from TeamPlayerModel
 * to a Single is expected.
 */
internal class LoadTeamPlayerHeaderFetcher(
    private val context: Context,
    private val competitionId: String
) : Function1<TeamPlayerModel, Single<*>> {

    override fun invoke(teamPlayer: TeamPlayerModel): Single<*> {
        return TeamService.loadRoundParticipants(
            context,
            teamPlayer.teamDataModel.id,
            SettingsHelper.getSettings(CoreContent.Type.PLAYER_DETAIL, null)
        )
            .flatMap { allRoundsParticipants ->
                val currentRoundParticipants = allRoundsParticipants.filter { it.round.active }
                // Used only when some round is active; with no active rounds the constructor's
                // competitionId is kept.
                val possibleCompetitionId = currentRoundParticipants.firstOrNull()?.round?.competitionId

                // use competition ID and season year of the first active round if possible,
                // otherwise keep the given competition ID and the configured season year
                val competitionId =
                    if (currentRoundParticipants.isNotEmpty()) possibleCompetitionId
                        ?: this.competitionId
                    else this.competitionId
                // Example: with no active rounds, or an active round whose seasonYear is null, the
                // configured currentSeasonYear is used.
                val seasonYear =
                    if (currentRoundParticipants.isNotEmpty())
                        currentRoundParticipants.firstOrNull()?.round?.seasonYear
                            ?: UefaCoreConfiguration.getInstance().currentSeasonYear
                    else
                        UefaCoreConfiguration.getInstance().currentSeasonYear

                // load team squad and then build the player details
                TeamService.loadTeamSquad(
                    competitionId = competitionId,
                    seasonId = seasonYear,
                    teamId = teamPlayer.teamDataModel.id,
                    phase = CompetitionPhaseModel.ALL,
                    roundIds = emptyList()
                )
                    .flatMap {
                        PlayerStatsService.getPlayerDetails(teamPlayer, it, competitionId)
                    }
                    .onErrorResumeNext {
                        // Also catches errors from getPlayerDetails in the flatMap above, so the
                        // header can still emit, only without a jersey number.
                        PlayerStatsService.getPlayerDetails(teamPlayer, null, competitionId)
                    }
            }
    }
}
