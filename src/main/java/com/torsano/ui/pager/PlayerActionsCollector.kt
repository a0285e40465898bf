/*
 * Sets the share action offered in the player. When actions are enabled and visibleState is true,
 * it stores a share action with the themed icon that stops playback when triggered; otherwise it
 * stores null.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.MutableState
import com.torsano.ui.pager.components.playerActions.ShareAction

internal class PlayerActionsCollector(
    private val shouldShowActions: Boolean,
    private val fragment: StoryFragment,
    private val visibleState: MutableState<Boolean>,
    private val actionsState: MutableState<ShareAction?>,
) {
    /**
     * visibleState is read only when this runs, so actionsState follows visibility only if collect
     * is called again after each change.
     */
    fun collect() {
        actionsState.value = if (shouldShowActions) {
            when {
                visibleState.value -> ShareAction(
                    icon = fragment.uiTheme.playerTheme.actionStyle.icon
                ) {
                    fragment.stopPlayback()
                }

                else -> null
            }
        } else {
            null
        }
    }
}
