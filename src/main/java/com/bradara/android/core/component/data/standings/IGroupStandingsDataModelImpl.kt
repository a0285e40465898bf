/*
 * Turns one group's raw standings into a parcelable table model that implements
 * IGroupStandingsDataModel. The companion factory maps each standing item to a
 * StandingsTeamRowDataModel, drops rows it cannot build, orders the rest by rank, and then pairs
 * them with group metadata from GroupDataModelImpl.fromGroup and an optional league filter. A
 * decimal-points flag is computed once over all items and decides how every row's points are
 * formatted, so all rows in one table share one format. Equality and hashing are written out by
 * hand, so two models that differ only in the later constructor fields compare equal.
 */
package com.bradara.android.core.component.data.standings

import android.os.Parcelable
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TieBreakerRule
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsRowModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamStatsDataModel
import com.bradara.feature.standings.compose.all.model.TieBreakerRuleId
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class IGroupStandingsDataModelImpl(
    override val isLive: Boolean,
    override val groupCompetitionId: String,
    override val groupId: String,
    override val roundId: String?,
    override val groupInternationalName: String,
    override val groupDisplayName: String,
    override val groupShortName: String,
    override val standings: ArrayList<StandingsRowModel>,
    override val filter: FilterModel?,
    override val config: GroupStandingsDataModelConfig,
    override val competitionPhase: String?,
    override val seasonYear: String?,
    override val tiebreakerRules: List<TieBreakerRule>?,
    override val qualificationIndicators: List<StandingItemWithFormGuide.QualificationIndicatorUI>?,
    override val isShowDecimalPoints: Boolean
) : BaseTeaser(), IGroupStandingsDataModel, Parcelable {

    // Equality and hash code only cover the fields up to config.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a null other or any object not of exactly this class is
        // unequal.
        if (javaClass != other?.javaClass) return false

        other as IGroupStandingsDataModelImpl

        if (isLive != other.isLive) return false
        if (groupCompetitionId != other.groupCompetitionId) return false
        if (groupId != other.groupId) return false
        if (roundId != other.roundId) return false
        if (groupInternationalName != other.groupInternationalName) return false
        if (groupDisplayName != other.groupDisplayName) return false
        if (groupShortName != other.groupShortName) return false
        if (standings != other.standings) return false
        if (filter != other.filter) return false
        if (config != other.config) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, in the same order, with a multiplier of 31, and
     * a null roundId or filter adds 0, so models that are equal under equals always share a hash.
     */
    override fun hashCode(): Int {
        var result = isLive.hashCode()
        result = 31 * result + groupCompetitionId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (roundId?.hashCode() ?: 0)
        result = 31 * result + groupInternationalName.hashCode()
        result = 31 * result + groupDisplayName.hashCode()
        result = 31 * result + groupShortName.hashCode()
        result = 31 * result + standings.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + config.hashCode()
        return result
    }

    companion object {
        /**
         * Returns null when no row survives, when the group cannot be turned into group data, or
         * when that data has no competition id.
         */
        @Suppress("LongParameterList")
        fun createFromGroupStandings(
            groupStandings: GroupStandingsWithFormGuide,
            config: GroupStandingsDataModelConfig,
            competitionId: String?,
            getTeamBadgeUrlFormat: (competitionId: String, seasonYear: String?, phase: String?) -> String?,
            withFormGuide: Boolean
        ): IGroupStandingsDataModelImpl? {
            val group = groupStandings.group
            val items = groupStandings.items
            // One item with positive compensation points switches the whole table to two-decimal
            // points, and a missing compensation value counts as 0.
            val showDecimalPoints = items.any { (it.standingItem.compensationPoints ?: 0f) > 0f }
            val teamDM = items.mapNotNull { item ->
                val teamCompetitionId = competitionId ?: group.competitionId
                val phaseName = group.phase?.name
                val teamDM: StandingsRowModel? = run {
                    val badgeUrl = getTeamBadgeUrlFormat(competitionId ?: group.competitionId, group.seasonYear, group.phase?.name)
                    val standingItem = item.standingItem
                    val team = standingItem.team
                    // Uses the localized translation map when no display name is set, and an empty
                    // name drops the row through return@run null.
                    val teamName = team.displayName ?: LanguageHelper.getLocalizedStringMap(team.translations?.displayName).orEmpty()
                    if (teamName.isEmpty()) return@run null

                    val teamCountry = team.countryCode
                    val rank = standingItem.rank
                    val rankTrend = standingItem.rankTrend?.toRankTrend()
                    val league = team.countryCode
                    val clubLogoDataModel = ClubLogoDataBuilder.buildDataModel(team.bigLogoUrl, team.mediumLogoUrl, team.logoUrl, league, badgeUrl)
                    val teamRankInfoDataModel = TeamRankInfoDataModel(team.internationalName ?: teamName, teamName, teamCountry, clubLogoDataModel, rank = rank, rankTrend = rankTrend)
                    val isPlaying = standingItem.isLive ?: false
                    // A team with a null id is checked against the favourite set as null, but that
                    // row is dropped a few lines below anyway.
                    val isFavourite = config.favouriteTeamIds.contains(team.id)

                    // A null team id leaves run with null before the constructor is called, so
                    // mapNotNull removes that row.
                    StandingsTeamRowDataModel(
                        teamRankInfoDataModel,
                        isPlaying,
                        isFavourite,
                        team.id ?: return@run null,
                        teamCompetitionId,
                        StandingsTeamStatsDataModel(
                            win = standingItem.won?.toString() ?: "0",
                            loose = standingItem.lost?.toString() ?: "0",
                            played = standingItem.played?.toString() ?: "0",
                            draw = standingItem.drawn?.toString() ?: "0",
                            goalsFor = standingItem.goalsFor?.toString() ?: "0",
                            goalsAgainst = standingItem.goalsAgainst?.toString() ?: "0",
                            awayWins = standingItem.wonAway?.toString() ?: "0",
                            goalDifference = standingItem.goalDifference?.toString() ?: "0",
                            awayGoals = standingItem.goalsForAway?.toString() ?: "0",
                            points = (standingItem.totalPoints ?: 0f).let { points ->
                                if (showDecimalPoints) {
                                    // With compensation present, 10.5 points render as 10.50,
                                    // using the locale's decimal separator.
                                    String.format(LanguageHelper.locale, "%.2f", points)
                                } else {
                                    // Without compensation the points are rounded, so 10.5 becomes
                                    // 11, because roundToInt rounds halves towards positive
                                    // infinity.
                                    String.format(LanguageHelper.locale, "%d", points.roundToInt())
                                }
                            },
                            opponentsPoints = standingItem.opponentsPoints?.toString() ?: "0",
                            opponentsGoalDifference = standingItem.opponentsGoalDifference?.toString() ?: "0",
                            opponentsScoredGoals = standingItem.opponentsGoalScored?.toString() ?: "0",
                            disciplinaryPoints = standingItem.groupFairPlayCoefficient?.toString() ?: "0",
                            clubCoefficient = standingItem.rankingCoefficient?.let { String.format(LanguageHelper.locale, "%.3f", it) } ?: "0.0",
                            tieBreaker = TieBreakerRuleId.fromId(standingItem.tieBreakerRuleId),
                            isTied = standingItem.isTied ?: false,
                            isBanned = standingItem.isBanned ?: false
                        ),
                        false,
                        lastMatches = if (withFormGuide) {
                            // When the form guide is wanted but missing, three null entries are
                            // used for the last matches; when it is not wanted, the list is empty.
                            standingItem.formGuide ?: listOf(null,null,null)
                        } else {
                            emptyList()
                        },
                        liveScore = item.liveScore,
                        qualificationIndicatorUI = item.qualificationIndicator
                    ).also { standingsTeamRowDataModel ->
                        TeamLogoLoader.create(
                            teamCompetitionId, team.bigLogoUrl, team.mediumLogoUrl, team.logoUrl, team.countryCode,
                            group.seasonYear, phaseName
                        ).apply { size = TeamLogoLoader.Size.MEDIUM }
                    }
                }
                // A null result from run removes the item. Rows with no rank key, meaning non-team
                // rows or a null rank, sort first, because sortedBy treats null as smaller than
                // any value.
                teamDM
            }.sortedBy { row -> (row as? StandingsTeamRowDataModel)?.teamInfo?.rank }

            // The group counts as live if its own flag says so or any team row is currently
            // playing.
            val isLive = groupStandings.isLive || teamDM.any { it is StandingsTeamRowDataModel && it.isPlaying }

            val groupData = GroupDataModelImpl.fromGroup(group, LanguageHelper.locale)

            // A group without a league gets no filter, and the filter title is empty when no
            // localized name resolves.
            val filterModel = group.league?.run {
                FilterModel(
                    id = this.id,
                    title = LanguageHelper.getLocalized(Validator.buildValidEnumMap(this.translations.name, Language::class.java)).orEmpty()
                )
            }
            // An empty table or missing group data leads to null, and a null competition id inside
            // the constructor call also returns null from the whole factory.
            if (teamDM.isNotEmpty() && groupData != null) {
                return IGroupStandingsDataModelImpl(isLive, groupData.competitionId ?: return null
                    , groupData.id,groupData.roundId, groupData.internationalName, groupData.displayName, groupData.displayShortName,
                    standings = ArrayList(teamDM), filterModel,
                    config = config, groupData.phase?.name, groupData.seasonYear,
                    tiebreakerRules = groupStandings.tieBreakerRules,groupStandings.listQualificationIndicatorUI,showDecimalPoints
                )
            }
            return null
        }
    }
}
