package com.bradara.ucl.ui.homefeed.competitionswitcher

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardSheetLambda

/**
 * expanded and onDismiss must be supplied; state and model default to a remembered sheet state and
 * the owner-scoped ViewModel.
 */
@Composable
fun CompetitionSwitcherBottomSheetComponent(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    model: CompetitionSwitcherViewModel = viewModel(),
    expanded: Boolean,
    onDismiss: () -> Unit
) {

    val coroutineScope = rememberCoroutineScope()

    // Collection pauses while the lifecycle is below STARTED.
    val collected = model.state.collectAsStateWithLifecycle()

    // Sheet content runs inside the competition theme so it picks up its resources.
    provideTheme(model.themeProvider.theme) {
        LeagueDashboardSheetLambda(expanded, onDismiss, modifier, state, model, collected, coroutineScope).d()
    }
}
