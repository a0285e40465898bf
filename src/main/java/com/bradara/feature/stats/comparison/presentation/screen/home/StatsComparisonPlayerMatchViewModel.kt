/*
 * Drives the stats comparison screen for two players within a single match, filling in the
 * match-specific parts of StatsComparisonViewModel. The competition's gender from remote settings
 * picks the placeholder item, the empty-state text and the error data. Each slot's stats are
 * loaded from the repository's per-team line-up stats for the match and emitted into the first or
 * second stats flow. The stat groups shown depend on the field positions of the items in the two
 * header slots. Tapping a slot builds a route to player selection that carries the match id and
 * the current picks as JSON, and instances come from the assisted Factory.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import android.content.Context
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.stats.StatsCompetitionAndPhase
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.getGenderNoStatsSubtitleRes
import com.bradara.feature.core.utils.getGenderSelectPlayersRes
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatGroupHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.SelectionParamPlayer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * Match variant of the comparison view model; the competition id passed to the base class comes
 * from the match argument rather than from the player arguments.
 */
internal class StatsComparisonPlayerMatchViewModel<T : StatsComparisonItemUiModel.TypePlayer> @AssistedInject constructor(
    @Assisted playerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
    @Assisted private val argType: StatsComparisonPlayerArg.Match,
    @Assisted("genericCompetitionName") genericCompetitionName: String,
    competitionStructureRepository: CompetitionStructureRepository,
    private val statsComparisonRepository: StatsComparisonRepository,
    statsMapper: StatsComparisonStatsMapper,
    competitionThemeFactory: CompetitionTheme.Factory,
    competitionGetterHelper: CompetitionGetterHelper,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    trackingHelper: StatsComparisonTrackingHelper,
    remoteSettings: RSRepository,
    @ApplicationContext context: Context,
    @Named("distributionCode") distributionCode: String,
) : StatsComparisonViewModel<T>(
    competitionId = argType.competitionId,
    uiResources = uiResources,
    repository = statsComparisonRepository,
    remoteSettings = remoteSettings,
    genericCompetitionName = genericCompetitionName,
    statsMapper = statsMapper,
    competitionThemeFactory = competitionThemeFactory,
    trackingHelper = trackingHelper,
    competitionStructureRepository = competitionStructureRepository,
    competitionGetterHelper = competitionGetterHelper,
    resources = context.resources,
    distributionCode = distributionCode,
) {

    /**
     * Takes the first gender listed for the competition in remote settings and falls back to MALE
     * when that list is empty; the placeholder item, no-stats text and error title below all
     * derive from this value.
     */
    override val gender: Gender =
        remoteSettings.getCompetition(argType.competitionId).gender.firstOrNull()
            ?: Gender.MALE

    override val statsContext: StatsContext = StatsContext.MATCH_STATS

    /**
     * The cast is unchecked because Select is only known to be a TypePlayer, not a T; the Factory
     * creates instances with T as TypePlayer itself, for which the cast holds.
     */
    @Suppress("UNCHECKED_CAST")
    override val defaultItemModel: T =
        StatsComparisonItemUiModel.TypePlayer.Select(gender) as T

    override val noStatsMessageRes: Int =
        gender.getGenderNoStatsSubtitleRes()

    /**
     * Every stat type name known to StatGroupHelper; it is passed on each repository request, so
     * no group is left without data whichever positions end up selected.
     */
    private val statTypes: Set<String> = StatGroupHelper.getAllTypeNames()

    override val contentType = CoreContent.Type.PLAYER_DETAIL

    /**
     * Shown when nothing can be compared: a gendered "select players" title with the empty-goal
     * icon from the shared UI resources.
     */
    override val errorData: PkAppErrorData =
        PkAppErrorData(
            title = ComposeStringBuilder(
                gender.getGenderSelectPlayersRes()
            ),
            iconResId = uiResources.getUiResources().getEmptyGoal(),
        )

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the overridden values
     * declared above are already set when this block runs; moving it higher would run the setup
     * with any of them it reads still unset.
     */
    init {
        setupComparison(playerArgs)
    }

    /**
     * A match comparison has no competition list to offer, so this is always empty.
     */
    override val competitions: List<Competition>
        get() = emptyList()

    /**
     * Null: a match's players have no share path.
     */
    override val competitionSlug: String?
        get() = null

    /**
     * Each slot's position comes from the item's own kind: a Player gives playerFieldPosition, an
     * Average gives fieldPositionOrdinal, and anything else, such as the Select placeholder, gives
     * null. For example, a Player at position 2 in the first slot and Select in the second asks
     * for groups with 2 and null.
     */
    override fun getStatGroups(): List<StatGroup> {
        val headerModel = screenUiState.value
        val positionId: Int? = when (val headerFirstSlotItemModel = headerModel.headerFirstSlotItemModel) {
            is StatsComparisonItemUiModel.TypePlayer.Player -> headerFirstSlotItemModel.playerFieldPosition
            is StatsComparisonItemUiModel.TypePlayer.Average -> headerFirstSlotItemModel.fieldPositionOrdinal
            else -> null
        }

        val headerSecondModel = screenUiState.value
        val secondPositionId: Int? = when (val headerSecondSlotItemModel = headerSecondModel.headerSecondSlotItemModel) {
            is StatsComparisonItemUiModel.TypePlayer.Player -> headerSecondSlotItemModel.playerFieldPosition
            is StatsComparisonItemUiModel.TypePlayer.Average -> headerSecondSlotItemModel.fieldPositionOrdinal
            else -> null
        }

        val statGroups =
            StatGroupHelper.getPositionStatsGroups(
                statsContext,
                positionId,
                secondPositionId,
            )

        // The helper's highlighted flag decides which groups start expanded.
        return statGroups.map {
            StatGroup(
                nameRes = it.titleRes,
                types = it.types,
                expanded = it.highlighted,
            )
        }
    }

    /**
     * The safe casts turn any selected item that is not a player pick into null, so the selection
     * screen only receives real players as the current and compared-with choices.
     */
    override fun createNavigationDestination(position: StatsComparisonItemPosition): String {
        val (firstSelectedItem, secondSelectedItem) = getPositionTitles(position)
        val selectionParam = SelectionParamPlayer(
            itemPosition = position,
            statsComparisonData = StatsComparisonData.Player.Match(argType.matchId),
            gender = gender,
            selectedItem = firstSelectedItem as? StatsComparisonSelectedItem.SelectedPlayerItem,
            comparingWithItem = secondSelectedItem as? StatsComparisonSelectedItem.SelectedPlayerItem,
        )
        // Navigation route to the player selection screen
        return "PlayerSelection?playerSelectionParam=" +
            Json.encodeToString(SelectionParamPlayer.serializer(), selectionParam)
    }

    /**
     * The selectedCompetition argument is not read here, because match stats are fixed by the
     * match id; only the item kind decides what is loaded.
     */
    override fun emitStatsForItem(itemPosition: StatsComparisonItemPosition, item: T, selectedCompetition: StatsCompetitionAndPhase?) {
        launchStatsCollection(itemPosition) {
            when (item) {
                is StatsComparisonItemUiModel.TypePlayer.Player -> {
                    playerStatsForMatch(item)
                }

                is StatsComparisonItemUiModel.TypePlayer.Average -> {
                    // An Average item has no player of its own, so the stats loaded are those of
                    // the Player in the other slot. The cast requires that slot to hold a Player
                    // and throws ClassCastException if it holds Select or another Average.
                    val opponentPlayer = (when (itemPosition) {
                        StatsComparisonItemPosition.FIRST -> screenUiState.value.headerSecondSlotItemModel
                        StatsComparisonItemPosition.SECOND -> screenUiState.value.headerFirstSlotItemModel
                    }) as StatsComparisonItemUiModel.TypePlayer.Player

                    playerStatsForMatch(opponentPlayer)
                }

                else -> null
            }?.collect {
                // Results go to the flow of the slot that asked, not of the player they belong to.
                // An Average in the first slot therefore fills firstStatsFlow with the second
                // slot's player stats. A null list from the repository is passed on as null, and
                // any other item kind yields no flow, so nothing is emitted.
                when (itemPosition) {
                    StatsComparisonItemPosition.FIRST -> firstStatsFlow
                    StatsComparisonItemPosition.SECOND -> secondStatsFlow
                }.emit(it?.map { stat ->
                    StatisticDataModel(
                        type = stat.type,
                        translations = stat.translations,
                        value = stat.value,
                        averagePerMatch = stat.averagePerMatch,
                    )
                })
            }
        }
    }

    /**
     * Resets the selection through the base class first, then reports the player-listing screen
     * view.
     */
    override fun clearSelection() {
        super.clearSelection()
        trackingHelper.trackComparisonScreen(
            innerPageSubType = "player listing",
            contentSection = "players",
            screenNameSuffix = "players/compare/select/"
        )
    }

    /**
     * This override only sends the empty-state tracking event and does not call the base
     * implementation.
     */
    override fun refreshStats() {
        trackingHelper.trackComparisonScreen(
            innerPageSubType = "empty state",
            contentSection = "players",
            screenNameSuffix = "players/compare/"
        )
    }

    /**
     * The match stats of [player], among the players of the player's team in this match: null when
     * the match has no line-up, empty when the player has no stats in it.
     */
    private suspend fun playerStatsForMatch(player: StatsComparisonItemUiModel.TypePlayer.Player) =
        statsComparisonRepository.playerStats(statTypes, argType.matchId, player.teamId.orEmpty())
            .map { players -> players?.entries?.firstOrNull { it.key.id == player.playerId }?.value.orEmpty().takeIf { players != null } }

    /**
     * Hilt generates this factory, and callers supply the three assisted values while the
     * remaining constructor dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        /**
         * The return type fixes T to TypePlayer, which is what makes the unchecked cast of the
         * default item hold.
         */
        fun create(
            playerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
            argType: StatsComparisonPlayerArg.Match,
            @Assisted("genericCompetitionName") genericCompetitionName: String
        ): StatsComparisonPlayerMatchViewModel<StatsComparisonItemUiModel.TypePlayer>
    }
}
