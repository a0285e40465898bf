/*
 * Builds and holds the state of a coefficients ranking screen with several tabs, and loads each
 * ranking from the competition repository page by page. At construction it reads the coefficients
 * content once, then creates one tab state for each tab that has selection types. Each user action
 * replaces the selected tab's state through updateTab and updateScreen, and these always publish a
 * new UIState.Success. Every tab state rebuilds its rows from a shared, cached flow of teams,
 * keyed by request. The association filter loads its list lazily from the association ranking of
 * the tab's gender and is kept until the gender changes.
 */
package com.bradara.feature.coefficients.presentation

import android.content.Context
import android.content.Intent
import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.coefficients.components.model.CoefficientsFooter
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.data.CompetitionConfigurationRepository
import com.bradara.feature.coefficients.presentation.model.Association
import com.bradara.feature.coefficients.presentation.model.CoefficientsDataMapper
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.coefficients.presentation.model.CoefficientsSelection
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.coefficients.presentation.paging.CoefficientsRequestParams
import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreenModel
import com.bradara.feature.coefficients.presentation.selector.FilterAssociationsAction
import com.bradara.feature.coefficients.presentation.selector.SyncSelectionsAction
import com.bradara.feature.coefficients.presentation.selector.ToggleAssociationAction
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel.Data.TeamApiDataModel
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.datamodels.coefficients.CoefficientsContent
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.euro2016.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * The coefficients screen: one tab a ranking (associations and clubs, men and women), each with its
 * selection type and season, its rows and an association filter (club tabs).
 */
