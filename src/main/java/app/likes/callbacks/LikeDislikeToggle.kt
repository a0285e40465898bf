/*
 * Turns a like or dislike tap into the next state and passes it, with the post id, to the
 * callback. Tapping the choice that is already active clears it to NONE; otherwise that choice is
 * selected.
 */
package app.likes.callbacks

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData.State

/**
 * Any toggleType other than this value is handled as a dislike toggle.
 */
private const val TOGGLE_LIKE = 0

/**
 * @suppress
 * Executed when a like or dislike action occurs
 */
class LikeDislikeToggle(val toggleType: Int,
                        val data: LikeDislikeButtonData,
                        val callback: (postId: String, type: State) -> Unit):
    (String) -> Unit {

    constructor(data: LikeDislikeButtonData,
                callback: (postId: String, type: State) -> Unit,
                toggleType: Int) : this(toggleType, data, callback)

    override fun invoke(postId: String) {
        val state = when (toggleType) {
            TOGGLE_LIKE -> {
                if (data.state == State.LIKE) {
                    State.NONE
                } else {
                    State.LIKE
                }
            }
            else -> {
                if (data.state == State.DISLIKE) {
                    State.NONE
                } else {
                    State.DISLIKE
                }
            }
        }
        // Only the callback receives the computed state; data.state is not changed here.
        callback(postId, state)
    }
}
