package com.torsano.cliprefactoring.presentation.clip.single

/**
 * Subtitles are allowed only while playing; all other action state is kept.
 */
class PlaybackStateReducer(
    private val playing: Boolean
) : (ActionsState) -> ActionsState {
    override fun invoke(state: ActionsState): ActionsState = state.copy(
        canShowSubtitles = playing,
    )
}
