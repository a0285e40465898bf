/*
 * Fixed set of activity event types treated as tracked interactions: quiz answers, clip and page
 * opens, poll votes, clip likes and unlikes, and share taps.
 */
package com.torsano.data.interactions

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType

internal object InteractionEventTypes {

    val trackedEventTypes: Set<StorytellerUserActivity.EventType> =
            setOf(
            EventType.QUIZ_QUESTION_ANSWER,
            EventType.OPENED_CLIP,
            EventType.OPENED_PAGE,
            EventType.VOTED_POLL,
            EventType.LIKED_CLIP,
            EventType.UNLIKED_CLIP,
            EventType.SHARE_BUTTON_TAPPED
    )
}
