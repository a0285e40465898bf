/*
 * Collects the settings pages and the sync status from the view model and, under the view model's
 * theme, shows a loading, error or success layout chosen by the page state. The toolbar receives
 * the sync status in all three layouts. On success, a bottom-sheet scaffold wraps a tabbed pager
 * with one settings page per competition. The sheet state and coroutine scope are created once in
 * EcSettingsPages and passed to both the sheet content and every page, so both can drive the same
 * sheet. Each page change loads that page's host-city sheet data and sends a screen-tracking
 * event, and a snackbar appears whenever the success data carries one.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetScaffold
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.snackbar.SnackbarComponent
import com.bradara.feature.common.components.snackbar.SnackbarState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsFooterComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsHeaderComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsTabs
import com.bradara.feature.eventcompanion.ui.components.settings.HostCitySettings
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsToolbarComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsYourMatchesComponent
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState

/**
 * Lays out one competition's settings top to bottom: header, your matches, host city and footer,
 * all on the elevation01 background.
 */
@Composable
fun EcSettingsPage(
    data: EcSettingsPageUiState,
    onCityClick: (EcSettingsSingleCity.Option) -> Unit,
    onHostCityClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onFaqClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EcSettingsHeaderComponent(data.header)
        // The matches section gets the login callback, so it can start sign-in from there.
        EcSettingsYourMatchesComponent(data.yourMatches, onLoginClick)
        // The single-city section reports the option's index; an index of no option does nothing.
        HostCitySettings(
            model = data.hostCity,
            onSingleCitySelected = { index ->
                EcSettingsSingleCity.Option.entries.firstOrNull { it.optionIndex == index }?.let(onCityClick)
            },
            onMultiCityClicked = onHostCityClick,
            onDeleteButtonClicked = onDeleteClick
        )
        EcSettingsFooterComponent(data.footer, onFaqClick)
    }
}

/**
 * The view model defaults to the one Hilt provides for this screen, and onBackPressed goes to
 * every layout's toolbar.
 */
@Composable
fun EventCompanionSettingsScreen(
    model: EventCompanionSettingsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val pagesState = model.pagesState.collectAsStateWithLifecycle()
    val syncState = model.syncState.collectAsStateWithLifecycle()

    provideTheme(model.theme) {
        // Any state other than Success or Error falls through to the loading layout.
        when (val pages = pagesState.value) {
            is UIState.Success -> EcSettingsSuccessContent(pages, model, syncState, onBackPressed)
            is UIState.Error -> EcSettingsErrorScreen(onBackPressed, syncState)
            else -> EcSettingsLoadingScreen(onBackPressed, syncState)
        }
    }
}

/**
 * Shows the toolbar with a sync action that does nothing, then a full-size error with a generic
 * message and no retry.
 */
@Composable
fun EcSettingsErrorScreen(onBackPressed: () -> Unit, state: State<UIState<EcSettingsSyncUiState>>) {
    Column {
        EcSettingsToolbarComponent(
            { onBackPressed() },
            state,
            {}
        )

        PkAppError(
            modifier = Modifier.fillMaxSize(),
            data = PkAppErrorData(
                title = ComposeStringBuilder(
                    R.string.something_went_wrong_error_message
                )
            ),
        )
    }
}

/**
 * Shows the same toolbar with a sync action that does nothing, then a progress indicator.
 */
@Composable
fun EcSettingsLoadingScreen(onBackPressed: () -> Unit, state: State<UIState<EcSettingsSyncUiState>>) {
    Column {
        EcSettingsToolbarComponent(
            { onBackPressed() },
            state,
            {}
        )

        LoadingProgress()
    }
}

/**
 * Draws the pager first, then the snackbar, so the snackbar is emitted after the pages.
 */
