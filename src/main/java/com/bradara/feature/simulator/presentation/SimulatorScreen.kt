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

@Composable
fun SimulatorScreen(
    theme: Theme,
    uiResources: UefaUiResourcesProvider,
    vm: ISimulatorScreenViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED.
    val uiState = vm.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Read outside provideTheme, so this colour comes from the enclosing theme, not from the given
    // one.
    val backgroundColor = UefaTheme.colors.screenBackground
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
