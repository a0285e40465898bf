/*
 * State transform that rebuilds ActionsState with the playing flag set to the constructor value,
 * copying the shared count, liked, followed and subtitle fields.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class PlaybackStateReducer(
    private val playing: Boolean
) : (ActionsState) -> ActionsState {
    override fun invoke(state: ActionsState): ActionsState = ActionsState(
        state.sharedCount, state.isLiked, state.isFollowed, playing, state.areSubtitlesOn
    )
}
