/*
 * Shows the sheet when bracketDetail is set and hides it otherwise. Each call is launched in the
 * given scope because SheetState's show and hide are suspending, animated calls.
 */
package com.bradara.feature.match.presentation.bracket

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun CoroutineScope.bracketSheetEffect(
    screenState: State<BracketScreenState>,
    bottomSheetState: SheetState,
) {
    if (screenState.value.bracketDetail != null) launch {
        bottomSheetState.show()
    } else launch {
        bottomSheetState.hide()
    }

}
