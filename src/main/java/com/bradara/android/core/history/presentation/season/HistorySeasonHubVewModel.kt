/*
 * Backs a season hub screen with three tabs. It reads the season list, competition id and season
 * year from the navigation arguments, then derives theme ids, resources and a theme from the
 * competition and publishes one state flow. The state starts with fallback header artwork. If the
 * requested year matches a passed season, the init block overwrites the header with each emission
 * from the history service. Tab changes update the state and record a screen-tracking event, while
 * picking another season hands off to the opener. Property initializers and the init block run top
 * to bottom, so later fields depend on earlier ones being declared first.
 */
package com.bradara.android.core.history.presentation.season

import android.content.Context
import android.os.Parcelable

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.android.core.history.presentation.season.model.HistorySeasonTab
import com.bradara.android.core.history.presentation.tracking.HistorySeasonHubScreenTracking
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.service.loadSeasonHubHeaderInfo
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonsPickerItemViewModelImpl
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.HistorySeasonHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.header.detail.Fallback
import com.bradara.feature.header.detail.FallbackResId
import com.bradara.feature.header.detail.ImageShowMediaHeaderContent

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HistorySeasonHubVewModel @Inject constructor (
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    competitionSwitcher:CompetitionSwitcher,
    val navigator: Navigator,
    private val historyService: HistoryService,
    private val historySeasonHubOpener: HistorySeasonHubOpener,
) : ViewModel() {

    /**
     * A new list is built on each read, and lookups rely on enum equality, so the indexes stay 0
     * for OVERVIEW, 1 for MATCHES and 2 for TEAMS.
     */
    private val tabs: List<HistorySeasonTab>
        get() = listOf(HistorySeasonTab.OVERVIEW, HistorySeasonTab.MATCHES, HistorySeasonTab.TEAMS)

    /**
     * Entries of any other type are dropped, and a missing argument gives an empty list, which
     * leaves season null below.
     */
    private val allSeasons =  savedStateHandle.get<Array<Parcelable>>("allSeasons")?.toList()?.filterIsInstance<HistorySeasonsPickerItemViewModelImpl>() ?: emptyList()

    /**
     * The navigation argument wins; otherwise the currently selected competition is used, or an
     * empty string if it has no id.
     */
    private val competitionId =  savedStateHandle.get<String>("competitionId")
        ?: competitionSwitcher.selectedCompetition.competitionId.orEmpty()

    /**
     * A missing year defaults to 0, which matches no season unless one reports year 0, so header
     * loading is skipped.
     */
    private val seasonYear:Int = savedStateHandle["seasonYear"] ?: 0

    /**
     * These ids feed both the resources and the theme, so both follow the resolved competitionId.
     */
    private val themeIds = themeProvider.identifierProvider.findThemeIdentifiers(competitionId,null,null)

    /**
     * The cast throws a ClassCastException if the provider returns another resources type.
     */
    private val resources =  uiResourcesProvider.getResourcesForIds(themeIds) as CoreUiResources

    private val theme = themeProvider.createTheme(themeOverrides = themeIds)

    /**
     * The tab callback maps a tab to its index; a tab absent from tabs gives -1, which selectTab
     * ignores.
     */
    val generalData =  HistorySeasonScreenGeneralData(
        theme,
        PkAppErrorData(
            ComposeStringBuilder(R.string.something_went_wrong_error_message),
            resources.getEmptyGoal(),
        )
    ) { tab ->
        selectTab(tabs.indexOf(tab))
    }

    /**
     * The screen opens on the first tab with the fallback artwork tinted by the theme background,
     * and shows no title or description until the service emits.
     */
    val uiState:MutableStateFlow<HistorySeasonHubScreenDataModel> =
        MutableStateFlow(HistorySeasonHubScreenDataModel(
            backgroundResource = resources.getHistorySeasonHubBackground(),
            selectedTabIndex = 0,
            seasonYear = seasonYear,
            allSeasons= allSeasons,
            tabItems = tabs,
            header = HistorySeasonHubHeaderDataModel(
                mediaContent = Fallback(
                    FallbackResId(R.drawable.bg_history_season_hub_header_id),
                    generalData.theme.colors.elevation.background.toArgb()
                ),
                title = null,
                description = null
            ))
        )

    /**
     * This must stay above the init block, which reads it. It matches on year only, and the first
     * match wins.
     */
    private val season = allSeasons.find { it.seasonYear() == seasonYear}

    init {
        // Loads the header media of the preselected season, falling back to the default artwork
        season?.let {
            viewModelScope.launch {
                // Each emission replaces the header, and a newer emission cancels handling of the
                // previous one. The title always comes from the picked season item, not from the
                // service.
                historyService.loadSeasonHubHeaderInfo(it.seasonYear(),context).collectLatest { seasonInfo ->
                    if (seasonInfo == null) {
                        // Null info restores the fallback artwork and clears any description set
                        // by an earlier emission.
                        uiState.value =   uiState.value.copy(
                            header = uiState.value.header.copy(
                                mediaContent = Fallback(
                                    FallbackResId(R.drawable.bg_history_season_hub_header_id),
                                    generalData.theme.colors.elevation.background.toArgb()
                                ),
                                description = null,
                                title = it.title
                            ),
                            seasonYear = it.seasonYear()
                        )
                    } else {
                        // Photo entries pass through Validator before their urls are taken, and
                        // the info title serves as both the header description and the image
                        // description.
                        uiState.value =   uiState.value.copy(
                            header = uiState.value.header.copy(
                                description = seasonInfo.title,
                                mediaContent = ImageShowMediaHeaderContent(
                                    imageUrls = ArrayList(Validator.buildValidList(seasonInfo.photos).map { photo -> photo.url }),
                                    description = seasonInfo.title,
                                    faddingEdgeColor = generalData.theme.colors.elevation.background.toArgb()
                                ),
                                title = it.title
                            ),
                            seasonYear = it.seasonYear()
                        )
                    }
                }
            }
        }
    }

    /**
     * A season picked in the header opens that season's hub, with the same seasons to pick from.
     */
    internal fun onSeasonSelected(item: HistorySeasonsPickerItemViewModel, items: List<HistorySeasonsPickerItemViewModel>) {
        // This passes the picked item's competition id, not this screen's competitionId.
        historySeasonHubOpener.openHistorySeasonHub(item.competitionId, item.seasonStart, item.seasonYear(), items)
    }

    fun selectTab(id: Int) {
        // Out-of-range ids, including -1, leave both the state and tracking untouched.
        if (id < 0 || id > tabs.lastIndex) return
        uiState.value = uiState.value.copy(
            selectedTabIndex = id
        )
        val tab = tabs[id]
        // The tracking label is built from the state after the update, so a season year of 2016
        // gives "2016".
        trackScreen(when(tab) {
            HistorySeasonTab.OVERVIEW -> HistorySeasonHubScreenTracking.createSeasonTracking(uiState.value.seasonYear.toString())
            HistorySeasonTab.MATCHES -> HistorySeasonHubScreenTracking.createSeasonTracking(uiState.value.seasonYear.toString())
            HistorySeasonTab.TEAMS -> HistorySeasonHubScreenTracking.createSeasonTracking(uiState.value.seasonYear.toString())
        })
    }
}
