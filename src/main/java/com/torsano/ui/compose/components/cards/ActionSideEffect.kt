/*
 * Defines a closed set of side effects an action can request: sharing, opening a pending story
 * action while closing the current view, showing a bottom sheet, or passing on a media loading
 * event.
 */
package com.torsano.ui.compose.components.cards

import com.torsano.LoadingEvent
import com.torsano.ui.pager.BottomSheetState2

internal sealed class ActionSideEffect {
    data object Share : ActionSideEffect() {
        override fun toString(): String {
            return "Share"
        }
    }

    data class OpenFromStoryAndCloseCurrent(
        val pendingAction: PendingStoryAction
    ): ActionSideEffect()

    data class ShowBottomSheet(
        val state: BottomSheetState2,
        val isPrimaryButtonClicked: Boolean,
    ): ActionSideEffect()

    data class MediaLoadingEvent(
        val event: LoadingEvent
    ): ActionSideEffect()
}
