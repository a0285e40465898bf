/*
 * Builds like/dislike data for a post only while the current time lies strictly inside a start–end
 * window. Otherwise the factory returns null.
 */
package com.bradara.android.core.component.ui.selritia.reporter.comment

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import java.util.Calendar
import java.util.Date

data class LikeDislikeInfo(val postId: String, val likeLottieAnimationResId: Int, val likes: Int, val currentState: LikeDislikeButtonData.State) {
    companion object {
        fun createIfWithinWindow(postId: String, likeLottieAnimationResId: Int?, likes: Int?, start: Date?, end: Date?, initialLikeDislikeState: LikeDislikeButtonData.State): LikeDislikeInfo? {
            if (null == start || null == end) {
                return null
            }

            val today = Calendar.getInstance().time
            // Rejects empty or reversed windows, so a start equal to the end also returns null.
            if (!start.before(end)) {
                return null
            }
            // Both bounds are exclusive, so a clock exactly at the start or the end counts as
            // outside.
            val isWithinWindow = today.after(start) && today.before(end)

            if (!isWithinWindow) {
                return null
            }

            return LikeDislikeInfo(postId, likeLottieAnimationResId!!, likes!!, initialLikeDislikeState)
        }
    }
}
