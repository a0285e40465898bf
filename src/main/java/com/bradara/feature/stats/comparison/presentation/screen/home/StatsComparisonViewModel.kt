/*
 * Drives a screen that compares the stats of two items placed in a first and a second slot.
 * Subclasses supply the items, the stat groups and the loading. The base class builds the
 * competition switcher entries, keeps the header state and turns both slots' stat lists into
 * cards. A load started by emitStatsForItem passes a per-competition map to handleSeasonStats.
 * That method picks a competition, updates the slot's switcher and emits the list to
 * firstStatsFlow or secondStatsFlow, and the collector in init combines both lists into uiState.
 * setupComparison must run before any other member reads the header state, because that state and
 * the switcher entries are lateinit and only set there.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.stats.StatsCompetitionAndPhase
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.common.models.StatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonCollapsibleCard
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonLocalDataSource
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * T is the item model type used by both slots; initialState is only the first value of uiState,
 * and the stats collector replaces it.
 */
abstract class StatsComparisonViewModel<T : StatsComparisonItemUiModel> internal constructor(
    competitionId: String,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    protected val repository: StatsComparisonRepository,
    private val remoteSettings: RSRepository,
    private val genericCompetitionName: String,
    private val statsMapper: StatsComparisonStatsMapper,
    protected val trackingHelper: StatsComparisonTrackingHelper,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val resources: Resources,
    private val distributionCode: String,
    initialState: StatsComparisonUiState = StatsComparisonUiState.Select,
) : ViewModel() {

    /**
     * Replay 1 keeps each slot's latest list, so combine can pair it with a later list from the
     * other slot. A null list turns uiState into Error, and an empty one into Empty.
     */
    protected val firstStatsFlow = MutableSharedFlow<List<StatisticDataModel>?>(replay = 1)
    protected val secondStatsFlow = MutableSharedFlow<List<StatisticDataModel>?>(replay = 1)

    /**
     * The same flow is also placed in the header model as statsComparisonData, so the screen can
     * read the body state through screenUiState as well.
     */
    val uiState: MutableStateFlow<StatsComparisonUiState> = MutableStateFlow(initialState)

    /**
     * The icon is resolved once, when the view model is built, and every no-stats message reuses
     * it.
     */
    private val errorIcon: Int = uiResources.getUiResources().getEmptyGoal()

    init {
        // combine gives nothing until each slot's flow has emitted once, then a pair for every new
        // list from either side. With no second item and no emission for it, uiState keeps its
        // earlier value.
        viewModelScope.launch {
            combine(firstStatsFlow, secondStatsFlow) { firstStats, secondStats ->
                firstStats to secondStats
            }.collect { (firstStats, secondStats) ->
                if (firstStats != null && secondStats != null) {
                    // The first slot is checked first, so when both lists are empty the message
                    // names the first item.
                    if (firstStats.isEmpty()) {
                        uiState.value = StatsComparisonUiState.Empty(
                            getNoStatsErrorData(StatsComparisonItemPosition.FIRST)
                        )
                    } else if (secondStats.isEmpty()) {
                        uiState.value = StatsComparisonUiState.Empty(
                            getNoStatsErrorData(StatsComparisonItemPosition.SECOND)
                        )
                    } else {
                        // mapStats reads the items now in the header, not the ones the lists were
                        // loaded for. With first [goals, assists] and second [goals], only goals
                        // gets a row.
                        uiState.value = StatsComparisonUiState.Stats(
                            mapStats(
                                getStatGroups(),
                                firstStats,
                                screenUiState.value.headerFirstSlotItemModel,
                                secondStats,
                                screenUiState.value.headerSecondSlotItemModel
                            )
                        )
                        // The share path is updated only after a full Stats result, never on Empty
                        // or Error.
                        resolveCompetitionSlug()
                    }
                } else {
                    // Reached when either side's latest list is null, even if the other side holds
                    // stats.
                    uiState.value = StatsComparisonUiState.Error
                }
            }
        }
    }

    /**
     * A one-entry switcher with an empty competition id and the generic name. It is used when no
     * real competition can be chosen, and for a slot still holding the select placeholder.
     */
    private val defaultSwitcherData = run {
        val switcherItems = CompetitionSwitcherItem(
            competitionId = "",
            competitionName = genericCompetitionName,
            competitionIcon = R.drawable.circle_white_vector
        )
        CompetitionSwitcherData(
            items = listOf(switcherItems),
            selectedItem = switcherItems
        )
    }

    /**
     * Filled in setupComparison, and empty for MATCH_STATS. handleSeasonStats and
     * buildSwitcherData read it, so calling them before setupComparison throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var competitionSwitcherItems: List<CompetitionSwitcherItem>

    /**
     * Created in setupComparison. Every update replaces the whole value with a copy of the current
     * one.
     */
    private lateinit var mutableScreenUiState: MutableStateFlow<StatsComparisonHomeScreenDataModel>

    /**
     * A read-only view of the header state; reading it before setupComparison throws like any
     * lateinit access.
     */
    val screenUiState: StateFlow<StatsComparisonHomeScreenDataModel>
        get() = mutableScreenUiState

    /**
     * One entry for each competition id and phase pair, in the order of competitions and then
     * phases.
     */
    lateinit var competitionsAndPhases: ArrayList<StatsCompetitionAndPhase>
    /**
     * The ids of the competitions that have one; competitions with a null id are left out.
     */
    lateinit var allowedCompetitionIds: Set<String>

    abstract val competitions: List<Competition>
    abstract val contentType: CoreContent.Type
    abstract val gender: Gender

    /** What the screen shows while a slot still waits for its selection. */
    abstract val errorData: PkAppErrorData

    @get:StringRes
    abstract val noStatsMessageRes: Int
    abstract val statsContext: StatsContext

    /** The share path of the comparison, or null while one of the slots holds no real item. */
    abstract val competitionSlug: String?

    protected abstract val defaultItemModel: T

    /** The groups of stat types shown, in order, for the items now in the two slots. */
    protected abstract fun getStatGroups(): List<StatGroup>

    /** The route of the selector screen that picks the item of [position]. */
    abstract fun createNavigationDestination(position: StatsComparisonItemPosition): String

    /** Loads the stats of [item] for [position], in [selectedCompetition] when one is given. */
    protected abstract fun emitStatsForItem(
        itemPosition: StatsComparisonItemPosition,
        item: T,
        selectedCompetition: StatsCompetitionAndPhase?
    )

    // The current stats collection for each slot
    private val statsJobs = mutableMapOf<StatsComparisonItemPosition, Job>()

    /**
     * Runs [block] in viewModelScope as the stats collection of [position], cancelling the one
     * started before it for that slot.
     */
    protected fun launchStatsCollection(position: StatsComparisonItemPosition, block: suspend CoroutineScope.() -> Unit) {
        // Cancelling the earlier job stops an older load for this slot from emitting after a newer
        // one.
        statsJobs[position]?.cancel()
        // The job is kept under its position, so the next call for that slot can find and cancel
        // it.
        statsJobs[position] = viewModelScope.launch(block = block)
    }

    /**
     * Called at the end of setupComparison, and by handleSeasonStats when the chosen competition
     * gives no stats.
     */
    protected abstract fun refreshStats()

    /**
     * Builds the message shown when one slot has no stats. For a first item titled "Spain" with
     * "Group stage" selected, the title is built from those two. With no switcher or no selection,
     * genericCompetitionName is used instead.
     */
    private fun getNoStatsErrorData(position: StatsComparisonItemPosition): PkAppErrorData {
        val itemName = when (position) {
            StatsComparisonItemPosition.FIRST -> screenUiState.value.headerFirstSlotItemModel.title
            StatsComparisonItemPosition.SECOND -> screenUiState.value.headerSecondSlotItemModel.title
        }
        val competitionName = when (position) {
            StatsComparisonItemPosition.FIRST -> screenUiState.value.headerFirstSlotCompetitionSwitcherData?.selectedItem?.competitionName
            StatsComparisonItemPosition.SECOND -> screenUiState.value.headerSecondSlotCompetitionSwitcherData?.selectedItem?.competitionName
        }
        // The subtitle comes from noStatsMessageRes, which each subclass supplies.
        return PkAppErrorData(
            title = ComposeStringBuilder(
                R.string.stats_comparison_no_stats_available_title,
                itemName,
                competitionName ?: genericCompetitionName
            ),
            iconResId = errorIcon,
            subtitle = ComposeStringBuilder(noStatsMessageRes)
        )
    }

    /**
     * Returns the requested slot's selection first and the opposite slot's second; a slot that
     * holds a placeholder gives null.
     */
    fun getPositionTitles(position: StatsComparisonItemPosition): Pair<StatsComparisonSelectedItem?, StatsComparisonSelectedItem?> =
        with(screenUiState.value) {
            // For SECOND, the pair is (second slot's selection, first slot's selection), so
            // callers always get the asked-for slot first.
            when (position) {
                StatsComparisonItemPosition.FIRST -> headerFirstSlotItemModel.selectedItem to headerSecondSlotItemModel.selectedItem
                StatsComparisonItemPosition.SECOND -> headerSecondSlotItemModel.selectedItem to headerFirstSlotItemModel.selectedItem
            }
        }

    /**
     * Turns a load result, keyed by competition and phase, into one slot's switcher and stat list.
     * It must run after setupComparison. A null selectedCompetition lets the method pick one
     * itself.
     */
    protected suspend fun handleSeasonStats(
        position: StatsComparisonItemPosition,
        stats: Map<StatsCompetitionAndPhase, List<StatisticModel>>,
        selectedCompetition: StatsCompetitionAndPhase?
    ) {
        val existingScreenUiState = screenUiState.value

        // The other slot's switcher is read, not this slot's, so the new list prefers the
        // competition the other side shows and both sides line up.
        val previousCompetitionSwitcherData =
            when (position) {
                StatsComparisonItemPosition.FIRST -> existingScreenUiState.headerSecondSlotCompetitionSwitcherData
                StatsComparisonItemPosition.SECOND -> existingScreenUiState.headerFirstSlotCompetitionSwitcherData
            }

        // Null when the other slot has no switcher or no selected entry.
        val previousCompetitionSwitcherItem = previousCompetitionSwitcherData?.selectedItem

        // Competitions whose stats list is empty are dropped; the original key order is kept,
        // which decides the firstOrNull fallback below.
        val filteredStats = stats.filterValues { it.isNotEmpty() }

        // Entries are kept in competitionSwitcherItems order when their id and phase both match a
        // competition that has stats. With no stats at all, only the entry that is sameAs the
        // other slot's selection is kept.
        val filteredCompetitions: List<CompetitionSwitcherItem> =
            if (filteredStats.keys.isNotEmpty()) {
                competitionSwitcherItems.filter { competition ->
                    filteredStats.keys.any {
                        it.competitionId == competition.competitionId && it.phase == competition.phase
                    }
                }
            } else {
                competitionSwitcherItems.filter { competition ->
                    competition.sameAs(previousCompetitionSwitcherItem)
                }
            }

        // The order of choice is the explicit selection, then the other slot's competition if it
        // has stats here, then the first key. Example: the other slot is on (X, group) and the
        // stats hold (Y, final) and (X, group), so (X, group) is picked. An explicit selection is
        // used even when it has no stats.
        val newSelectedCompetition: StatsCompetitionAndPhase? = selectedCompetition
            ?: filteredStats.keys.find {
                it.competitionId == previousCompetitionSwitcherItem?.competitionId && it.phase == previousCompetitionSwitcherItem.phase
            }
            ?: filteredStats.keys.firstOrNull()

        // When the chosen competition has no matching entry, for example with no stats or no
        // switcher entries under MATCH_STATS, the placeholder switcher is used.
        val competitionSwitcherData =
            filteredCompetitions.find {
                it.competitionId == newSelectedCompetition?.competitionId && it.phase == newSelectedCompetition.phase
            }?.let {
                CompetitionSwitcherData(
                    items = filteredCompetitions,
                    selectedItem = it
                )
            }
                ?: defaultSwitcherData

        // Empty when no competition could be selected or it holds no stats; the emitted empty list
        // then drives the collector to the no-stats message.
        val newStats = filteredStats[newSelectedCompetition].orEmpty().map {
            // Only the type, translations, value and per-match averages are carried over into the
            // list that is emitted.
            StatisticDataModel(
                type = it.type,
                translations = it.translations,
                value = it.value,
                averagePerMatch = it.averagePerMatch
            )
        }

        // With no stats for the chosen competition, refreshStats runs before the empty list is
        // emitted.
        if (newStats.isNullOrEmpty()) {
            refreshStats()
        }

        // The header is updated before the emit, so the collector's no-stats message reads this
        // slot's new competition name.
        when (position) {
            StatsComparisonItemPosition.FIRST -> {
                // Copies the current value, not existingScreenUiState, so header changes made
                // while this suspend call ran are kept.
                mutableScreenUiState.value = screenUiState.value.copy(
                    headerFirstSlotCompetitionSwitcherData = competitionSwitcherData
                )
                firstStatsFlow.emit(newStats)
            }

            StatsComparisonItemPosition.SECOND -> {
                mutableScreenUiState.value = screenUiState.value.copy(
                    headerSecondSlotCompetitionSwitcherData = competitionSwitcherData
                )
                secondStatsFlow.emit(newStats)
            }
        }
    }

    /**
     * Must be called once, before any other member that reads the header state. It builds the
     * competition and phase pairs and the switcher entries, sets up the header for both slots and
     * starts the loads.
     */
    fun setupComparison(
        firstItemArgument: StatsComparisonArgs,
        secondItemArgument: StatsComparisonArgs? = null,
        shouldOpenInitialSelection: Boolean? = null,
    ) {
        // The abstract property is read once, so the id set and the phase list below come from the
        // same list.
        val competitions = competitions
        allowedCompetitionIds = competitions.mapNotNull { it.competitionId }.toSet()
        // For each competition, the remote settings give its phases. If that content or its list
        // is missing or empty, the default phase list is used. Phase names that fromName cannot
        // map are dropped.
        competitionsAndPhases = ArrayList(
            competitions.flatMap { competition ->
                val competitionId = competition.competitionId ?: return@flatMap emptyList()
                val phases = remoteSettings.getContent(
                    contentType,
                    competitionId
                )?.phasesAsCompetitions?.takeIf {
                    it.isNotEmpty()
                }?.mapNotNull {
                    StatsPhaseDataModel.fromName(resources, it)
                } ?: StatsPhaseDataModel.asList(resources)
                phases.map {
                    StatsCompetitionAndPhase(
                        competitionId = competitionId,
                        phase = it.phase.name
                    )
                }
            }
        )

        // Match stats get no switcher entries, so buildSwitcherData returns null for both slots.
        competitionSwitcherItems = if (statsContext == StatsContext.MATCH_STATS) {
            emptyList()
        } else {
            competitionsAndPhases.map {
                val competition = competitionGetterHelper.getCompetitionById(it.competitionId)
                val season = competitionStructureRepository.getStructureModel(it.competitionId).seasonYear
                // For European distributions, an entry is named by its phase title and has no
                // icon. Otherwise it takes the competition name for that season and phase, plus
                // the logo from a theme built for the competition.
                val (name, icon) = if (isEuropeanCompetition) {
                    // Within one European competition the phases tell the entries apart.
                    val name = StatsPhaseDataModel.fromName(resources, it.phase)?.title
                        ?: competition.competitionNameForLang(season)
                    // -1: these entries show no competition icon.
                    name to -1
                } else {
                    // The season year comes from the competition structure and is passed along
                    // with the phase.
                    val name = competition.competitionNameForLang(season, it.phase)

                    val competitionTheme = competitionThemeFactory.create(
                        themeContextCompetitionId = it.competitionId,
                        competitionId = it.competitionId,
                        phase = ThemeCompetitionPhase.fromName(it.phase)
                    )

                    name to competitionTheme.uiResources.getCompetitionLogo(listOf(it.competitionId))
                }
                CompetitionSwitcherItem(
                    competitionId = it.competitionId,
                    competitionName = name,
                    competitionIcon = icon,
                    phase = it.phase
                )
            }
        }

        // The cast to T is not checked at run time, because T is erased. An argument of another
        // item type fails later, where a concrete type is needed.
        @Suppress("UNCHECKED_CAST")
        val firstItem = firstItemArgument.toItemUiModel(gender) as T
        @Suppress("UNCHECKED_CAST")
        val secondItem = secondItemArgument?.toItemUiModel(gender) as T?

        val secondItemModel = secondItem ?: defaultItemModel

        // With no explicit flag, the opening selection is offered only when no second item was
        // given. Both switchers start as null and are filled in below.
        mutableScreenUiState = MutableStateFlow(
            StatsComparisonHomeScreenDataModel(
                shareUrl = null,
                headerFirstSlotItemModel = firstItem,
                headerFirstSlotCompetitionSwitcherData = null,
                headerSecondSlotItemModel = secondItemModel,
                headerSecondSlotCompetitionSwitcherData = null,
                statsComparisonData = uiState,
                shouldOpenInitialSelection = shouldOpenInitialSelection ?: (secondItem == null)
            )
        )
        // The second slot's switcher is built after the first is set, so an average item can
        // mirror the first slot's competition.
        mutableScreenUiState.value = screenUiState.value.copy(
            headerFirstSlotCompetitionSwitcherData = buildSwitcherData(StatsComparisonItemPosition.FIRST, firstItem)
        )
        // Built after the first slot's switcher is set, so an average in the second slot takes the
        // first slot's selected competition.
        mutableScreenUiState.value = screenUiState.value.copy(
            headerSecondSlotCompetitionSwitcherData = buildSwitcherData(StatsComparisonItemPosition.SECOND, secondItemModel)
        )

        // Both loads start without a competition, so handleSeasonStats picks one. The second slot
        // loads only when an item was given; otherwise its flow stays silent until something emits
        // for it.
        emitStatsForItem(StatsComparisonItemPosition.FIRST, firstItem, null)
        secondItem?.let {
            emitStatsForItem(StatsComparisonItemPosition.SECOND, it, null)
        }
        refreshStats()
    }

    /**
     * Matches against the app's distribution code.
     */
    protected val isEuropeanCompetition: Boolean
        get() = when (distributionCode) {
            "UCL", "UEL", "UECL", "UWCL" -> true
            else -> false
        }

    /**
     * The opening selection is offered once: it is dropped when the user leaves it or picks a slot.
     */
    open fun clearSelection() {
        // Clears shouldOpenInitialSelection, so the opening selection does not come back on a
        // later recomposition.
        mutableScreenUiState.value = screenUiState.value.copy(shouldOpenInitialSelection = false)
    }

    /** Replaces the header state, e.g. with an item that now carries its flag. */
    protected fun updateScreenState(state: StatsComparisonHomeScreenDataModel) {
        // Replaces the whole header value. The caller must pass a copy of the current one, or
        // other slot data is lost.
        mutableScreenUiState.value = state
    }

    /** A header slot was tapped: its selector opens. */
    fun onItemClick() {
        // Opening a selector also clears the pending opening selection.
        clearSelection()
    }

    /**
     * The selector handed back [item] for [position]: the slot shows it and its stats load again.
     * An average compares against the other slot's item, so it is reloaded as well.
     */
    fun onItemSelected(position: StatsComparisonItemPosition, item: StatsComparisonItemUiModel) {
        // Like the other casts to T, this one is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        val newItem = item as T
        // The item is stored first. The switcher is then built from the new item, and for an
        // average it mirrors the other slot's selection.
        mutableScreenUiState.value = when (position) {
            StatsComparisonItemPosition.FIRST -> screenUiState.value.copy(headerFirstSlotItemModel = newItem)
            StatsComparisonItemPosition.SECOND -> screenUiState.value.copy(headerSecondSlotItemModel = newItem)
        }
        val switcherData = buildSwitcherData(position, newItem)
        mutableScreenUiState.value = when (position) {
            StatsComparisonItemPosition.FIRST -> screenUiState.value.copy(headerFirstSlotCompetitionSwitcherData = switcherData)
            StatsComparisonItemPosition.SECOND -> screenUiState.value.copy(headerSecondSlotCompetitionSwitcherData = switcherData)
        }
        // The body shows Loading until the collector gets the new list and replaces it.
        uiState.value = StatsComparisonUiState.Loading
        emitStatsForItem(position, newItem, null)
        // A new real item changes what an average in the other slot is compared against, so that
        // slot is reloaded too. Example: the second slot holds an average and the first gets a new
        // team, so both slots load again.
        val otherPosition = position.other()
        @Suppress("UNCHECKED_CAST")
        val otherItem = itemAt(otherPosition) as T
        if (otherItem.isAverageItem && !newItem.isSelectItem) {
            emitStatsForItem(otherPosition, otherItem, null)
        }
    }

    /** The competition switcher of [position] changed to [item]. */
    fun onCompetitionSelected(position: StatsComparisonItemPosition, item: CompetitionSwitcherItem) {
        @Suppress("UNCHECKED_CAST")
        val slotItem = itemAt(position) as T
        // An entry without a phase triggers no load, and the slot keeps its current stats.
        val phase = item.phase ?: return
        emitStatsForItem(position, slotItem, StatsCompetitionAndPhase(item.competitionId, phase))
    }

    /**
     * Reads the item from the current header state.
     */
    private fun itemAt(position: StatsComparisonItemPosition): StatsComparisonItemUiModel = when (position) {
        StatsComparisonItemPosition.FIRST -> screenUiState.value.headerFirstSlotItemModel
        StatsComparisonItemPosition.SECOND -> screenUiState.value.headerSecondSlotItemModel
    }

    private fun StatsComparisonItemPosition.other() = when (this) {
        StatsComparisonItemPosition.FIRST -> StatsComparisonItemPosition.SECOND
        StatsComparisonItemPosition.SECOND -> StatsComparisonItemPosition.FIRST
    }

    /**
     * Hiding the warning clears the opening selection, the same as clearSelection.
     */
    open fun hideWarningMessage() {
        clearSelection()
    }

    /** The share link follows the two items now compared. */
    fun resolveCompetitionSlug() {
        // competitionSlug is null while a slot holds no real item, and the share URL is null then
        // too.
        mutableScreenUiState.value = screenUiState.value.copy(shareUrl = competitionSlug)
    }

    /**
     * The cases are checked in order, so a single switcher entry is chosen even for the
     * placeholder or an average. Example: with entries [A, B], an average facing a slot on B gets
     * B. With no entry there it gets A, and a plain item gets A.
     */
    protected fun buildSwitcherData(
        position: StatsComparisonItemPosition,
        itemUiModel: StatsComparisonItemUiModel,
    ): CompetitionSwitcherData? {
        val competitionSwitcherItem = competitionSwitcherItems
        return when {
            // No entries, as under MATCH_STATS, means this slot shows no switcher.
            competitionSwitcherItem.isEmpty() -> null
            competitionSwitcherItem.size == 1 -> {
                CompetitionSwitcherData(
                    items = competitionSwitcherItem,
                    selectedItem = competitionSwitcherItem.first()
                )
            }

            // A slot waiting for its selection shows the generic one-entry switcher.
            itemUiModel.isSelectItem -> defaultSwitcherData

            itemUiModel.isAverageItem -> {
                val selectedCompetition =
                    when (position) {
                        // An average mirrors the other slot's selected competition, so both sides
                        // compare the same competition.
                        StatsComparisonItemPosition.FIRST -> screenUiState.value.headerSecondSlotCompetitionSwitcherData?.selectedItem
                        StatsComparisonItemPosition.SECOND -> screenUiState.value.headerFirstSlotCompetitionSwitcherData?.selectedItem
                    }

                CompetitionSwitcherData(
                    items = competitionSwitcherItem,
                    selectedItem = selectedCompetition ?: competitionSwitcherItem.first()
                )
            }

            else -> {
                CompetitionSwitcherData(
                    items = competitionSwitcherItem,
                    selectedItem = competitionSwitcherItem.first(),
                )
            }
        }
    }

    /**
     * One card a group, one row a stat type of the group that both sides hold. An average side
     * shows the average the stat carries (over the players of its position when it has one, else
     * over all players or teams) instead of the value.
     */
    private fun mapStats(
        groups: List<StatGroup>,
        firstStats: List<StatisticDataModel>,
        firstItem: StatsComparisonItemUiModel,
        secondStats: List<StatisticDataModel>,
        secondItem: StatsComparisonItemUiModel,
    ): ArrayList<StatsCollapsibleCardViewModel> {
        // associateBy keeps the last entry when a type appears twice in one list.
        val firstByType = firstStats.associateBy { it.type }
        val secondByType = secondStats.associateBy { it.type }
        // Cards and rows follow the order of the groups and of each group's types. A type missing
        // from either side gets no row, and a group with no rows gets no card.
        return groups.mapNotNullTo(ArrayList()) { group ->
            val rows = group.types.mapNotNullTo(ArrayList()) { type ->
                val first = firstByType[type.name] ?: return@mapNotNullTo null
                val second = secondByType[type.name] ?: return@mapNotNullTo null
                val firstValue = first.valueFor(firstItem)
                val secondValue = second.valueFor(secondItem)
                // The first slot fills the home side and the second slot the away side. The name
                // is the localized translation when there is one, else the type name.
                StatsRowViewModel(
                    displayName = first.translations?.name?.let { LanguageHelper.getLocalizedStringMap(it) } ?: type.name,
                    homeDisplayValue = statsMapper.formatValue(type.name, firstValue),
                    awayDisplayValue = statsMapper.formatValue(type.name, secondValue),
                    homeStatValue = firstValue,
                    awayStatsValue = secondValue,
                    type = StatsRowViewModelType.HORIZONTAL
                )
            }
            rows.takeIf { it.isNotEmpty() }?.let {
                // Only the group's title resource and expanded flag are carried into the card's
                // StatsTypeGroup, together with its rows.
                StatsComparisonCollapsibleCard(StatsTypeGroup(group.nameRes, emptyList(), group.expanded), it)
            }
        }
    }

    /**
     * A plain item returns the stat's value. A team average uses allTeams. A player average uses
     * playersSamePosition when its field position is set, else allPlayers. A text average such as
     * "1.5" gives 1.5f; a missing or unparsable one gives 0f.
     */
    private fun StatisticDataModel.valueFor(item: StatsComparisonItemUiModel): Float {
        val average = when (item) {
            is StatsComparisonItemUiModel.TypeTeam.Average -> averagePerMatch?.allTeams
            is StatsComparisonItemUiModel.TypePlayer.Average -> if (item.fieldPositionOrdinal != null) {
                averagePerMatch?.playersSamePosition
            } else {
                averagePerMatch?.allPlayers
            }
            else -> return value
        }
        return average?.toFloatOrNull() ?: 0f
    }

    /**
     * Final so subclasses cannot skip clearing; the players, teams and stats held by the
     * repository's local data source are emptied when this screen's view model goes away.
     */
    final override fun onCleared() {
        // The local data source is cleared after the ViewModel's own clean-up, and each of the six
        // caches is emptied.
        super.onCleared()
        // The data source is reached through the repository, so every screen that reads from it
        // sees it empty afterwards.
        val localDataSource: StatsComparisonLocalDataSource = repository.localDataSource
        localDataSource.lastUpdated.clear()
        localDataSource.storedStatistics.clear()
        localDataSource.statisticsByMatch.clear()
        localDataSource.teamStats.clear()
        localDataSource.playerStats.clear()
        localDataSource.eventCache.clear()
    }

    /** A group of the comparison: its title, the stat types it shows and whether it opens expanded. */
    class StatGroup(@StringRes val nameRes: Int, val types: List<Type>, val expanded: Boolean)
}
