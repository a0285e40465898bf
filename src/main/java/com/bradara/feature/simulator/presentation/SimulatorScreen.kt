package com.bradara.feature.simulator.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.provideTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.switcher.SegmentedPickerComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.simulator.compose.SimulatorErrorPageContent
import com.bradara.feature.simulator.compose.SimulatorLoadingPageContent
import com.bradara.feature.simulator.compose.panel.SimulatorPageContent

@Composable
fun SimulatorScreen(
    theme: Theme,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    vm: ISimulatorScreenViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED.
    val uiState = vm.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Read outside provideTheme, so this colour comes from the enclosing theme, not from the given
    // one.
    val backgroundColor = UefaTheme.colors.elevation.background
    // Starts at tab 0; survives recomposition but not recreation, because this is remember rather
    // than rememberSaveable.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    provideTheme(theme) {
        SimulatorScreenContent(
            backgroundColor = backgroundColor,
            uiState = uiState,
            resourcesProvider = uiResources,
            viewModel = vm,
            context = context,
            selectedTabIndex = selectedTabIndex,
        )
    }
}

@Composable
internal fun SimulatorScreen(viewModel: ISimulatorScreenViewModel) {
    val context = LocalContext.current
    // Plain remember, not rememberSaveable, so the tab returns to the table (0) after activity
    // recreation.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val colorTokens = getUefaColorTokens()
    val backgroundColor = colorTokens.bgPrimary
    val uiState = viewModel.uiState.collectAsState()
    val uiResourcesProvider = UefaUiResourcesProvider.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor, shape = RectangleShape),
    ) {
        // This Box takes the toolbar's size, so the picker's matchParentSize overlays the toolbar
        // instead of adding height.
        Box(
            modifier = Modifier,
        ) {
            // Only the close action is offered, so onAction ignores its argument and always
            // reports CLOSE with the current context.
            GlobalToolbar(
                toolbarType = ToolbarType.REGULAR_TOOLBAR,
                barActions = listOf(ToolbarAction.Icon.CLOSE),
                onAction = {
                    viewModel.onActionPerformed(
                        ToolbarAction.Icon.CLOSE,
                        context,
                    )
                },
            )
            // Picker sits at the bottom of the toolbar area
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(bottom = UefaTheme.sizes.spacing.m),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Item order fixes the indices tested below, so reordering also changes which
                // content shows.
                SegmentedPickerComponent(
                    items = listOf(
                        stringResource(id = R.string.simulator_table_title),
                        stringResource(id = R.string.simulator_bracket_title),
                    ),
                    selectedItemIndex = selectedTabIndex,
                    onItemSelected = {
                        selectedTabIndex = it
                    },
                )
            }
        }
        // Reading value here recomposes this block on every state emission.
        when (val currentUiState = uiState.value) {
            is UIState.Error -> {
                // The cast assumes the provider's resources are CoreUiResources; any other type
                // throws ClassCastException.
                SimulatorErrorPageContent(
                    errorMessage = (uiResourcesProvider.getUiResources() as CoreUiResources).getEmptyGoal(),
                )
            }

            is UIState.Loading -> {
                SimulatorLoadingPageContent()
            }

            is UIState.Success -> {
                // Keyed on Unit, so previewFlow runs once per entry into the Success branch. Later
                // Success emissions don't restart it, but passing through Loading or Error and
                // back does.
                LaunchedEffect(Unit) {
                    viewModel.previewFlow()
                }
                currentUiState.data.let { uiData ->
                    SimulatorPageContent(
                        pageData = uiData.simulatorPageData,
                        alertDialogComposeData = uiData.alertDialogComposeData,
                        onResetMatchClick = viewModel::onResetMatchClick,
                        onResetAllClick = viewModel::onResetAllClick,
                        onSyncAllClick = viewModel::onSyncAllClick,
                        onMatchDayChanged = viewModel::onMatchDayChanged,
                        onScoreStepperClick = viewModel::onScoreStepperClick,
                        content = {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = backgroundColor)
                                    .align(Alignment.CenterHorizontally),
                            ) {
                                // Index 0 is the first picker item, the table; every other index
                                // shows the bracket.
                                if (selectedTabIndex == 0) {
                                    SimulatorTableContent(
                                        viewModel = viewModel,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .align(Alignment.Center),
                                    )
                                } else {
                                    // The bracket gets its data from the current Success state;
                                    // the table reads through the view model instead.
                                    SimulatorBracketContent(
                                        viewModel = viewModel,
                                        bracketData = currentUiState.data.bracketData,
                                        modifier = Modifier
                                            .padding(
                                                horizontal = UefaTheme.sizes.spacing.s,
                                            )
                                            .fillMaxSize(),
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}
