/*
 * Suspending screen-event handler. Any event that is a ScreenEventType makes the view model emit
 * AnswerQuizCoroutine on its events, suspending until emit returns, and other events are ignored.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.ui.pager.screenevents.ScreenEvent
import com.torsano.ui.pager.screenevents.ScreenEventType

class ScreenEventCollector(
    private val viewModel: ClipViewModel
) {
    suspend operator fun invoke(
        event: ScreenEvent
    ) {
        if (event is ScreenEventType) {
            viewModel.events.emit(
                ClipViewModel.Event.AnswerQuizCoroutine
            )
        }
    }
}
