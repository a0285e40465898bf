/*
 * Passes isLiked, sharedCount and areSubtitlesOn to ActionsState.copy unchanged, with true and 0
 * for the other arguments.
 */
package com.torsano.cliprefactoring.presentation.clip.single

object ResetActionsLambda : (ActionsState) -> ActionsState {

    override fun invoke(theme: ActionsState) =
        ActionsState.copy(theme, theme.isLiked, theme.sharedCount, true, theme.areSubtitlesOn, 0)

}
