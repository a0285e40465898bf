/*
 * Builds the body of the competition switcher bottom sheet as a composable ColumnScope lambda,
 * which the caller places inside its sheet. On first composition it runs the open-tracking action
 * once. It passes the state's competitions and selection to the shared switcher component, and a
 * null state gives an empty list and no selection. Choosing an item launches the item action with
 * the sheet state and the dismiss callback.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetContentComponent
import com.bradara.euro2016.R
import com.bradara.ucl.ui.homefeed.competitionswitcher.model.CompetitionSwitcherState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BottomSheetContent(
    viewModel: CompetitionSwitcherViewModel,
    state: State<CompetitionSwitcherState?>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so tracking runs once each time this content enters composition, not on
        // recompositions.
        CompetitionSwitcherOpenTracking(viewModel)()
    }
    SwitcherBottomSheetContentComponent(
        headerItems = state.value?.competitions.orEmpty(),
        title = LocalContext.current.getString(R.string.core_switch_competition),
        selectedItem = state.value?.selected,
        onItemSelected = { item ->
            scope.launch {
                // Launched in the caller's scope, which is not bound to this block's composition.
                CompetitionSwitcherItemAction(
                    viewModel,
                    item,
                    sheetState,
                    onDismiss
                )()
            }
        }
    )
}