class CoefficientsScreenViewModel @AssistedInject constructor(
    @Assisted private val initialTab: CoefficientsTab,
    @Assisted private val initialSelectionIndex: Int,
    @ApplicationContext private val context: Context,
    themeProvider: ThemeProvider,
    competitionSwitcher: CompetitionSwitcher,
    uefaUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    rsRepository: RSRepository,
    val navigator: Navigator,
    private val competitionRepository: CompetitionRepository,
    private val competitionConfigurationRepository: CompetitionConfigurationRepository,
) : ViewModel() {

    /**
     * Lets callers supply the initial tab and selection index at creation time, while Hilt injects
     * the other dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(initialTab: CoefficientsTab, initialSelectionIndex: Int): CoefficientsScreenViewModel
    }

    /**
     * The theme is null when the selected competition has no id, and the theme and resource
     * lookups below then receive null.
     */
    private val allowedTheme = competitionSwitcher.getSelectedCompetition().competitionId?.let {
        rsRepository.getAllowedTheme(CoreContent.Type.COEFFICIENTS_TABLE, it)
    }
    /**
     * Both the theme and the UI resources come from the same allowedTheme, so they always match
     * each other.
     */
    val theme: Theme = themeProvider.getThemeForCompetition(allowedTheme)
    val uiResources: CoreUiResources = uefaUiResourcesProvider.getResourcesForIds(
        themeProvider.identifierProvider.findThemeIdentifiers(allowedTheme)
    )

    /**
     * tryEmit never suspends. With a collector attached, one route can wait in the buffer while
     * that collector is busy. With no collector, the route is dropped because replay is 0.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Routes to navigate to (the association selector). */
    val eventFlow: SharedFlow<String> = events

    /** Share intents for the screen to start. */
    val shareIntentEvent = Channel<Intent>(Channel.BUFFERED)

    /**
     * init replaces Loading before any caller can read this, with Success, or with Error when the
     * content is missing.
     */
    val screenState = MutableStateFlow<UIState<CoefficientsScreenState>>(UIState.Loading)
    /**
     * This stays Loading until the first filter click starts a load.
     */
    val associationFilterState =
        MutableStateFlow<UIState<CoefficientsAssociationSelectorScreenModel>>(UIState.Loading)

    /** The loaded teams of each tab, by request (type, range, season); trimmed on memory pressure. */
    private val teamCaches: Map<CoefficientsTab, LruCache<CoefficientsRequestParams, Flow<List<TeamApiDataModel>>>> =
        CoefficientsTab.entries.associateWith { LruCache(CACHE_SIZE) }
    /**
     * Star projections let outside code trim these caches without knowing the key and value types.
     */
    val pagingCaches: Map<CoefficientsTab, LruCache<*, *>> get() = teamCaches
    /**
     * The key is the request and not the tab, so a date that one tab's response sets is shown by
     * any tab with the same type, range and season.
     */
    private val lastUpdates = mutableMapOf<CoefficientsRequestParams, Date>()

    /**
     * This is read once. A null here leaves the screen in Error, and no method rebuilds it.
     */
    private val content: CoefficientsContent? = competitionConfigurationRepository.getCoefficientsContent()
    /**
     * This records which gender's associations associationFilterState currently holds, so
     * onFilterClick knows when to reload.
     */
    private var associationsGender: Gender? = null

    /**
     * Runs after the property initializers above, so content and the caches are ready.
     */
    init {
        val loaded = content
        if (loaded == null) {
            screenState.value = UIState.Error()
        } else {
            // Tabs with no recognised page names are hidden. tabs.first() needs at least one tab
            // that has types.
            val tabs = CoefficientsTab.entries.filter { typesOf(it, loaded).isNotEmpty() }
            val selectedTab = if (initialTab in tabs) initialTab else tabs.first()
            val states = LinkedHashMap<CoefficientsTab, CoefficientsTabState>()
            tabs.forEach { tab ->
                val types = typesOf(tab, loaded)
                // Only the initial tab uses the given index, clamped into range. For example, 5
                // with three types becomes 2. The other tabs start on their first type.
                val index = if (tab == initialTab) initialSelectionIndex.coerceIn(types.indices) else 0
                // A null season lets tabState pick the default season. Each tab starts with no
                // filter and a short list.
                states[tab] = tabState(tab, types[index], null, emptyList(), false)
            }
            // tabTitles is built from the same list as availableTabs, so the index passed to
            // onTabSelected matches both.
            screenState.value = UIState.Success(
                CoefficientsScreenState(
                    content = loaded,
                    tabTitles = ArrayList(tabs.map { context.getString(it.tabTitleResId) }),
                    selectedTab = selectedTab,
                    shortRankingsListSize = SHORT_RANKINGS_LIST_SIZE,
                    availableTabs = tabs,
                    tabStates = states,
                )
            )
        }
    }

    /**
     * An index outside availableTabs yields null, and updateScreen then leaves the state
     * unchanged.
     */
    fun onTabSelected(index: Int) = updateScreen { screen ->
        screen.availableTabs.getOrNull(index)?.let { screen.copy(selectedTab = it) }
    }

    /**
     * An unknown id changes nothing. A known id resets the season to null, so tabState picks the
     * default season for the new type. The filter and the full-rankings flag are kept.
     */
    fun onSelectionTypeChanged(typeId: String) = updateTab { tab, state ->
        state.tabSelections.typesList.find { it.id == typeId }?.let { type ->
            tabState(tab, type, null, state.filteredAssociations, state.isFullRankings)
        }
    }

    /**
     * A season that the type does not offer falls back inside tabState, first to the current
     * season and then to the newest.
     */
    fun onSelectionSeasonChanged(season: String) = updateTab { tab, state ->
        tabState(tab, state.tabSelections.selectedType, season, state.filteredAssociations, state.isFullRankings)
    }

    /** Shares the selected ranking's page of the selected season, in a chooser of that title. */
    fun onShareClick(title: String) {
        // Does nothing until the screen is in Success.
        val selection = currentScreen()?.let { it.tabStates[it.selectedTab] }?.tabSelections ?: return
        // The type's URL holds a placeholder that is replaced by the formatted season. For
        // example, "2025" becomes "2024/25".
        val url = selection.selectedType.url.replace(SEASON_YEAR_PLACEHOLDER, formatSeasonYear(selection.selectedSeason))
        // trySend on a buffered channel returns at once and does not wait for the screen.
        shareIntentEvent.trySend(ShareHelper.createShareIntent(url, title, ""))
    }

    fun onViewFullRankingsClick() = updateTab { _, state -> state.copy(isFullRankings = true) }

    /** Opens the association selector with the current tab's filter ticked. */
    fun onFilterClick() {
        // Returns before navigating if the screen has no Success state.
        val tab = currentScreen()?.selectedTab ?: return
        // The route below is emitted at once, so the selector opens while the associations may
        // still be loading.
        viewModelScope.launch {
            // The men's and women's club tabs filter by different association lists.
            if (associationFilterState.value !is UIState.Success || associationsGender != genderOf(tab)) {
                // Loading is set first so the selector does not show the other gender's list
                // during the fetch.
                associationFilterState.value = UIState.Loading
                associationsGender = genderOf(tab)
                // This suspends until the first page of the association ranking arrives.
                associationFilterState.value = loadAssociations(tab)
            }
            // Runs after any load, so the sync works on the list that matches this tab.
            SyncSelectionsAction(this@CoefficientsScreenViewModel)()
        }
        events.tryEmit(CoefficientsAssociationSelectorDestination.route)
    }

    fun onQueryChange(query: String) = FilterAssociationsAction(this)(query)

    fun onAssociationSelectionClick(association: Association) = ToggleAssociationAction(this)(association)

    /** Cancel drops the ticks made since the selector opened. */
    fun onAssociationSelectionCancel() = SyncSelectionsAction(this)()

    /** Done filters the current tab's rows to the ticked associations. */
    fun onAssociationSelectionDone() {
        // Does nothing until the association list has loaded.
        val model = (associationFilterState.value as? UIState.Success)?.data ?: return
        // The ticked entries become the new filter, and the tab's rows are rebuilt from them.
        setFilter(model.allAssociations.filter { it.isSelected })
    }

    /** Takes one association out of the current tab's filter; null clears the filter. */
    fun unselectAssociation(association: Association?) {
        // Reads the selected tab's current filter. Without a Success state this returns early.
        val state = currentScreen()?.let { it.tabStates[it.selectedTab] } ?: return
        setFilter(if (association == null) emptyList() else state.filteredAssociations.filter { it.id != association.id })
        // The sync runs after the filter changes, so the selector's ticks follow the new filter.
        SyncSelectionsAction(this)()
    }

    /**
     * Type, season and full-rankings flag stay the same, so the request key stays the same and the
     * cached teams flow is reused while the cache still holds it.
     */
    private fun setFilter(associations: List<Association>) = updateTab { tab, state ->
        tabState(tab, state.tabSelections.selectedType, state.tabSelections.selectedSeason, associations, state.isFullRankings)
    }

    /**
     * Derives a complete tab state from the selection, including its rows flow, and reads cached
     * teams or starts a load through teams.
     */
    private fun tabState(
        tab: CoefficientsTab,
        type: CoefficientsSelectionType,
        season: String?,
        filter: List<Association>,
        isFullRankings: Boolean,
    ): CoefficientsTabState {
        // Content is never null here. tabState runs from init only when content loaded, and
        // otherwise only through updateScreen, which needs the Success state that init sets only
        // in that case.
        val content = content!!
        val types = typesOf(tab, content)
        val seasons = seasonsOf(type, content)
        // Order of choice: the requested season if the type offers it, then the current season,
        // then the newest. For example, with seasons ["2026","2025"], a current season of 2025 and
        // a null season, this picks "2025".
        val selectedSeason = season?.takeIf { it in seasons }
            ?: content.currentSeason.toString().takeIf { it in seasons } ?: seasons.first()
        // Dividers with no position are dropped, and the rest become a position-to-title map for
        // the row builder.
        val dividers = content.dividers().mapNotNull { (position, title) -> position?.let { it to title } }.toMap()
        // The filter matches teams by country code. An empty filter shows every team and tells the
        // row builder the list is unfiltered.
        val countryCodes = filter.map { it.countryCode }.toSet()
        // The rows flow maps each emitted team list to rows. The season is passed as a number,
        // with the current season used when it does not parse.
        return CoefficientsTabState(
            tabSelections = CoefficientsSelection(types, type, seasons, selectedSeason),
            isFilerAccessible = tab == CoefficientsTab.CLUBS_MEN || tab == CoefficientsTab.CLUBS_WOMEN,
            filteredAssociations = filter,
            isFullRankings = isFullRankings,
            lastUpdate = lastUpdates[CoefficientsRequestParams(type.requestType, type.requestRange, selectedSeason)]
                ?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) },
            footer = CoefficientsFooter(about = R.string.coefficients_footer_title, disclaimerText = content.disclaimerText.getLocalized()),
            coefficients = teams(tab, type, selectedSeason).map { teams ->
                CoefficientsDataMapper.buildCoefficientsRows(
                    type,
                    null,
                    if (countryCodes.isEmpty()) teams else teams.filter { it.team.countryCode in countryCodes },
                    dividers,
                    countryCodes.isEmpty(),
                    selectedSeason.toIntOrNull() ?: content.currentSeason,
                )
            },
        )
    }

    /**
     * All pages of one ranking, emitted as they arrive; the tab's last update is set from each
     * response.
     */
    private fun teams(tab: CoefficientsTab, type: CoefficientsSelectionType, season: String): Flow<List<TeamApiDataModel>> {
        // The tab is not part of the key. Each tab has its own cache, so the same request made
        // from two tabs is loaded once for each tab.
        val key = CoefficientsRequestParams(type.requestType, type.requestRange, season)
        val cache = teamCaches.getValue(tab)
        // A cache hit returns the existing shared flow. A miss builds a flow that starts on its
        // first collector, stays in viewModelScope and replays its latest list to later
        // collectors.
        return cache[key] ?: flow {
            val teams = mutableListOf<TeamApiDataModel>()
            var page = 1
            while (true) {
                val response = competitionRepository.loadCoefficients(
                    type.requestRange.name, type.requestType.name, season, page, PAGE_SIZE
                )
                // A null response, or one without teams, adds nothing, but the current list is
                // still emitted.
                teams += response?.data?.teams.orEmpty()
                // The date is stored for future tab states and also pushed into the live screen
                // state.
                response?.data?.lastUpdateDate?.let { lastUpdates[key] = it; onLastUpdate(tab, type, it) }
                // Each emission is a snapshot copy, so lists that were already emitted do not grow
                // as later pages are appended.
                emit(teams.toList())
                // Stops on a null response or once the pages cover the total. For example, a total
                // of 1200 needs pages 1, 2 and 3, and the loop stops after page 3 because 1500 is
                // at least 1200.
                if (response == null || response.meta.collection.totalElements <= page * PAGE_SIZE) break
                page++
            }
        }.shareIn(viewModelScope, SharingStarted.Lazily, 1).also { cache.put(key, it) }
    }

    /**
     * The date updates the tab only while it still shows that type. Otherwise the lambda returns
     * null and nothing changes.
     */
    private fun onLastUpdate(tab: CoefficientsTab, type: CoefficientsSelectionType, date: Date) = updateScreen { screen ->
        val state = screen.tabStates[tab]?.takeIf { it.tabSelections.selectedType == type } ?: return@updateScreen null
        screen.withTab(tab, state.copy(lastUpdate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)))
    }

    /** The associations of the tab's gender, from the association ranking of the current season. */
    private suspend fun loadAssociations(tab: CoefficientsTab): UIState<CoefficientsAssociationSelectorScreenModel> {
        // The association ranking of the tab's gender supplies the association list.
        val type = if (genderOf(tab) == Gender.MALE) {
            CoefficientsSelectionType.AssociationClubMen
        } else {
            CoefficientsSelectionType.AssociationClubWomen
        }
        // Without content there is no season to request, so the result is Error.
        val season = content?.currentSeason?.toString() ?: return UIState.Error()
        // first() takes only the first emission, so the list holds the teams of the first page.
        val teams = teams(tab, type, season).first()
        // An empty ranking gives Error, and the next filter click tries to load again.
        if (teams.isEmpty()) return UIState.Error()
        // Every association starts unticked and is sorted by display name.
        val associations = teams.map {
            Association(
                id = it.team.id,
                countryCode = it.team.countryCode,
                name = it.team.displayName,
                clubLogoData = CoefficientsDataMapper.toClubLogoData(it.team, null),
                isSelected = false,
                isSuggested = false,
            )
        }.sortedBy { it.name }
        return UIState.Success(CoefficientsAssociationSelectorScreenModel(emptyList(), associations, null))
    }

    /**
     * Returns null while the screen is Loading or Error.
     */
    private fun currentScreen(): CoefficientsScreenState? = (screenState.value as? UIState.Success)?.data

    private fun updateScreen(update: (CoefficientsScreenState) -> CoefficientsScreenState?) {
        // A null from the lambda, or a state that is not Success, leaves screenState untouched.
        currentScreen()?.let(update)?.let { screenState.value = UIState.Success(it) }
    }

    /**
     * Only the selected tab is updated. A null from the lambda skips the update.
     */
    private fun updateTab(update: (CoefficientsTab, CoefficientsTabState) -> CoefficientsTabState?) = updateScreen { screen ->
        val tab = screen.selectedTab
        val state = screen.tabStates[tab]?.let { update(tab, it) } ?: return@updateScreen null
        screen.withTab(tab, state)
    }

    /**
     * The map is copied, not mutated, so states already emitted stay unchanged and tab order is
     * kept.
     */
    private fun CoefficientsScreenState.withTab(tab: CoefficientsTab, state: CoefficientsTabState) =
        copy(tabStates = LinkedHashMap(tabStates).also { it[tab] = state })

    companion object {
        // This is the page size of each request and also the step used in the stop test of the
        // paging loop.
        private const val PAGE_SIZE = 500
        // Each tab keeps up to this many request flows.
        private const val CACHE_SIZE = 8
        private const val SHORT_RANKINGS_LIST_SIZE = 10
        // This token in a type's URL is replaced with the formatted season when sharing.
        private const val SEASON_YEAR_PLACEHOLDER = "SEASON_YEAR_PLACEHOLDER"

        // The match covers every tab, so each tab maps to exactly one gender.
        private fun genderOf(tab: CoefficientsTab): Gender = when (tab) {
            CoefficientsTab.ASSOCIATIONS_MEN, CoefficientsTab.CLUBS_MEN -> Gender.MALE
            CoefficientsTab.ASSOCIATIONS_WOMEN, CoefficientsTab.CLUBS_WOMEN -> Gender.FEMALE
        }

        /** The tab's selection types: its pages (association or club) for its gender. */
        internal fun typesOf(tab: CoefficientsTab, content: CoefficientsContent): List<CoefficientsSelectionType> {
            val pages = when (tab) {
                CoefficientsTab.ASSOCIATIONS_MEN, CoefficientsTab.ASSOCIATIONS_WOMEN -> content.associationsPages
                CoefficientsTab.CLUBS_MEN, CoefficientsTab.CLUBS_WOMEN -> content.clubsPages
            }
            // Page names that fromRsPageName does not recognise are dropped, which can leave a tab
            // with no types.
            return pages.mapNotNull { CoefficientsSelectionType.fromRsPageName(genderOf(tab), it) }
        }

        /**
         * The seasons a type can show, newest first: from the content's future season down to its
         * start season of that kind (associations, clubs, clubs over ten years).
         */
        internal fun seasonsOf(type: CoefficientsSelectionType, content: CoefficientsContent): List<String> {
            // All four association types use the association season range. Only ClubsTenYearsMen
            // uses the ten-year range, and every other type uses the club range.
            val (start, end) = when (type) {
                CoefficientsSelectionType.AssociationClubMen, CoefficientsSelectionType.AssociationSeasonMen,
                CoefficientsSelectionType.AssociationClubWomen, CoefficientsSelectionType.AssociationSeasonWomen ->
                    content.startSeasons.association to content.futureSeasons.association
                CoefficientsSelectionType.ClubsTenYearsMen -> content.startSeasons.clubTenYears to content.futureSeasons.clubTenYears
                else -> content.startSeasons.club to content.futureSeasons.club
            }
            // For example, a start of 2020 and an end of 2026 give "2026" down to "2020", seven
            // entries. If start is after end, the list holds only the current season.
            return (end downTo start).map { it.toString() }.ifEmpty { listOf(content.currentSeason.toString()) }
        }

        /** A season year as the screen shows it: 2025 -> "2024/25". */
        fun formatSeasonYear(season: String): String =
            season.toIntOrNull()?.let { "${it - 1}/${(it % 100).toString().padStart(2, '0')}" } ?: season
    }
}
