/*
 * Shows the competition switcher as a modal bottom sheet while expanded is true, themed by the
 * view model's theme provider. The lifecycle-aware state, a composition-bound coroutine scope, the
 * sheet state and the dismiss callback all go to BottomSheetContent, which builds the sheet body.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

@Composable
fun CompetitionSwitcherBottomSheetComponent(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    model: CompetitionSwitcherViewModel = viewModel(),
    expanded: Boolean,
    onDismiss: () -> Unit
) {

    // Tied to this composition and cancelled when it leaves, so suspend work started from the
    // sheet content, such as hiding the sheet, stops with it.
    val coroutineScope = rememberCoroutineScope()

    // Collection pauses while the lifecycle is below STARTED, and the value may be null because
    // the flow's type allows it.
    val collected = model.state.collectAsStateWithLifecycle()

    provideTheme(model.themeProvider.theme) {
        // When the sheet is hidden nothing is shown. The content receives the same dismiss action
        // as the sheet itself, so both dismiss paths run one callback.
        if (expanded) {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = modifier,
                sheetState = state,
                containerColor = UefaTheme.colors.elevation.elevation01,
                scrimColor = Color.Black.copy(alpha = 0.5f),
                content = BottomSheetContent(model, collected, coroutineScope, state, onDismiss)
            )
        }
    }
}
