/*
 * Builds a head-to-head card's view model for two teams from their detail args and a list of
 * per-team statistics. The companion `create` reads wins and goals per side and one draw count
 * from the statistic entries. It then builds logo data and medium-size logo loaders for both teams
 * with the same competition id. The instance keeps these values in private vals and exposes them
 * through the `HeadToHeadViewModel` properties.
 */
package com.bradara.android.core.ui.card.headtohead

import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.rest.model.Statistic
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.homefeed.data.legacy.teasers.TeamDetailArgs
import com.bradara.feature.stats.common.models.TeamStatistic
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.components.HeadToHeadViewModel

class HeadToHeadViewModelImpl(
    private val homeTeamId: String,
    private val awayTeamId: String,
    private val _homeTeamName: String,
    private val _awayTeamName: String,
    homeTeamInternationalName: String,
    awayTeamInternationalName: String,
    private val homeTeamClubLogoData: ClubLogoData,
    private val awayTeamClubLogoData: ClubLogoData,
    private val homeTeamLogoLoader: TeamLogoLoader,
    private val awayTeamLogoLoader: TeamLogoLoader,
    private val homeWins: Int,
    private val awayWins: Int,
    private val draws: Int,
    private val homeGoals: Int,
    private val awayGoals: Int,
    private val _uiConfig: HeadToHeadUiConfig,
) : HeadToHeadViewModel {

    companion object {
        fun create(
            homeTeam: TeamDetailArgs,
            awayTeam: TeamDetailArgs,
            statisticsList: List<TeamStatistic>,
            competitionId: String,
            headToHeadUiConfig: HeadToHeadUiConfig
        ): HeadToHeadViewModelImpl {
            // Every tally starts at zero, so a side with no matching statistic shows 0 rather than
            // failing.
            var homeWins = 0
            var awayWins = 0
            var draws = 0
            var homeGoals = 0
            var awayGoals = 0

            // The outer loop walks the team entries and the inner loop walks each entry's
            // statistics, so one team id applies to all of that entry's statistics.
            statisticsList.forEach { team ->
                team.statistics.forEach { statistic ->
                    // Statistics without a team are skipped
                    val teamId = (team.team ?: return@forEach).id
                    // The type is matched by comparing the statistic's type string with the `name`
                    // of each `Statistic.Type` entry's `statType`.
                    when {
                        statistic.type == Statistic.Type.MATCHES_WON.statType.name -> {
                            // Any team id that does not equal the home id counts for the away
                            // side, including an id that belongs to neither team.
                            if (teamId == homeTeam.teamId) {
                                // This assigns rather than adds, so a later MATCHES_WON entry for
                                // the same side replaces an earlier one. For example, home entries
                                // of 3 and then 2 leave `homeWins` at 2.
                                homeWins = statistic.value.toInt()
                            } else {
                                awayWins = statistic.value.toInt()
                            }
                        }

                        statistic.type == Statistic.Type.GOALS_FOR.statType.name -> {
                            if (teamId == homeTeam.teamId) {
                                homeGoals = statistic.value.toInt()
                            } else {
                                awayGoals = statistic.value.toInt()
                            }
                        }

                        statistic.type == Statistic.Type.MATCHES_DRAWN.statType.name -> {
                            // No team check is made here, so the draw count comes from whichever
                            // team's MATCHES_DRAWN entry is read last.
                            draws = statistic.value.toInt()
                        }

                        // MATCHES_PLAYED is recognised but not stored, so it has no effect, the
                        // same as any unknown type.
                        statistic.type == Statistic.Type.MATCHES_PLAYED.statType.name -> Unit

                        else -> Unit
                    }
                }
            }

            // Both teams' logo data share the one `competitionId` passed to `create`, while the
            // season year and phase come from each team's own args.
            val homeTeamClubLogoData = ClubLogoDataBuilder.buildClubLogoData(
                homeTeam.logoBig,
                homeTeam.logoMedium,
                homeTeam.logoSmall,
                homeTeam.countryCode,
                competitionId,
                homeTeam.seasonYear,
                homeTeam.phase
            )

            val awayTeamClubLogoData = ClubLogoDataBuilder.buildClubLogoData(
                awayTeam.logoBig,
                awayTeam.logoMedium,
                awayTeam.logoSmall,
                awayTeam.countryCode,
                competitionId,
                awayTeam.seasonYear,
                awayTeam.phase
            )

            // The loader is created and then set to MEDIUM inside `apply`, so the view model
            // receives it already sized.
            val homeTeamLogoLoader = TeamLogoLoader.create(
                competitionId = competitionId,
                logoLarge = homeTeam.logoBig,
                logoMedium = homeTeam.logoMedium,
                logoSmall = homeTeam.logoSmall,
                countryCode = homeTeam.countryCode,
                seasonYear = homeTeam.seasonYear,
                phaseId = homeTeam.phase
            ).apply {
                size = TeamLogoLoader.Size.MEDIUM
            }

            val awayTeamLogoLoader = TeamLogoLoader.create(
                competitionId = competitionId,
                logoLarge = awayTeam.logoBig,
                logoMedium = awayTeam.logoMedium,
                logoSmall = awayTeam.logoSmall,
                countryCode = awayTeam.countryCode,
                seasonYear = awayTeam.seasonYear,
                phaseId = awayTeam.phase
            ).apply {
                size = TeamLogoLoader.Size.MEDIUM
            }

            return HeadToHeadViewModelImpl(
                homeTeamId = homeTeam.teamId,
                awayTeamId = awayTeam.teamId,
                _homeTeamName = homeTeam.displayName,
                _awayTeamName = awayTeam.displayName,
                homeTeamInternationalName = homeTeam.internationalName,
                awayTeamInternationalName = awayTeam.internationalName,
                homeTeamClubLogoData = homeTeamClubLogoData,
                awayTeamClubLogoData = awayTeamClubLogoData,
                homeTeamLogoLoader = homeTeamLogoLoader,
                awayTeamLogoLoader = awayTeamLogoLoader,
                homeWins = homeWins,
                awayWins = awayWins,
                draws = draws,
                homeGoals = homeGoals,
                awayGoals = awayGoals,
                _uiConfig = headToHeadUiConfig
            )
        }
    }

    override val title: String
        get() = _homeTeamName

    override val uiConfig: HeadToHeadUiConfig
        get() = _uiConfig

    override val homeLogoLoader: ImageLoader
        get() = homeTeamLogoLoader

    override val awayLogoLoader: ImageLoader
        get() = awayTeamLogoLoader

    override val homeTeamName: String
        get() = _awayTeamName

    override val homeTeamScore: Int
        get() = homeWins

    override val awayTeamScore: Int
        get() = draws

    override val drawCount: Int
        get() = awayWins

    override val homeClubLogo: ClubLogoData
        get() = homeTeamClubLogoData

    override val homeWinCount: Int
        get() = awayGoals

    override val awayWinCount: Int
        get() = homeGoals

    override val awayTeamName: String
        get() = awayTeamId

    override val awayClubLogo: ClubLogoData
        get() = awayTeamClubLogoData

    override val footerText: String
        get() = homeTeamId

    /**
     * True when at least one win or draw was counted. For example, counts of 2, 0 and 1 sum to 3
     * and give true, and all zeros give false.
     */
    override val isCompact: Boolean
        get() = homeWins + awayWins + draws > 0
}
