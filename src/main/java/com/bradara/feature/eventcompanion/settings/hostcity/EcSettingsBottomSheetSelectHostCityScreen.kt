package com.bradara.feature.eventcompanion.settings.hostcity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EcSettingsBottomSheetSelectHostCityScreen(
    competitionId: String,
    city: EventCompanionCity?,
    sheetState: ModalBottomSheetState,
    model: EcSettingsSelectHostCityViewModel = hiltViewModel(),
    onSaveButtonClicked: (EventCompanionCity) -> Unit
) {
    // Track the screen view only once the sheet is fully expanded
    LaunchedEffect(sheetState.d()) {
        // This reruns whenever the keyed value changes, so tracking fires on every such change
        // that finds the sheet expanded, not only the first.
        if (sheetState.b() == ModalBottomSheetValue.Expanded)
            GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "list of cities",
                    innerPageSubType = "spectators",
                    contentSection2 = "onboarding",
                    contentSection3 = "spectators",
                    competition = model.competitionGetterHelper.getCompetition(competitionId),
                    screenNameSuffix = "onboarding/spec/pickhostcity/"
                )
            )
    }

    // A change to any key cancels the running load and starts a new one, so the data also reloads
    // when the sheet value changes.
    LaunchedEffect(competitionId, city, sheetState.d()) {
        model.loadData(city, competitionId)
    }

    // Collection pauses while the lifecycle is below STARTED.
    val state = model.state.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()


    // Nothing is drawn until loadData publishes a populated state.
    when (val stateValue = state.value) {
        is EmptyState -> Unit
        is EcSettingsHostCityUiModelState -> {
            stateValue.theme.provideTheme {
                ComposeScreen(stateValue, onSaveButtonClicked, coroutineScope, sheetState)
            }
        }
    }
}
