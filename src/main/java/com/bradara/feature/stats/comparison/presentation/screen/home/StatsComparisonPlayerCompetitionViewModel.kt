/*
 * Runs a two-slot comparison of player season statistics within one competition, adding
 * player-specific behaviour to the shared StatsComparisonViewModel. Gender is read once from
 * remote settings and shapes the placeholder item, the empty-state text, the error data and which
 * competitions are offered. For a slot holding a player or an average, emitStatsForItem collects
 * repository stats, rebuilds that slot's header with a flag logo, and passes the statistics to
 * handleSeasonStats. Stat groups follow the field positions in both slots, and the selector route
 * carries the current selections as JSON. setupComparison runs in init, after every property
 * declared above it is initialized.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import android.content.Context
import androidx.annotation.StringRes
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.stats.comparison.components.extensions.getFieldPositionByIndex
import com.bradara.feature.stats.common.models.StatisticModel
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
import com.bradara.feature.core.utils.getGenderNoStatsSubtitleRes
import com.bradara.feature.core.utils.getGenderSelectPlayersRes
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatGroupHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonUiState
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonPlayerSelectionDestination
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.SelectionParamPlayer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlinx.serialization.json.Json

/**
 * The initial state is Loading when preset args arrive and Select otherwise, so an empty screen
 * starts on the selection prompt.
 */
