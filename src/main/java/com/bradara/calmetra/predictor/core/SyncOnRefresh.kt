/*
 * Starts a sync on the card view model whenever a refresh event is currently held; a null state
 * does nothing.
 */
package com.bradara.calmetra.predictor.core

import androidx.compose.runtime.State
import com.bradara.calmetra.core.library.CalmeTraEvent
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel

internal fun syncOnRefresh(
    refreshEvent: State<CalmeTraEvent.Refresh?>,
    cardViewModel: GameCardViewModel,
) {
    if (refreshEvent.value != null) {
        cardViewModel.startSync()
    }
}
