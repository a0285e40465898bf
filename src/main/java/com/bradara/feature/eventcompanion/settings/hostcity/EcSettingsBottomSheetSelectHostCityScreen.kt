/*
 * Shows a host city picker inside a modal bottom sheet. It asks the view model to load data for
 * the competition and the given city, then collects the view model's state and draws nothing until
 * that state becomes the loaded UI model. The loaded model supplies the theme, the titles, the
 * cities and the callback that selects a city. The save button passes the selected city to the
 * caller, and the back button hides the sheet.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eventcompanion.subscreens.HostCityScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry point. The caller passes the competition id, the city to start from and its own sheet
 * state, and the view model defaults to the one Hilt provides.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EcSettingsBottomSheetSelectHostCityScreen(
    competitionId: String,
    city: EventCompanionCity?,
    sheetState: ModalBottomSheetState,
    model: EcSettingsSelectHostCityViewModel = hiltViewModel(),
    onSaveButtonClicked: (EventCompanionCity) -> Unit
) {
    // Track the screen view only once the sheet is fully expanded
    LaunchedEffect(sheetState.currentValue) {
        // The effect restarts whenever the sheet value changes, so each time the sheet expands the
        // view is tracked again, while the other sheet values skip tracking.
        if (sheetState.currentValue == ModalBottomSheetValue.Expanded)
            GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "list of cities",
                    innerPageSubType = "spectators",
                    contentSection2 = "onboarding",
                    contentSection3 = "spectators",
                    competition = model.competitionGetterHelper.getCompetitionById(competitionId),
                    screenNameSuffix = "onboarding/spec/pickhostcity/"
                )
            )
    }

    // The sheet value is also a key, so loadData runs again whenever the sheet moves between its
    // values, not only when the competition or city change.
    LaunchedEffect(competitionId, city, sheetState.currentValue) {
        model.loadData(competitionId, city)
    }

    // Collection follows the lifecycle and pauses while it is below started.
    val state = model.state.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()


    // EmptyState draws nothing, so the sheet stays blank until loading yields the UI model.
    when (val stateValue = state.value) {
        is EmptyState -> Unit
        is EcSettingsHostCityUiModelState -> {
            provideTheme(stateValue.theme) {
                ComposeScreen(stateValue, onSaveButtonClicked, coroutineScope, sheetState)
            }
        }
    }
}

/**
 * The host city picker in the sheet: the cities (a tap selects or clears one, in the view model) and the save
 * button, which hands the selected city on and is enabled only while one is selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ComposeScreen(
    state: EcSettingsHostCityUiModelState,
    onSaveButtonClicked: (EventCompanionCity) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // Back closes the sheet instead of the screen.
    BackHandler(enabled = sheetState.isVisible) {
        // hide() is a suspending call that waits while the sheet animates, so it runs in the
        // remembered scope instead of directly in the back callback.
        coroutineScope.launch { sheetState.hide() }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height the button leaves free, which keeps the button
        // at the bottom of the column.
        Box(modifier = Modifier.weight(1f)) {
            HostCityScreen(
                expandedTitle = state.expandedTitle,
                collapsedTitle = state.collapsedTitle,
                title = null,
                cities = state.cities,
                selectedCity = state.selectedCity,
                onCitySelected = state.onCitySelected,
            )
        }
        // The button is enabled only while a city is selected, and onClick checks the nullable
        // selection again, so with no city nothing is passed on.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UefaTheme.sizes.spacing.m),
            text = state.saveButtonText,
            enabled = state.selectedCity != null,
            onClick = { state.selectedCity?.let(onSaveButtonClicked) },
        )
    }
}
