/*
 * Holds the history hub's state and handles tab selection. On creation it resolves the competition
 * id, builds the theme and error data that every tab receives, and seeds a state flow with the
 * title, background and starting tab. selectTab changes the selected index. The screen calls it
 * after a swipe, and tabs call it through the callback inside the general data. Each accepted call
 * also sends a screen-tracking event chosen by the tab.
 */
package com.bradara.android.core.history.presentation.hub

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.presentation.hub.model.HistoryTab
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class HistoryHubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    competitionSwitcher: CompetitionSwitcher,
    coreResources: UefaUiResourcesProvider<CoreUiResources>,
    val navigator: Navigator,
    val competitionGetterHelper: CompetitionGetterHelper,
) : ViewModel() {

    /**
     * Builds a new list on each call. Its order fixes the tab indices, from OVERVIEW at 0 to
     * VIDEOS at 4. The saved "tabIndex", selectTab and the callback below all use that order, so
     * reordering the list changes what each index means.
     */
    companion object {
        fun defaultTabs() =
            listOf(HistoryTab.OVERVIEW, HistoryTab.SEASONS, HistoryTab.WINNERS, HistoryTab.FINALS, HistoryTab.VIDEOS)
    }

    /**
     * The "competitionId" argument from saved state wins. Otherwise the id of the currently
     * selected competition is used, or an empty string when that id is null.
     */
    val competitionId: String = savedStateHandle["competitionId"]
        ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

    /**
     * Theme identifiers are looked up by competition id alone, with the other two arguments null.
     * The same identifiers feed both the theme and the resources that provide the error image.
     */
    val generalData = themeProvider.identifierProvider.findThemeIdentifiers(competitionId, null, null)
        .let { themeIdentifier ->
            HistoryScreenGeneralData(
                theme = themeProvider.createTheme(
                    themeOverrides = themeIdentifier,
                ),
                errorData = PkAppErrorData(
                    ComposeStringBuilder(R.string.something_went_wrong_error_message),
                    (uiResourcesProvider.getResourcesForIds(themeIdentifier) as CoreUiResources).getEmptyGoal(),
                ),
                competitionId = competitionId,
                selectTab = { tab ->
                    selectTab(tabIndex = defaultTabs().indexOf(tab))
                },
            )
        }

    /**
     * Seeded once. The selected index is the saved "tabIndex", or 0 when none is stored, and the
     * background is taken from the competition's resources.
     */
    val uiState = MutableStateFlow(
        value = HistoryHubScreenDataModel(
            title = R.string.core_History_Hub_Title,
            backgroundResource = (coreResources.getResourcesForCompetition(competitionId) as CoreUiResources)
                .getHistorySeasonHubBackground(),
            selectedTabIndex = savedStateHandle["tabIndex"] ?: 0,
            tabItems = defaultTabs(),
        ),
    )

    fun selectTab(tabIndex: Int) {
        // An index outside 0..4 is dropped without changing state or tracking. For example, 5 does
        // nothing.
        if (tabIndex in defaultTabs().indices) {
            // Replacing the whole value with a copy emits a new state. The screen's effect keyed
            // on selectedTabIndex then scrolls the pager.
            uiState.value = uiState.value.copy(selectedTabIndex = tabIndex)

            //Tracking
            val newSelectedTabIndex = defaultTabs()[tabIndex]
            // Competition data for tracking is looked up again on every accepted call.
            val competitionTrackingData = competitionGetterHelper.getCompetitionByContextId(competitionId)
            // The when is used as an expression, so it must cover every HistoryTab entry. A new
            // tab will not compile until it gets a branch here.
            trackScreen(when (newSelectedTabIndex) {
                HistoryTab.SEASONS -> {
                    // The suffix comes from the lowercased enum name, so SEASONS gives
                    // "history/seasons/". The next three branches build theirs the same way.
                    val variant = "history/${newSelectedTabIndex.name.lowercase()}/"
                    ScreenTrackingDefinition(
                        pageType = "hub",
                        innerPageSubType = "seasons",
                        contentSection2 = "history",
                        contentSection3 = "seasons",
                        competition = competitionTrackingData,
                        screenNameSuffix = variant
                    )
                }
                HistoryTab.WINNERS -> {
                    val variant = "history/${newSelectedTabIndex.name.lowercase()}/"
                    ScreenTrackingDefinition(
                        pageType = "stats",
                        innerPageSubType = "winners history",
                        contentSection2 = "history",
                        contentSection3 = "winners",
                        competition = competitionTrackingData,
                        screenNameSuffix = variant
                    )
                }
                HistoryTab.FINALS -> {
                    val variant = "history/${newSelectedTabIndex.name.lowercase()}/"
                    ScreenTrackingDefinition(
                        pageType = "match listing",
                        innerPageSubType = "finals history",
                        contentSection2 = "history",
                        contentSection3 = "finals",
                        competition = competitionTrackingData,
                        screenNameSuffix = variant
                    )
                }
                HistoryTab.VIDEOS -> {
                    val variant = "history/${newSelectedTabIndex.name.lowercase()}/"
                    ScreenTrackingDefinition(
                        pageType = "video",
                        innerPageSubType = "history",
                        contentSection2 = "history",
                        contentSection3 = "video",
                        competition = competitionTrackingData,
                        screenNameSuffix = variant
                    )
                }
                // The overview sets no contentSection3 and uses the fixed suffix "history/" rather
                // than one built from the tab name.
                HistoryTab.OVERVIEW -> {
                    ScreenTrackingDefinition(
                        pageType = "hub",
                        innerPageSubType = "history",
                        contentSection2 = "history",
                        competition = competitionTrackingData,
                        screenNameSuffix = "history/",
                    )
                }
            })

        }
    }

}
