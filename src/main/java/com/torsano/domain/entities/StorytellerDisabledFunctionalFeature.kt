package com.torsano.domain.entities

/**
 * A function of the SDK that the host app turned off (Storyteller.disabledFunctionalFeatures),
 * with the clip events that belong to it.
 */
sealed class StorytellerDisabledFunctionalFeature(
    val clipsEventList: List<StorytellerUserActivity.EventType>,
) {
    /** Sharing clips: the share button's tap and the share's success. */
    object ClipShares : StorytellerDisabledFunctionalFeature(
        listOf(
            StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED,
            StorytellerUserActivity.EventType.SHARE_SUCCESS,
        )
    )
}
