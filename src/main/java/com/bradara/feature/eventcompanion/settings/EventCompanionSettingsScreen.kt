package com.bradara.feature.eventcompanion.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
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
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsHostCityComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsToolbarComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsYourMatchesComponent
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState

@Composable
fun EcSettingsPage(
    state: EcSettingsPageUiState,
    onHostCityClick: (String) -> Unit,
    onHostCityAction: () -> Unit,
    onHostCityRetry: () -> Unit,
    onFooterClick: () -> Unit,
    onYourMatchesClick: () -> Unit
) {
    // Children stack top to bottom in call order: header, your matches, host city, footer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EcSettingsHeaderComponent(state.header)
        EcSettingsYourMatchesComponent(state.yourMatches, onYourMatchesClick)
        EcSettingsHostCityComponent(state.hostCity, onHostCityClick, onHostCityAction, onHostCityRetry)
        EcSettingsFooterComponent(state.footer, onFooterClick)
    }
}

@Composable
fun EventCompanionSettingsScreen(
    model: EventCompanionSettingsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // Both flows are collected only while the lifecycle is at least STARTED.
    val pagesState = model.pagesStateRef.collectAsStateWithLifecycle()
    val syncState = model.syncStateRef.collectAsStateWithLifecycle()

    provideTheme(model.theme) {
        EcSettingsScreenLambda(pagesState, syncState, onBackPressed, model)
    }
}

@Composable
fun EcSettingsErrorScreen(onBackPressed: () -> Unit, state: State<Boolean>) {
    Column {
        // The third toolbar callback does nothing on this screen.
        EcSettingsToolbarComponent(
            { onBackPressed() },
            state,
            {}
        )

        PkAppError(
            modifier = Modifier.fillMaxSize(),
            data = PkAppErrorData(
                buttonLabel = ComposeStringBuilder(
                    R.string.something_went_wrong_error_message
                )
            ),
        )
    }
}

@Composable
fun EcSettingsLoadingScreen(onBackPressed: () -> Unit, state: State<Boolean>) {
    Column {
        // Same toolbar as the error screen, again with the third callback doing nothing.
        EcSettingsToolbarComponent(
            { onBackPressed() },
            state,
            {}
        )

        LoadingProgress()
    }
}

@Composable
fun EcSettingsSuccessContent(
    success: UIState.Success<*>,
    model: EventCompanionSettingsViewModel,
    state: State<Boolean>,
    onBackPressed: () -> Unit
) {
    // Precondition: success.data must be an AllEcSettingsPages; any other type makes this cast
    // throw.
    val settingsPages = success.data as AllEcSettingsPages

    EcSettingsPages(settingsPages, model, state, onBackPressed)

    // Keying on snackbarData recreates the snackbar, with a fresh SnackbarState, whenever the
    // message changes; null shows nothing.
    key(settingsPages.snackbarData) {
        settingsPages.snackbarData?.let {
            SnackbarComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m.dp,
                    end = UefaTheme.sizes.spacing.m.dp,
                    bottom = UefaTheme.sizes.spacing.xs.dp
                ),
                data = it,
                state = SnackbarState()
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EcSettingsPages(
    pages: AllEcSettingsPages,
    model: EventCompanionSettingsViewModel,
    state: State<Boolean>,
    onBackPressed: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes show() open the sheet fully instead of stopping at half height.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    // The count lambda is re-read, so the pager follows the number of entries in pages.pages.
    val pagerState = rememberPagerState { pages.pages.size }

    // Restarts on every page change and cancels the previous run, so host city loading and screen
    // tracking follow the visible page.
    LaunchedEffect(pagerState.currentPage) {
        model.getBottomSheetHostCityData(pagerState.currentPage)

        // Reads the view model's current state rather than the pages parameter; if that state is
        // not Success, id stays null and getCompetition receives null.
        val currentComp =
            (model.pagesState.value as? UIState.Success<*>)?.data as AllEcSettingsPages?
        val id = currentComp?.pages?.get(pagerState.currentPage)?.competitionId

        GlobalTrackerHelper.trackScreen(
            ScreenTrackingDefinition(
                "settings",
                "spectator",
                "settings",
                "spectators",
                null,
                null,
                model.competitionGetterHelper.getCompetition(id),
                "settings/spec/",
                null
            ),
            model.trackingConfig
        )
    }

    // Passed down as State so the sheet recomposes whenever bottomSheetData emits.
    val bottomSheetContent = model.bottomSheetData.collectAsStateWithLifecycle()

    SwitcherBottomSheetScaffold(
        sheetState = modalSheetState,
        sheetBackgroundColor = UefaTheme.colors.elevation.elevation01.copy(alpha = 0.8f),
        sheetElevation = 0.dp,
        scrimColor = Color.Transparent,
        sheetContent = {
            HostCitySheetContent(
                bottomSheetContent,
                modalSheetState,
                model,
                coroutineScope
            )
        },
        content = {
            ScreenContentLambda(state, onBackPressed, model, pages, pagerState, coroutineScope,
                modalSheetState)
        }
    )
}