@Composable
fun EcSettingsSuccessContent(
    success: UIState.Success<AllEcSettingsPages>,
    model: EventCompanionSettingsViewModel,
    state: State<UIState<EcSettingsSyncUiState>>,
    onBackPressed: () -> Unit
) {
    val settingsPages = success.data

    EcSettingsPages(settingsPages, model, state, onBackPressed)

    // Keying on snackBarData recreates the snackbar, with a fresh SnackbarState, whenever the
    // message changes; null shows nothing.
    key(settingsPages.snackBarData) {
        settingsPages.snackBarData?.let {
            SnackbarComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.xs
                ),
                data = it,
                state = SnackbarState()
            )
        }
    }
}

/**
 * Owns the state that the sheet and the pages share, and starts per-page loading and tracking.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EcSettingsPages(
    pages: AllEcSettingsPages,
    model: EventCompanionSettingsViewModel,
    state: State<UIState<EcSettingsSyncUiState>>,
    onBackPressed: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and skipping the half-expanded stop means it only moves between
    // hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    // The page count is a lambda read on demand, so the pager follows the current size of
    // pages.pages.
    val pagerState = rememberPagerState { pages.pages.size }

    // Restarts whenever the current page changes, cancelling the previous run, and also runs once
    // for the first page on entering composition.
    LaunchedEffect(pagerState.currentPage) {
        // Asks the view model for the host-city sheet data of the page that just became current.
        model.getBottomSheetHostCityData(pagerState.currentPage)

        // Reads the view model's current state rather than the pages parameter; if that state is
        // not Success, id stays null and no competition is tracked.
        val currentComp = (model.pagesState.value as? UIState.Success)?.data
        // getOrNull guards a page index past the list; for example, index 3 with three pages
        // yields null and no competition.
        val id = currentComp?.pages?.getOrNull(pagerState.currentPage)?.competitionId

        // Fixed labels mark this as the spectator settings screen; competition is null whenever no
        // id was found.
        GlobalTrackerHelper.trackScreen(
            ScreenTrackingDefinition(
                pageType = "settings",
                innerPageSubType = "spectator",
                contentSection2 = "settings",
                contentSection3 = "spectators",
                competition = id?.let { model.competitionGetterHelper.getCompetitionById(it) },
                screenNameSuffix = "settings/spec/",
            ),
            model.trackingConfig
        )
    }

    // Collected as a State, so the sheet content reads the latest sheet data on each
    // recomposition.
    val bottomSheetContent = model.bottomSheetData.collectAsStateWithLifecycle()

    // The scrim is transparent, the sheet has no elevation and its container is elevation01 at 80%
    // alpha; HostCitySheetContent returns a composable that is invoked at once with the same sheet
    // state and scope as the pages.
    SwitcherBottomSheetScaffold(
        sheetState = modalSheetState,
        scrimColor = Color.Transparent,
        sheetElevation = 0.dp,
        containerColor = UefaTheme.colors.elevation.elevation01.copy(alpha = 0.8f),
        topContent = {
            HostCitySheetContent(
                bottomSheetContent,
                modalSheetState,
                model,
                coroutineScope
            )()
        },
        content = {
            EcSettingsScreenContent(state, onBackPressed, model, pages, pagerState, coroutineScope,
                modalSheetState)
        }
    )
}

/**
 * The toolbar with the sync action, the competition tabs and one settings page per competition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EcSettingsScreenContent(
    state: State<UIState<EcSettingsSyncUiState>>,
    onBackPressed: () -> Unit,
    model: EventCompanionSettingsViewModel,
    pages: AllEcSettingsPages,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The sync click handler receives the pages and the pager state, so it can act on
        // whichever page is current when tapped.
        EcSettingsToolbarComponent(onBackPressed, state, SyncButtonClickHandler(model, pages, pagerState))
        // The tabs share the pager state, so selecting a tab and swiping pages stay in step.
        EcSettingsTabs(Modifier.fillMaxWidth(), pagerState, pages.pages)
        // Weight 1f gives the pager all height left below the toolbar and tabs; each page index is
        // passed to a composable built with the scaffold's scope and sheet state.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            EcSettingsPagesContent(pages, model, coroutineScope, sheetState)(page)
        }
    }
}
