/*
 * Chooses the composable for a bottom-sheet state: loading and unlisted states draw nothing,
 * ContentState becomes a StoryBottomSheet wired to all three callbacks, and OpenByDelegate hands
 * its url to the storytellerDelegate's screen.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable

import com.torsano.Storyteller
import com.torsano.ui.bottomsheet.StoryBottomSheet

object PagerStateRenderer {
    @Composable
    fun renderState(
        state: BottomSheetState2,
        onLoadingStateListener: (LoadingState2) -> Unit,
        onDismiss: (isStateUpdate: Boolean) -> Unit,
        onRetryClick: (ContentState) -> Unit,
    ) {
        // With no storytellerDelegate set, or a null screen from it, OpenByDelegate renders
        // nothing; dismissing that screen calls onDismiss with false.
        when (state) {
            is LoadingState2 -> {
                // Nothing is shown while loading.
            }
            is ContentState -> {
                StoryBottomSheet.BottomSheet(
                    model = state,
                    onLoadingStateListener = onLoadingStateListener,
                    onRetryClick = onRetryClick,
                    onDismiss = onDismiss,
                )
            }
            is OpenByDelegate -> {
                (Storyteller.storytellerDelegate?.bottomSheetScreen(
                    { state.url },
                    { onDismiss(false) },
                ))?.invoke()
            }
            else -> {
                // Other states render nothing.
            }
        }
    }
}
