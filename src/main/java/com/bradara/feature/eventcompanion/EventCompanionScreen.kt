package com.bradara.feature.eventcompanion

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetScaffold
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.snackbar.SnackbarComponent
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarState
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun Content(
    model: EventCompanionScreenStateModel,
    resources: CoreUiResources,
    selectedPageIndex: Int,
    onProfileIconPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onCitySwitcherOpened: () -> Unit,
    hasTickets: Boolean,
    displayAlviRoButton: Boolean,
    tabFragmentProvider: @Composable () -> Unit,
    onCitySelected: (String) -> Unit,
    onPageSelected: (Int) -> Unit,
    onOpenMapClick: (String, String) -> Unit,
    onYourTicketsClick: (Int) -> Unit,
    onAlviRoClick: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    // Starts Hidden so the switcher opens only on request.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Notify once the city switcher sheet has been shown
    LaunchedEffect(sheetState.isVisible) {
        // The effect also runs on first composition and when the sheet hides, where the value is
        // Hidden, so only the half or fully expanded states trigger the callback.
        if (sheetState.currentValue == ModalBottomSheetValue.HalfExpanded ||
            sheetState.currentValue == ModalBottomSheetValue.Expanded
        ) {
            onCitySwitcherOpened()
        }
    }

    // Recreated whenever canSwitchCity changes, so the State handed down always holds the current
    // value.
    val canSwitchCity = remember(model.canSwitchCity) { derivedStateOf { model.canSwitchCity } }
    val pageTitles = model.pages.map { it.title }
    val toolbarState = rememberCollapsingToolbarScaffoldState()

    SwitcherBottomSheetScaffold(
        sheetState = sheetState,
        scrimColor = UefaTheme.colors.elevation.background.copy(alpha = 0.8f),
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            CitySwitcherSheet(model, sheetState, onSettingsClicked, onCitySelected)
        },
    ) {
        EventCompanionScaffold(
            toolbarState,
            model,
            canSwitchCity,
            resources,
            sheetState,
            hasTickets,
            displayAlviRoButton,
            onProfileIconPressed,
            onBackPressed,
            onOpenMapClick,
            onYourTicketsClick,
            onAlviRoClick,
            pageTitles,
            selectedPageIndex,
            onPageSelected,
            tabFragmentProvider,
        )
    }
}

@Composable
fun EventCompanionScreen(
    vm: IEventCompanionScreenViewModel,
    uiResources: CoreUiResources,
    onProfileIconPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onLanguageInfoPrompt: (LanguagePromptData) -> Unit,
    onOpenMapClick: (String, String) -> Unit,
    onYourTicketsClick: (Int) -> Unit,
    onAlviRoClick: () -> Unit,
    tabFragmentProvider: @Composable () -> Unit,
) {
    val cityState by vm.uiState.collectAsStateWithLifecycle()
    val state by vm.promptState.collectAsStateWithLifecycle()

    // One snapshot of the delegated state, so every read below sees the same value.
    val cityStateVal = cityState

    // No selected city yet means data is still loading, so only the spinner is shown.
    if (cityStateVal.selectedCity == null) {
        LoadingProgress()
    } else {
        Content(
            cityStateVal,
            uiResources,
            cityStateVal.selectedPageIndex,
            onProfileIconPressed,
            onBackPressed,
            { vm.updateMyCities() },
            vm.hasTickets(),
            cityStateVal.displayAlviRoButton,
            tabFragmentProvider,
            { vm.onCitySelected(it) },
            { vm.onPageSelected(it) },
            onOpenMapClick,
            onYourTicketsClick,
            onAlviRoClick,
            vm::onCitySwitcherClosed,
        )

        // Remembered so the snackbar stays up across recompositions until it is dismissed, even if
        // state later turns null.
        var showSnackbarPrompt by remember { mutableStateOf(false) }
        // Reruns only when state changes; repeating an equal value does not re-trigger a prompt,
        // and null leaves the snackbar flag untouched.
        LaunchedEffect(state) {
            when (val stateVal = state) {
                null -> Unit
                is LanguagePromptData -> onLanguageInfoPrompt(stateVal)
                is SnackbarPromptData -> showSnackbarPrompt = true
            }
        }

        if (showSnackbarPrompt) {
            SnackbarComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.m
                ),
                data = SnackbarData(message = ComposeStringBuilder((state as SnackbarPromptData).message)),
                SnackbarState(),
            ) {
                // The view model is told first, then the local flag hides the snackbar.
                vm.onHideSnackbar()
                showSnackbarPrompt = false
            }
        }

        // Keying on the snackbar data disposes the previous component and its SnackbarState
        // whenever the data changes, so each new message starts with fresh state; null shows
        // nothing.
        key(cityStateVal.citySwitchSnackBarData) {
            cityStateVal.citySwitchSnackBarData?.let {
                SnackbarComponent(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.l
                    ),
                    data = it,
                    SnackbarState(),
                )
            }
        }
    }
}