class StatsComparisonPlayerCompetitionViewModel<T: StatsComparisonItemUiModel.TypePlayer> @AssistedInject internal constructor(
    @Assisted("playerArgs") private val playerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
    @Assisted("args") args: StatsComparisonArgs.StatsComparisonPlayerArgs?,
    @Assisted shouldOpenInitialSelection: Boolean?,
    @Assisted private val seasonArg: StatsComparisonPlayerArg.Season,
    @Assisted genericCompetitionName: String,
    competitionStructureRepository: CompetitionStructureRepository,
    competitionGetterHelper: CompetitionGetterHelper,
    private val statsComparisonRepository: StatsComparisonRepository,
    statsMapper: StatsComparisonStatsMapper,
    competitionThemeFactory: CompetitionTheme.Factory,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    trackingHelper: StatsComparisonTrackingHelper,
    private val remoteSettings: RSRepository,
    @ApplicationContext context: Context,
    @Named("distributionCode") distributionCode: String,
) : StatsComparisonViewModel<T>(
    competitionId = seasonArg.competitionId,
    uiResources = uiResources,
    repository = statsComparisonRepository,
    remoteSettings = remoteSettings,
    genericCompetitionName = genericCompetitionName,
    statsMapper = statsMapper,
    trackingHelper = trackingHelper,
    competitionThemeFactory = competitionThemeFactory,
    competitionStructureRepository = competitionStructureRepository,
    competitionGetterHelper = competitionGetterHelper,
    resources = context.resources,
    distributionCode = distributionCode,
    initialState = if (args != null) StatsComparisonUiState.Loading else StatsComparisonUiState.Select
) {

    // Computed once and reused for every playerStats request, so both slots ask for the same set
    // of stat types.
    private val statTypeNames = StatGroupHelper.getAllTypeNames()

    // Uses the first gender listed for the competition in remote settings. An empty gender set
    // falls back to MALE, so the field is never null.
    override val gender: Gender = remoteSettings.getCompetition(seasonArg.competitionId)
        .gender
        .firstOrNull() ?: Gender.MALE

    // Shown in any slot without a chosen player; it is built from the resolved gender.
    private val placeholderItem = StatsComparisonItemUiModel.TypePlayer.Select(gender)

    // The Factory always builds the view model with T set to TypePlayer, and Select is a
    // TypePlayer, so the unchecked cast holds for instances it creates.
    @Suppress("UNCHECKED_CAST")
    override val defaultItemModel: T = placeholderItem as T

    @get:StringRes
    override val noStatsMessageRes: Int = gender.getGenderNoStatsSubtitleRes()

    // Shown when there is nothing to compare: a gendered select-players title with the empty-goal
    // icon from the UI resources.
    override val errorData: PkAppErrorData =
        PkAppErrorData(
            title = ComposeStringBuilder(gender.getGenderSelectPlayersRes()),
            iconResId = uiResources.getUiResources().getEmptyGoal(),
        )

    override val statsContext: StatsContext = StatsContext.SEASON_STATS

    override val contentType: CoreContent.Type = CoreContent.Type.PLAYER_DETAIL

    // Recomputed on each read. Otherwise, competitions of this content type are kept only when
    // their gender set shares the view model's gender; with MALE, a competition listing only
    // FEMALE is dropped.
    override val competitions: List<Competition>
        get() = if (isEuropeanCompetition) {
            listOf(remoteSettings.getCompetition(seasonArg.competitionId))
        } else {
            remoteSettings.getCompetitionsByType(type = contentType, competitionCode = seasonArg.competitionId).filter {
                it.gender.intersect(setOf(gender)).isNotEmpty()
            }
        }


    init {
        // Runs after gender, defaultItemModel and the other fields above are set, so setup sees
        // their final values.
        setupComparison(playerArgs, args, shouldOpenInitialSelection)
    }

    override fun createNavigationDestination(position: StatsComparisonItemPosition): String {
        // The pair holds the current selections for the two slots. Any entry that is not a
        // SelectedPlayerItem becomes null in the parameter through the safe casts below.
        val (first, second) = getPositionTitles(position)
        val param = SelectionParamPlayer(
            itemPosition = position,
            statsComparisonData = StatsComparisonData.Player.Season(allowedCompetitionIds),
            gender = gender,
            selectedItem = first as? StatsComparisonSelectedItem.SelectedPlayerItem,
            comparingWithItem = second as? StatsComparisonSelectedItem.SelectedPlayerItem,
        )
        // The parameter is serialized with its generated serializer and appended as the
        // playerSelectionParam query value of the selector route.
        return "${StatsComparisonPlayerSelectionDestination.route}?playerSelectionParam=" +
            Json.encodeToString(SelectionParamPlayer.serializer(), param)
    }


    // Produces one stats stream for one slot. The work runs in launchStatsCollection, keyed by the
    // slot position.
    override fun emitStatsForItem(itemPosition: StatsComparisonItemPosition, item: T, selectedCompetition: StatsCompetitionAndPhase?) {
        val position = itemPosition
        val model = item
        launchStatsCollection(position) {

            // A Player loads its own stats. Select or any other type yields null, so nothing is
            // collected for that slot.
            val flow = when (model) {
                is StatsComparisonItemUiModel.TypePlayer.Player -> statsComparisonRepository.playerStats(
                    competitionsAndPhases,
                    statTypeNames,
                    model.playerId,
                )
                is StatsComparisonItemUiModel.TypePlayer.Average -> {
                    // Reads the state at the time the collection starts, to find what sits in the
                    // opposite slot.
                    val data = screenUiState.value
                    // The average is compared against the player in the other slot
                    val otherPlayer = when (position) {
                        // An Average is only valid opposite a Player; the hard cast below throws
                        // if the opposite slot holds anything else.
                        StatsComparisonItemPosition.FIRST -> data.headerSecondSlotItemModel
                        StatsComparisonItemPosition.SECOND -> data.headerFirstSlotItemModel
                    } as StatsComparisonItemUiModel.TypePlayer.Player
                    statsComparisonRepository.playerStats(
                        competitionsAndPhases,
                        statTypeNames,
                        otherPlayer.playerId,
                    )
                }
                else -> null
            }
            // Each emission maps ids to player data. The state is read again here because it may
            // have changed since the request began.
            flow?.collect {
                val data = screenUiState.value
                // For a club context, the first non-null country code among the returned players
                // is used. For a national team, or when no code is present, the code is null.
                val code = if (playerArgs.isNationalTeam.not()) {
                    it.values.mapNotNull { player -> player.playerCountryCode }.firstOrNull()
                } else {
                    null
                }
                // Fetches the slot's current model, which may differ from the item passed in if
                // the user changed it meanwhile.
                val element = when (position) {
                    StatsComparisonItemPosition.FIRST -> {
                        data.headerFirstSlotItemModel
                    }
                    StatsComparisonItemPosition.SECOND -> {
                        data.headerSecondSlotItemModel
                    }
                }

                // Only a Player header is rebuilt; an Average keeps its model, but its stats are
                // still passed on below.
                if (element is StatsComparisonItemUiModel.TypePlayer.Player) {
                    // Copies every field unchanged except the country logo, which
                    // ClubLogoUrlBuilder fills from a flag template and the code found above.
                    val updatedElement: StatsComparisonItemUiModel =
                        StatsComparisonItemUiModel.TypePlayer.Player(
                            playerId = element.playerId,
                            gender = element.gender,
                            teamId = element.teamId,
                            playerFieldPosition = element.playerFieldPosition,
                            name = element.name,
                            teamName = element.teamName,
                            playerTeamLogoUrl = element.playerTeamLogoUrl,
                            playerAvatarUrl = element.playerAvatarUrl,
                            playerCountryLogoUrl = ClubLogoUrlBuilder.getLogoUrl(
                                "https://img.flags.example/imgml/flags/70x70/{teamCode}.png",
                                null,
                                code
                            )
                        )
                    // Replaces only the slot being loaded and keeps the other slot's model as it
                    // is.
                    val state = when (position) {
                        StatsComparisonItemPosition.FIRST -> data.copy(headerFirstSlotItemModel = updatedElement)
                        StatsComparisonItemPosition.SECOND -> data.copy(headerSecondSlotItemModel = updatedElement)
                    }
                    updateScreenState(state)
                }
                // Statistics are narrowed to StatisticModel entries per player id before
                // handleSeasonStats merges them for the selected competition.
                handleSeasonStats(
                    position = position,
                    stats = it.mapValues { entry -> entry.value.statistics.filterIsInstance<StatisticModel>() },
                    selectedCompetition = selectedCompetition,
                )
            }
        }
    }

    // A slot's position comes from playerFieldPosition for a Player or fieldPositionOrdinal for an
    // Average. A Select slot gives null, and the helper then picks groups from whatever positions
    // are known.
    override fun getStatGroups(): List<StatGroup> {
        val data = screenUiState.value
        val fieldPositionOne = (
            data.headerFirstSlotItemModel as?
                StatsComparisonItemUiModel.TypePlayer.Player
            )?.playerFieldPosition
            ?: data.headerFirstSlotItemModel.let { it as? StatsComparisonItemUiModel.TypePlayer.Average }?.fieldPositionOrdinal

        val fieldPositionTwo = (
            data.headerSecondSlotItemModel as?
                StatsComparisonItemUiModel.TypePlayer.Player
            )?.playerFieldPosition
            ?: data.headerSecondSlotItemModel.let {
                it as? StatsComparisonItemUiModel.TypePlayer.Average
            }?.fieldPositionOrdinal

        return StatGroupHelper.getPositionStatsGroups(
            statsContext,
            fieldPositionOne,
            fieldPositionTwo,
        ).map {
            // Converts each helper group into the view model's StatGroup, keeping title, types and
            // the highlight flag.
            StatGroup(it.titleRes, it.types, it.highlighted)
        }
    }

    // Resets the slots through the base class first, then reports a player-listing selection
    // screen view.
    override fun clearSelection() {
        super.clearSelection()
        trackingHelper.trackComparisonScreen(
            innerPageSubType = "player listing",
            contentSection = "players",
            screenNameSuffix = "players/compare/select/",
        )
    }

    // Only reports an empty-state screen view for the comparison page; no stats are requested
    // here.
    override fun refreshStats() {
        trackingHelper.trackComparisonScreen(
            innerPageSubType = "empty state",
            contentSection = "players",
            screenNameSuffix = "players/compare/",
        )
    }

    // Built only when both slots hold real players, e.g. ids 12 and 34 give
    // "players/comparison/12/34". If either slot holds a Select or an Average, the slug is null.
    override val competitionSlug: String? get() {
        val screenData = screenUiState.value
        val firstPlayerId = (screenData.headerFirstSlotItemModel as? StatsComparisonItemUiModel.TypePlayer.Player)?.playerId
        val secondPlayerId = (screenData.headerSecondSlotItemModel as? StatsComparisonItemUiModel.TypePlayer.Player)?.playerId
        return if (firstPlayerId != null && secondPlayerId != null) {
            "players/comparison/$firstPlayerId/$secondPlayerId"
        } else {
            null
        }
    }

    // The named @Assisted keys tell apart the two parameters of the same StatsComparisonPlayerArgs
    // type. The type argument feeds seasonArg.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("playerArgs") playerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
            @Assisted("args") args: StatsComparisonArgs.StatsComparisonPlayerArgs?,
            shouldOpenInitialSelection: Boolean?,
            type: StatsComparisonPlayerArg.Season,
            genericCompetitionName: String,
        ): StatsComparisonPlayerCompetitionViewModel<StatsComparisonItemUiModel.TypePlayer>
    }
}
