/*
 * Backs a screen where the user picks one player, or a player average, to compare against another
 * choice. initWith decodes JSON selection parameters and collects a player list from the
 * repository. On each emission it rebuilds the flat player list, the average entries and the
 * per-position groups into one Success state. onPlayerQueryChange narrows the flat list through
 * the same filter, using the list the last emission stored in allPlayers. The screen model holds
 * filteredPlayers and isQueryEmpty as live flows, so search updates reach the UI without a new
 * state being emitted.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.stats.comparison.components.extensions.getFieldPositionByIndex
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.SelectionParamPlayer
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.StatsComparisonPlayerMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class StatsComparisonPlayerSelectorViewModel @Inject constructor(
    private val repository: StatsComparisonRepository,
    private val mapper: StatsComparisonPlayerMapper,
) : ViewModel() {

    /**
     * Begins as Loading and is only ever replaced with Success, inside the collector in initWith.
     */
    private val mutableState: MutableStateFlow<UIState<PlayerSelectorScreenModel>> =
        MutableStateFlow(UIState.Loading)
    val state: StateFlow<UIState<PlayerSelectorScreenModel>> = mutableState
    val isQueryEmpty = MutableStateFlow(true)
    val filteredPlayers = MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel>>>(emptyList())
    /**
     * A fixed message for the screen to show; nothing in this class changes it.
     */
    val errorData: PkAppErrorData =
        PkAppErrorData(
            title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
        )

    /**
     * Holds the latest emission's items after the compared player is removed and the selected one
     * is moved to the front. It is assigned inside the collector, so it stays unset until the
     * first list arrives, and both the search filter and the grouping read it.
     */
    private lateinit var allPlayers: List<SelectionItem<StatsComparisonItemUiModel>>

    /**
     * Kept across emissions so that a new player list is filtered by whatever the user has already
     * typed.
     */
    private var currentQuery: String = ""

    fun initWith(jsonParams: String?) {
        viewModelScope.launch {
            // A null argument leaves the state in Loading.
            jsonParams ?: return@launch
            val selectionParams =
                JsonSerializer.json.decodeFromString(SelectionParamPlayer.serializer(), jsonParams)
            // A match source may emit null, which becomes an empty list; a season source is used
            // as it is.
            val playerFlow = when (val data = selectionParams.statsComparisonData) {
                is StatsComparisonData.Player.Match -> repository.playersForMatch(data.matchId).map { it.orEmpty() }
                is StatsComparisonData.Player.Season -> repository.playersForCompetitions(data.competitionIds)
            }
            // Null when nothing or an average is selected, so no player is marked and none is
            // moved up.
            val selectedPlayerId =
                (selectionParams.selectedItem as? StatsComparisonSelectedItem.SelectedPlayerItem.Player)?.playerId
            // Both stay null unless the other side of the comparison is a single player. The id
            // removes that player from the choices, and the position decides the average entries
            // and which group opens.
            val (comparingPlayerId, comparingPlayerPosition) =
                (selectionParams.comparingWithItem as? StatsComparisonSelectedItem.SelectedPlayerItem.Player)?.let { it.playerId to it.fieldPositionOrdinal }
                    ?: (null to null)
            var isSelected: Boolean
            // collectLatest cancels the work on an older list when a newer one arrives, and each
            // list rebuilds the whole screen model.
            playerFlow.collectLatest { dataModels ->
                val gender = selectionParams.gender
                val playerModels = dataModels.map { dataModel ->
                    mapper.mapToDomain(
                        dataModel = dataModel,
                        gender = gender,
                    )
                }.filter {
                    // Drops the player already on the other side, so a player cannot be compared
                    // with themselves.
                    it.playerId != comparingPlayerId
                }.map {
                    isSelected = it.playerId == selectedPlayerId
                    SelectionItem<StatsComparisonItemUiModel>(
                        item = it,
                        isSelected = isSelected,
                    )
                }.toMutableList()
                // The currently selected player is shown first
                var foundPlayer = playerModels.firstOrNull {
                    (it.item as StatsComparisonItemUiModel.TypePlayer.Player).playerId == selectedPlayerId
                }
                // Example: with [A, B, C] and C selected, C is removed at index 2 and reinserted
                // at 0, giving [C, A, B].
                foundPlayer?.let { item ->
                    playerModels.indexOf(item).let { oldIndex ->
                        playerModels.removeAt(oldIndex)
                    }
                    playerModels.add(0, item)
                }
                allPlayers = playerModels
                // Refilters with the stored query so that the search results match the new list.
                applyCurrentQuery()
                val itemPosition = selectionParams.itemPosition
                val compareWithItem = selectionParams.comparingWithItem
                val (selectableAverages, groupedPlayers) = run {
                    val selectedAverage =
                        selectionParams.selectedItem as? StatsComparisonSelectedItem.SelectedPlayerItem.Average
                    val positionalAverages: MutableList<SelectionItem<StatsComparisonItemUiModel>> = mutableListOf()
                    // Average entries are offered only when comparing against a single player;
                    // otherwise selectableAverages is empty.
                    if (compareWithItem is StatsComparisonSelectedItem.SelectedPlayerItem.Player) {
                        // The positional average appears only if that player has a position
                        // ordinal. It counts as selected whenever the selected average has a
                        // non-null position ordinal.
                        compareWithItem.fieldPositionOrdinal?.let { position ->
                            isSelected = selectedAverage?.fieldPositionOrdinal != null
                            StatsComparisonItemUiModel.TypePlayer.Average(position, gender)
                        }?.also { item ->
                            positionalAverages.add(
                                SelectionItem(
                                    item = item,
                                    isSelected = isSelected,
                                )
                            )
                        }
                        // The all-positions average, built with a null position, is always added
                        // after the positional one and is selected only when the selected average
                        // has no position. Example: a selected Average with ordinal 2 marks the
                        // first entry, while a selected Average with a null ordinal marks this
                        // one.
                        StatsComparisonItemUiModel.TypePlayer.Average(null, gender).also { item ->
                            isSelected =
                                selectedAverage != null && selectedAverage.fieldPositionOrdinal == null
                            positionalAverages.add(
                                SelectionItem(
                                    item = item,
                                    isSelected = isSelected,
                                )
                            )
                        }
                    }
                    val selectableAverages = positionalAverages.toList()
                    val groupedPlayers = run {
                        // Players without a position are left out of every group. A position that
                        // gets no title in the when below also loses its group. Such players still
                        // appear in the flat search list.
                        allPlayers
                            .groupBy { (it.item as StatsComparisonItemUiModel.TypePlayer.Player).playerFieldPosition }
                            .filterKeys { it != null }
                            .mapNotNull { (key, value) ->
                                val position = PlayerFieldPosition.getFieldPositionByIndex(key)
                                // The title depends on both position and gender, with a male and a
                                // female string for each of the four positions.
                                val title = when (position) {
                                    PlayerFieldPosition.GOALKEEPER -> when (gender) {
                                        Gender.MALE -> R.string.stats_comparison_select_players_goalkeepers_group_title
                                        Gender.FEMALE -> R.string.stats_comparison_select_players_goalkeepers_group_title_female
                                    }

                                    PlayerFieldPosition.DEFENDER -> when (gender) {
                                        Gender.MALE -> R.string.stats_comparison_select_players_defenders_group_title
                                        Gender.FEMALE -> R.string.stats_comparison_select_players_defenders_group_title_female
                                    }

                                    PlayerFieldPosition.MIDFIELDER -> when (gender) {
                                        Gender.MALE -> R.string.stats_comparison_select_players_midfielders_group_title
                                        Gender.FEMALE -> R.string.stats_comparison_select_players_midfielders_group_title_female
                                    }

                                    PlayerFieldPosition.FORWARD -> when (gender) {
                                        Gender.MALE -> R.string.stats_comparison_select_players_forwards_group_title
                                        Gender.FEMALE -> R.string.stats_comparison_select_players_forwards_group_title_female
                                    }
                                    else -> null
                                }
                                // A group starts expanded when any of its players is selected.
                                title?.let {
                                    PlayerSelectorGroup(
                                        title = it,
                                        fieldPosition = key,
                                        expanded = value.any { item -> item.isSelected },
                                        players = value,
                                    )
                                }
                            }
                            .toMutableList()
                    }.run {
                        // Without a selected player, the group of the compared player's position is expanded and moved first
                        val shouldExpandGroup = isEmpty() || !any { it.expanded }
                        // Runs only when no group is already open, so a group holding the selected
                        // player takes precedence. The compared player's position ordinal has to
                        // equal a group's fieldPosition for anything to change.
                        if (shouldExpandGroup && comparingPlayerPosition != null) {
                            firstOrNull { it.fieldPosition == comparingPlayerPosition }
                                ?.let { group ->
                                    val oldIndex = indexOf(group)
                                    removeAt(oldIndex)
                                    // The group is rebuilt with expanded set to true rather than
                                    // changed in place.
                                    add(
                                        0,
                                        PlayerSelectorGroup(
                                            title = group.title,
                                            fieldPosition = group.fieldPosition,
                                            expanded = true,
                                            players = group.players,
                                        )
                                    )
                                }
                        }
                        toList()
                    }
                    selectableAverages to groupedPlayers
                }
                // Groups are sorted by player count, largest first, with ties broken by the larger
                // fieldPosition. For example, groups of 8, 8 and 5 players put the 5 last and
                // order the two 8s by fieldPosition. showGrouped and players receive the flows
                // themselves, not their current values.
                mutableState.value = UIState.Success(
                    PlayerSelectorScreenModel(
                        gender = gender,
                        showGrouped = isQueryEmpty,
                        itemPosition = itemPosition,
                        playerAverage = selectableAverages,
                        playerGroupsByPosition = groupedPlayers.sortedWith(
                            compareByDescending<PlayerSelectorGroup> { it.players.size }
                                .thenByDescending { it.fieldPosition }
                        ),
                        players = filteredPlayers,
                    )
                )
            }
        }
    }

    fun onPlayerQueryChange(query: String) {
        // Filtering reads allPlayers, which is set only once initWith's collector has received its
        // first list.
        viewModelScope.launch {
            currentQuery = query
            applyCurrentQuery()
            // Updated after filtering, so the list is already narrowed when the UI switches
            // between the grouped and flat views.
            isQueryEmpty.value = query.isEmpty()
        }
    }

    /** Filters allPlayers by currentQuery, as a case-insensitive substring test on the name. */
    private fun applyCurrentQuery() {
        // An empty query is contained in every name, so it restores the full list. Because both
        // sides are lowercased, the query "AN" matches a name containing "an".
        filteredPlayers.value = allPlayers.filter {
            (it.item as StatsComparisonItemUiModel.TypePlayer.Player).name.lowercase()
                .contains(other = currentQuery.lowercase())
        }
    }
}
