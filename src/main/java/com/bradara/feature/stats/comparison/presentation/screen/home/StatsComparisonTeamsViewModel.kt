/*
 * Team variant of the stats comparison view model. It gives the base class team-specific settings:
 * content type, gender, the competitions to query, the stat groups, the placeholder item and the
 * empty-state error data. It also loads season stats for each header slot. Instances come from the
 * assisted Factory, which supplies both slots' arguments and the compare mode. The init block
 * comes after all property initializers, so teamStatGroups, statTypeNames, selectTeamItem and
 * errorData are already set when setupComparison runs.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import android.content.Context
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.stats.StatsCompetitionAndPhase
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.model.SelectionParamTeam
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlinx.serialization.json.Json

class StatsComparisonTeamsViewModel<T : StatsComparisonItemUiModel.TypeTeam> @AssistedInject internal constructor(
    @Assisted("firstTeamArgs") private val firstTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
    @Assisted("secondTeamArgs") private val secondTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs?,
    @Assisted private val isCompareMode: Boolean?,
    @Assisted genericCompetitionName: String,
    competitionStructureRepository: CompetitionStructureRepository,
    private val statsComparisonRepository: StatsComparisonRepository,
    competitionGetterHelper: CompetitionGetterHelper,
    statsMapper: StatsComparisonStatsMapper,
    competitionThemeFactory: CompetitionTheme.Factory,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    trackingHelper: StatsComparisonTrackingHelper,
    private val remoteSettings: RSRepository,
    @ApplicationContext context: Context,
    @Named("distributionCode") distributionCode: String,
) : StatsComparisonViewModel<T>(
        firstTeamArgs.competitionId,
        uiResources,
        statsComparisonRepository,
        remoteSettings,
        genericCompetitionName,
        statsMapper,
        trackingHelper,
        competitionThemeFactory,
        competitionStructureRepository,
        competitionGetterHelper,
        context.resources,
        distributionCode
    ) {

    /**
     * This value also filters the competitions in the non-European branch of competitions.
     */
    override val contentType = CoreContent.Type.TEAM_DETAIL

    /**
     * Takes the first gender listed for the first team's competition in remote settings, and falls
     * back to MALE if that list is empty.
     */
    override val gender = remoteSettings.getCompetition(firstTeamArgs.competitionId).gender.firstOrNull() ?: Gender.MALE
    override val statsContext = StatsContext.SEASON_STATS
    /**
     * The getter runs again on every access, so it always reflects the current remote settings.
     */
    override val competitions: List<Competition>
        get() =
            if (isEuropeanCompetition) listOf(remoteSettings.getCompetition(firstTeamArgs.competitionId))
            else {
                // Competitions are kept only if their gender set contains this view model's
                // gender. For example, a competition listed only as FEMALE is dropped when gender
                // is MALE.
                remoteSettings.getCompetitionsByType(contentType, null).filter {
                    it.gender.intersect(setOf(gender)).isNotEmpty()
                }
            }

    /**
     * The order of this list sets the order of the groups returned by getStatGroups.
     */
    private val teamStatGroups = listOf(
        TeamStatsTypeGroup.Key,
        TeamStatsTypeGroup.Attacking,
        TeamStatsTypeGroup.Distribution,
        TeamStatsTypeGroup.Defending,
        TeamStatsTypeGroup.Goalkeeping,
        TeamStatsTypeGroup.Disciplinary
    )

    /**
     * Builds a new list on every call, with every group open.
     */
    override fun getStatGroups(): List<StatGroup> =
        teamStatGroups.map { StatGroup(nameRes = it.titleResId, types = it.types, expanded = true) }

    // Names of all stat types shown on the team comparison, used when loading team stats
    private val statTypeNames: Set<String> = teamStatGroups.flatMap { teamStatTypeGroup ->
        teamStatTypeGroup.types.map { statsConfigStat ->
            statsConfigStat.name
        }
    }.toSet()

    /**
     * Placeholder for an empty slot. It copies the first team's national flag, so both slots offer
     * the same kind of team.
     */
    private val selectTeamItem = StatsComparisonItemUiModel.TypeTeam.Select(isNational = firstTeamArgs.isNationalTeam)

    /**
     * The cast is unchecked because T is erased at runtime. The same Select instance is returned
     * on every access.
     */
    @Suppress("UNCHECKED_CAST")
    override val defaultItemModel: T
        get() = selectTeamItem as T

    /**
     * Resource id only; the base class decides when to show it.
     */
    override val noStatsMessageRes: Int
        get() = R.string.stats_comparison_no_team_stats_available_subtitle

    /**
     * The icon resource is resolved once, when the view model is constructed.
     */
    override val errorData = PkAppErrorData(
        title = ComposeStringBuilder(R.string.stats_comparison_select_teams_to_compare),
        iconResId = uiResources.getUiResources().getEmptyGoal()
    )

    /**
     * getPositionTitles returns the current pair of selections for the given slot. Each one is
     * kept only if it is a SelectedTeamItem and becomes null otherwise. The pair, the position and
     * allowedCompetitionIds are JSON-encoded into the teamSelectionParam query value of the route.
     */
    override fun createNavigationDestination(position: StatsComparisonItemPosition): String {
        val (firstSelection, secondSelection) = getPositionTitles(position)
        val firstTeam: StatsComparisonSelectedItem.SelectedTeamItem? = firstSelection as? StatsComparisonSelectedItem.SelectedTeamItem
        val secondTeam: StatsComparisonSelectedItem.SelectedTeamItem? = secondSelection as? StatsComparisonSelectedItem.SelectedTeamItem
        return "TeamSelection?teamSelectionParam=${Json.encodeToString(SelectionParamTeam.serializer(), SelectionParamTeam(position, allowedCompetitionIds, firstTeam, secondTeam))}"
    }

    /**
     * Stats load inside launchStatsCollection for the given slot, and every emission goes to
     * handleSeasonStats.
     */
    override fun emitStatsForItem(itemPosition: StatsComparisonItemPosition, item: T, selectedCompetition: StatsCompetitionAndPhase?) {
        launchStatsCollection(itemPosition) {
            when (item) {
                is StatsComparisonItemUiModel.TypeTeam.Average -> {
                    // An Average item uses the team in the opposite slot: FIRST reads the second
                    // slot's model and SECOND reads the first. The cast below requires that slot
                    // to hold a Team.
                    when (itemPosition) {
                        StatsComparisonItemPosition.FIRST -> screenUiState.value.headerSecondSlotItemModel
                        StatsComparisonItemPosition.SECOND -> screenUiState.value.headerFirstSlotItemModel
                    }.let { selectedItem ->
                        statsComparisonRepository.teamStats(
                            competitionsAndPhases,
                            statTypeNames,
                            (selectedItem as StatsComparisonItemUiModel.TypeTeam.Team).teamId
                        )
                    }
                }
                is StatsComparisonItemUiModel.TypeTeam.Team -> {
                    // A concrete team loads its own stats across all competitionsAndPhases,
                    // limited to statTypeNames.
                    statsComparisonRepository.teamStats(competitionsAndPhases, statTypeNames, item.teamId)
                }
                else -> null // The Select item has no stats to load
            }?.collect { handleSeasonStats(itemPosition, it, selectedCompetition) }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("firstTeamArgs") firstTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
            @Assisted("secondTeamArgs") secondTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs?,
            isCompareMode: Boolean?,
            genericCompetitionName: String
        ): StatsComparisonTeamsViewModel<StatsComparisonItemUiModel.TypeTeam>
    }

    init {
        // The competition type is read here but not used
        remoteSettings.getCompetition(firstTeamArgs.competitionId).type
        // secondTeamArgs and isCompareMode may be null, and setupComparison receives them as they
        // are.
        setupComparison(firstTeamArgs, secondTeamArgs, isCompareMode)
    }

    /**
     * This override only sends an empty-state tracking event; it does not call the base
     * implementation.
     */
    override fun refreshStats() {
        trackingHelper.trackComparisonScreen("empty state", "teams", "teams/compare/")
    }

    override val competitionSlug: String?
        get() {
            val screenData = screenUiState.value
            // Only a Team item has a teamId. Select and Average items give null here.
            val firstTeamSlug = (screenData.headerFirstSlotItemModel as? StatsComparisonItemUiModel.TypeTeam.Team)?.teamId
            val secondTeamSlug = (screenData.headerSecondSlotItemModel as? StatsComparisonItemUiModel.TypeTeam.Team)?.teamId
            // Both slots must hold teams. For example, ids 50 and 52 give
            // "clubs/comparison/50/52", and any other case gives null.
            return if (firstTeamSlug != null && secondTeamSlug != null) {
                "clubs/comparison/$firstTeamSlug/$secondTeamSlug"
            } else {
                null
            }
        }

    override fun clearSelection() {
        // The base reset runs first, then the team-listing screen is tracked.
        super.clearSelection()
        trackingHelper.trackComparisonScreen("team listing", "teams", "teams/compare/select/")
    }
}
