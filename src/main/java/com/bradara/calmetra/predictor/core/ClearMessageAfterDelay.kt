/*
 * Waits four seconds, then clears the card's message; if the calling coroutine is cancelled during
 * the wait, the message stays.
 */
package com.bradara.calmetra.predictor.core

import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun clearMessageAfterDelay(cardViewModel: GameCardViewModel) {
    delay(4.seconds)
    cardViewModel.message = null
}
