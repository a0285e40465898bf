package com.bradara.feature.stats.comparison.presentation.screen.home

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.general.CoreContent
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
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.data.StatsComparisonLocalDataSource
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

abstract class StatsComparisonViewModel<T : StatsComparisonItemUiModel>(
    competitionId: String,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    protected val repository: StatsComparisonRepository,
    private val remoteSettings: RSRepository,
    genericCompetitionName: String,
    private val statsMapper: StatsComparisonStatsMapper,
    protected val trackingHelper: StatsComparisonTrackingHelper,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val resources: Resources,
    initialState: StatsComparisonUiState = StatsComparisonUiState.Select,
) : ViewModel() {
    protected val distributionCode: String = "NTC"

    /**
     * Null means the slot has no usable stats; an empty list means the selected competition
     * returned none.
     */
    private val firstStatsFlow = MutableSharedFlow<List<StatisticDataModel>?>(replay = 1)
    private val secondStatsFlow = MutableSharedFlow<List<StatisticDataModel>?>(replay = 1)

    val uiState: MutableStateFlow<StatsComparisonUiState> = MutableStateFlow(initialState)

    private val errorColor: Int = (uiResources.getUiResources() as CoreUiResources).getEmptyGoal()
    private val genericError = PkAppErrorData(
        message = ComposeStringBuilder(R.string.something_went_wrong_error_message),
        color = (uiResources.getUiResources() as CoreUiResources).getEmptyGoal()
    )

    init {
        viewModelScope.launch {
            // Emits only after both flows have a value; replay = 1 then lets either side re-run
            // the comparison against the other's latest list.
            combine(firstStatsFlow, secondStatsFlow) { firstStats, secondStats ->
                firstStats to secondStats
            }.collect { (firstStats, secondStats) ->
                if (firstStats != null && secondStats != null) {
                    // The first slot is checked before the second, so when both are empty the
                    // message names the first item.
                    if (firstStats.isEmpty()) {
                        uiState.value = StatsComparisonUiState.Empty(
                            getNoStatsErrorData(StatsComparisonItemPosition.FIRST)
                        )
                    } else if (secondStats.isEmpty()) {
                        uiState.value = StatsComparisonUiState.Empty(
                            getNoStatsErrorData(StatsComparisonItemPosition.SECOND)
                        )
                    } else {
                        uiState.value = StatsComparisonUiState.Stats(
                            statsMapper.mapStats(
                                getStatGroups(),
                                firstStats,
                                screenUiState.value.headerFirstSlotItemModel,
                                secondStats,
                                screenUiState.value.headerSecondSlotItemModel
                            )
                        )
                    }
                } else {
                    // A null list means no competition or stats could be chosen for that slot, so
                    // one missing side turns the whole comparison into an error.
                    uiState.value = StatsComparisonUiState.Error
                }
            }
        }
    }

    /**
     * Single placeholder entry, used as both the only option and the selection, shown when no real
     * competition applies.
     */
    private val defaultSwitcherData = run {
        val switcherItems = CompetitionSwitcherItem(
            competitionId = "",
            competitionName = genericCompetitionName,
            imageRes = R.drawable.circle_white_vector
        )
        CompetitionSwitcherData(
            allData = listOf(switcherItems),
            selectedItem = switcherItems
        )
    }

    private lateinit var competitionSwitcherItems: List<CompetitionSwitcherItem>
    /**
     * Assigned only in setupComparison; reading it earlier throws
     * UninitializedPropertyAccessException, so every method reading it requires setup first.
     */
    lateinit var screenUiState: MutableStateFlow<StatsComparisonHomeScreenDataModel>

    lateinit var competitionsAndPhases: ArrayList<StatsCompetitionAndPhase>
    lateinit var allowedCompetitionIds: Set<String>

    abstract fun getCompetitions(): List<Competition>
    abstract fun getContentType(): CoreContent.Type

    abstract fun getGender2(): Gender

    abstract fun getErrorData(): PkAppErrorData

    abstract fun getNoStatsMessageRes(): Int

    abstract fun getStatGroups(): ArrayList<StatsTypeGroup>

    abstract fun getItemLabel(position: StatsComparisonItemPosition): String

    private fun getNoStatsErrorData(position: StatsComparisonItemPosition): PkAppErrorData {
        val itemName = when (position) {
            StatsComparisonItemPosition.FIRST -> screenUiState.value.headerFirstSlotItemModel.getDisplayName()
            StatsComparisonItemPosition.SECOND -> screenUiState.value.headerSecondSlotItemModel.getDisplayName()
        }
        val competitionName = when (position) {
            StatsComparisonItemPosition.FIRST -> screenUiState.value.headerFirstSlotCompetitionSwitcherData?.selectedItem?.competitionName
            StatsComparisonItemPosition.SECOND -> screenUiState.value.headerSecondSlotCompetitionSwitcherData?.selectedItem?.competitionName
        }
        return PkAppErrorData(
            ComposeStringBuilder(
                R.string.stats_comparison_no_stats_available_title,
                itemName,
                competitionName ?: R.string.generic_competition_name
            ),
            errorColor,
            ComposeStringBuilder(getNoStatsMessageRes())
        )
    }

    /**
     * Returns the requested slot's title first and the opposite slot's second.
     */
    fun getPositionTitles(position: StatsComparisonItemPosition) = with(screenUiState.value) {
        when (position) {
            StatsComparisonItemPosition.FIRST -> headerFirstSlotItemModel.getTitle() to headerSecondSlotItemModel.getTitle()
            StatsComparisonItemPosition.SECOND -> headerSecondSlotItemModel.getTitle() to headerFirstSlotItemModel.getTitle()
        }
    }

    protected suspend fun handleSeasonStats(
        position: StatsComparisonItemPosition,
        stats: Map<StatsCompetitionAndPhase, List<StatisticModel>>,
        selectedCompetition: StatsCompetitionAndPhase?
    ) {
        val existingScreenUiState = screenUiState.value

        // The other slot's current competition is used as the preferred one, so both sides stay on
        // the same competition and phase when stats allow it.
        val previousCompetitionSwitcherData =
            when (position) {
                StatsComparisonItemPosition.FIRST -> existingScreenUiState.headerSecondSlotCompetitionSwitcherData
                StatsComparisonItemPosition.SECOND -> existingScreenUiState.headerFirstSlotCompetitionSwitcherData
            }

        val previousCompetitionSwitcherItem = previousCompetitionSwitcherData?.selectedItem

        // Competitions whose stats list is empty are dropped; toMap keeps the original key order,
        // which decides the firstOrNull fallback below.
        val filteredStats = stats
            .filterValues { it.isNotEmpty() }
            .mapNotNull {
                it.key to it.value
            }.toMap()

        val filteredCompetitions: List<CompetitionSwitcherItem> =
            if (filteredStats.keys.isNotEmpty()) {
                competitionSwitcherItems.filter { competition ->
                    filteredStats.keys.any {
                        it.competitionId == competition.competitionId && it.phase == competition.phase
                    }
                }
            } else {
                // With no stats at all, the switcher keeps only the entry matching the other slot,
                // or is left empty if that slot has none.
                competitionSwitcherItems.filter { competition ->
                    competition.sameAs(previousCompetitionSwitcherItem)
                }
            }

        // Selection order: an explicit choice, then the other slot's competition if it has stats
        // here, then the first competition with stats.
        val newSelectedCompetition: StatsCompetitionAndPhase? = selectedCompetition
            ?: filteredStats.keys.find {
                it.competitionId == previousCompetitionSwitcherItem?.competitionId && it.phase == previousCompetitionSwitcherItem.phase
            }
            ?: filteredStats.keys.firstOrNull()

        val competitionSwitcherData =
            filteredCompetitions.find {
                it.competitionId == newSelectedCompetition?.competitionId && it.phase == newSelectedCompetition.phase
            }?.let {
                CompetitionSwitcherData(
                    allData = filteredCompetitions,
                    selectedItem = it
                )
            }
                ?: defaultSwitcherData

        // Null when no competition could be selected; the emitted null then drives the collector
        // to the error state.
        val newStats = filteredStats[newSelectedCompetition]?.map {
            StatisticDataModel(
                statId = it.name,
                name = it.translations,
                value = it.value,
                average = it.averagePerMatch
            )
        }

        // Runs before the emit so a reload is requested for an empty or missing result.
        if (newStats.isNullOrEmpty()) {
            refreshStats()
        }

        when (position) {
            StatsComparisonItemPosition.FIRST -> {
                firstStatsFlow.emit(newStats)
                screenUiState.value = screenUiState.value.copy(
                    headerFirstSlotCompetitionSwitcherData = competitionSwitcherData
                )
            }

            StatsComparisonItemPosition.SECOND -> {
                secondStatsFlow.emit(newStats)
                screenUiState.value = screenUiState.value.copy(
                    headerSecondSlotCompetitionSwitcherData = competitionSwitcherData
                )
            }
        }
    }

    protected abstract fun refreshStats()

    fun setupComparison(
        firstItemArgument: StatsComparisonArgs,
        secondItemArgument: StatsComparisonArgs?,
        canSetValues: Boolean?,
    ) {
        val competitions = getCompetitions()
        allowedCompetitionIds = competitions.map { it.competitionId }.toSet()
        // Each competition contributes one entry per phase, e.g. two competitions with three
        // phases each give six entries.
        competitionsAndPhases = ArrayList(
            competitions.flatMap { competition ->
                val phases = remoteSettings.getContent(
                    getContentType(),
                    competition.competitionId
                )?.phasesAsCompetitions?.takeIf {
                    it.isNotEmpty()
                }?.map {
                    StatsPhaseDataModel.fromName(resources, it)
                } ?: StatsPhaseDataModel.asList(resources)
                phases.map {
                    StatsCompetitionAndPhase(
                        competitionId = competition.competitionId,
                        phase = it.phase.name
                    )
                }
            }
        )

        // Match stats have no competition switcher, so both slots later get null switcher data.
        competitionSwitcherItems = if (getStatsContext() == StatsContext.MATCH_STATS) {
            emptyList()
        } else {
            competitionsAndPhases.map {
                val competition = competitionGetterHelper.getCompetitionById(it.competitionId)
                val syncedCompetition = competitionStructureRepository.getCompetition(competition.competitionId)
                val (name, color) = if (isEuropeanCompetition()) {
                    val name = it.phase
                        ?.let {
                            StatsPhaseDataModel.fromName(resources, it)
                        }?.title
                        ?: competition.competitionNameForLang(syncedCompetition.name)
                    // -1 is stored in imageRes for these competitions instead of a colour.
                    name to -1
                } else {
                    val name = competition.competitionNameForLang(syncedCompetition.name, it.phase)

                    val competitionColorTheme = competitionThemeFactory.create(
                        competitionId = competition.competitionId,
                        initialCompetitionName = syncedCompetition.name,
                        phase = ThemeCompetitionPhase.getPhase(it.phase)
                    )

                    // The switcher entry carries the competition theme's national team colour in
                    // imageRes.
                    name to competitionColorTheme.uiResources.getNationalTeamColor(null)
                }
                CompetitionSwitcherItem(
                    competitionId = it.competitionId,
                    competitionName = name,
                    imageRes = color,
                    phase = it.phase
                )
            }
        }

        // T is erased, so this cast is not checked here; a mismatching model only fails where it
        // is used as T.
        @Suppress("UNCHECKED_CAST")
        val firstItem = firstItemArgument.toItemUiModel(getGender2()) as T
        @Suppress("UNCHECKED_CAST")
        val secondItem = secondItemArgument?.toItemUiModel(getGender2()) as T?

        val firstCompetitionSwitcherData = buildSwitcherData(
            StatsComparisonItemPosition.FIRST,
            firstItem
        )

        // With no second item, the subclass default model fills the slot.
        val secondItemModel = secondItem ?: getDefaultItemModel()

        val secondCompetitionSwitcherData = buildSwitcherData(
            StatsComparisonItemPosition.SECOND,
            secondItem ?: getDefaultItemModel()
        )

        screenUiState = MutableStateFlow(
            StatsComparisonHomeScreenDataModel(
                arguments = null,
                headerFirstSlotItemModel = firstItem,
                headerFirstSlotCompetitionSwitcherData = firstCompetitionSwitcherData,
                headerSecondSlotItemModel = secondItemModel,
                headerSecondSlotCompetitionSwitcherData = secondCompetitionSwitcherData,
                statsComparisonUiState = uiState,
                showWarningMessage = canSetValues ?: (secondItem == null)
            )
        )

        updateItem(StatsComparisonItemPosition.FIRST, firstItem, null)
        // The second slot is loaded only when an item was supplied; the default model is not
        // fetched.
        secondItem?.let {
            updateItem(StatsComparisonItemPosition.SECOND, it, null)
        }
        // Called after both slots are set up so the reload sees the finished screen state.
        refreshStats()
    }

    /**
     * Matches against the fixed distributionCode set above.
     */
    protected fun isEuropeanCompetition(): Boolean {
        return when (distributionCode) {
            "UCL", "UEL", "UECL", "UWCL" -> true
            else -> false
        }
    }

    /**
     * Only the flag changes; the rest of the header state is copied over.
     */
    open fun hideWarningMessage() {
        screenUiState.value = screenUiState.value.copy(showWarningMessage = false)
    }

    fun resolveCompetitionSlug() {
        // A competition is only known when there is a single allowed one or both slots share it
        val competitionId = if (allowedCompetitionIds.size == 1) {
            allowedCompetitionIds.first()
        } else {
            val value = screenUiState.value
            val firstCompetitionId = value.headerFirstSlotCompetitionSwitcherData?.selectedItem?.competitionId
            val secondCompetitionId = value.headerSecondSlotCompetitionSwitcherData?.selectedItem?.competitionId
            if (firstCompetitionId != null) {
                // Two different competitions, or only one slot with a competition, give no single
                // competition.
                if (secondCompetitionId == null || firstCompetitionId != secondCompetitionId) null else firstCompetitionId
            } else {
                null
            }
        }
        if (competitionId != null) {
            remoteSettings.getCompetitionSettings(competitionId).competitionSlugsByPhase?.keys?.firstOrNull {
                it == competitionStructureRepository.resolvePhase(it, "defaultPhase")
            }
        }
        getCompetitionSlug()
    }

    abstract fun getStatsContext(): StatsContext

    abstract fun getCompetitionSlug(): String

    protected abstract fun getDefaultItemModel(): T

    protected abstract fun updateItem(
        position: StatsComparisonItemPosition,
        itemUiModel: StatsComparisonItemUiModel,
        selectedCompetition: StatsCompetitionAndPhase?
    )

    protected fun buildSwitcherData(
        position: StatsComparisonItemPosition,
        itemUiModel: StatsComparisonItemUiModel,
    ): CompetitionSwitcherData? {
        val competitionSwitcherItem = competitionSwitcherItems
        // Case order matters: a single competition is always selected, whatever the item kind.
        return when {
            competitionSwitcherItem.isEmpty() -> null
            competitionSwitcherItem.size == 1 -> {
                CompetitionSwitcherData(
                    allData = competitionSwitcherItem,
                    selectedItem = competitionSwitcherItem.first()
                )
            }

            // A placeholder select item shows only the generic entry, not the real competition
            // list.
            itemUiModel.isSelectItem() -> defaultSwitcherData

            // An average item mirrors the other slot's competition so both sides compare the same
            // competition.
            itemUiModel.isAverageItem() -> {
                val selectedCompetition =
                    when (position) {
                        StatsComparisonItemPosition.FIRST -> screenUiState.value.headerSecondSlotCompetitionSwitcherData?.selectedItem
                        StatsComparisonItemPosition.SECOND -> screenUiState.value.headerFirstSlotCompetitionSwitcherData?.selectedItem
                    }

                CompetitionSwitcherData(
                    allData = competitionSwitcherItem,
                    selectedItem = selectedCompetition ?: competitionSwitcherItem.first()
                )
            }

            // Several competitions with a concrete item start on the first one.
            competitionSwitcherItem.size > 1 -> {
                CompetitionSwitcherData(
                    allData = competitionSwitcherItem,
                    selectedItem = competitionSwitcherItem.first(),
                )
            }

            else -> null
        }
    }

    /**
     * Final so subclasses cannot skip clearing; the cached players, teams, stats and seasons held
     * by the repository's local data source are emptied when this screen's view model goes away.
     */
    final override fun onCleared() {
        super.onCleared()
        val localDataSource: StatsComparisonLocalDataSource = repository.localDataSource
        localDataSource.cachedPlayers.clear()
        localDataSource.cachedTeams.clear()
        localDataSource.cachedTeamStats.clear()
        localDataSource.cachedPlayerStats.clear()
        localDataSource.cachedPlayerSeasons.clear()
        localDataSource.cachedTeamSeasons.clear()
    }
}
