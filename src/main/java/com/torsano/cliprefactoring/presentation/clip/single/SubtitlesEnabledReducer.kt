package com.torsano.cliprefactoring.presentation.clip.single

/** Turns the clip's subtitles on or off in its actions; the other action fields are kept. */
internal class SubtitlesEnabledReducer(private val enabled: Boolean) : (ActionsState) -> ActionsState {
    override fun invoke(currentActions: ActionsState): ActionsState =
        ActionsState.copy(currentActions, currentActions.isLiked, currentActions.sharedCount, currentActions.isFollowed, enabled, 0)
}
