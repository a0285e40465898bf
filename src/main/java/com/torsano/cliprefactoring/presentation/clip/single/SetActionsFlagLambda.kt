/*
 * Like ResetActionsLambda, except that the fourth argument comes from enabled; the last is still
 * 0.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class SetActionsFlagLambda(

    private val enabled: Boolean

) : (ActionsState) -> ActionsState {

    override fun invoke(theme: ActionsState) =
        ActionsState.copy(theme, theme.isLiked, theme.sharedCount, enabled, theme.areSubtitlesOn, 0)

}
