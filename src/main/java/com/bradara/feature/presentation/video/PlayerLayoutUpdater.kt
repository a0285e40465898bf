/*
 * On each update, makes the player container full width and either full height or 16:9 tall, for
 * example screen width 1080 gives 607 px.
 */
package com.bradara.feature.presentation.video

import android.view.ViewGroup

class PlayerLayoutUpdater(
    val screenWidth: Int,
    val isFullScreen: Boolean
) : Function1<ViewGroup, Unit> {
    override fun invoke(it: ViewGroup) {
        it.layoutParams?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (!isFullScreen) {
                (screenWidth * 9 / 16)
            } else ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = this
        }
    }
}
